/*
 * Wraps the SDK recall feature as a recall type plus a code and serializes both for
 * IMMessage.toJson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.ark.AIMMsgRecallFeature;
import com.alibaba.android.ark.AIMMsgRecallType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息撤回能力
 *
 */
public final class RecallFeature {

    /**
     * 消息撤回类型
     */
    private RecallType recallType = RecallType.RECALL_TYPE_UNKNOWN;


    private String recallCode;

    public RecallFeature() {
    }

    public RecallFeature(AIMMsgRecallFeature recallFeature) {
        // A null SDK object or null operator type leaves RECALL_TYPE_UNKNOWN; the code is copied
        // as given, possibly null.
        if (recallFeature != null) {
            AIMMsgRecallType aimMsgRecallType = recallFeature.getOperatorType();
            if (aimMsgRecallType != null) {
                this.recallType = RecallType.fromValue(aimMsgRecallType.getValue());
            }
            this.recallCode = recallFeature.code;
        }

    }


    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recallType", recallType.value);
            // A null or empty code is written as "", so the "code" key is always present.
            jsonObject.put("code", TextUtils.isEmpty(recallCode) ? "" : recallCode);
        } catch (JSONException e) {
            Logger.log("IMMessageRecallFeature", "toJSONObject error: " + e.getMessage(), "e");
        }
        return jsonObject;
    }
}
