/*
 * Holds the conversation id, local message id and progress copied from the SDK media send
 * progress, the type passed to MessageCallback.onSendProgress, and can serialize them to JSON.
 */
package unnamed;

import com.alibaba.android.ark.AIMMsgSendMediaProgress;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体类型消息的发送进度
 */
public final class SendProgress {

    /**
     * 消息会话Id
     */
    public String conversationId;

    /**
     * 消息Id
     */
    public String messageId;

    /**
     * 传输进度
     */
    public double progress;

    public SendProgress() {
    }

    public SendProgress(AIMMsgSendMediaProgress mediaProgress) {
        conversationId = mediaProgress.getCid();
        messageId = mediaProgress.getLocalid();
        progress = mediaProgress.getProgress();
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conversationId", conversationId);
            jsonObject.put("messageId", messageId);
            // org.json throws JSONException for a NaN or infinite double; the error is logged and
            // the returned object then lacks "progress".
            jsonObject.put("progress", progress);
        } catch (JSONException e) {
            Logger.log("IMMessageSendProgress", e.getLocalizedMessage(), "e");
        }
        return jsonObject;
    }
}
