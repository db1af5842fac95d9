/*
 * Audio message content built from the IM SDK's audio object and written out as JSON; the
 * constructor copies the five audio fields, and fillJson writes them back under fixed keys.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.ark.AIMMsgAudioContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息内容
 */
public final class AudioContent extends MessageContent {

    /**
     * 语音下载到本地的路径
     */
    private String localPath;

    /**
     * 语音的Url
     */
    private String url;

    /**
     * 语音的MIME类型
     */
    private String mimeType;

    /**
     * 语音的MediaId
     */
    private String mediaId;

    /**
     * 语音时长
     */
    private long duration = -1;

    /**
     * A null source keeps the defaults: null strings and a duration of -1. The content type is
     * audio either way.
     */
    AudioContent(AIMMsgAudioContent audioContent) {
        // Set before the null check, so even an empty source is marked as audio.
        contentType = ContentType.CONTENT_TYPE_AUDIO;
        if (null != audioContent) {
            this.localPath = audioContent.localPath;
            this.url = audioContent.url;
            this.mimeType = audioContent.mimeType;
            this.mediaId = audioContent.mediaId;
            this.duration = audioContent.duration;
        }
    }

    @Override
    protected final void fillJson(JSONObject jsonObj) throws JSONException {
        // Null strings drop their keys; duration is always written.
        jsonObj.put("localPath", localPath);
        // url 加上 im_ 前缀, 为空时不写
        if (!TextUtils.isEmpty(url)) {
            // Example: a url of "a.amr" is written as "im_a.amr"; an empty or null url writes no
            // url key at all.
            jsonObj.put("url", "im_" + url);
        }
        jsonObj.put("mimeType", mimeType);
        jsonObj.put("mediaId", mediaId);
        // Written as -1 when the source was null.
        jsonObj.put("duration", duration);
    }
}
