/*
 * Wraps a custom SDK message payload as MessageContent: the package-private constructor copies the
 * sub-type, title, summary and raw bytes, while fillJson writes only the sub-type and the bytes
 * decoded as a string.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alibaba.android.ark.AIMMsgCustomContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息-消息内容
 */
public final class CustomContent extends MessageContent {

    /**
     * 自定义消息子类型
     */
    public int customType = -1;

    /**
     * 卡片式消息标题
     */
    public String title;

    /**
     * 卡片式消息内容
     */
    public String summary;

    /**
     * 自定义消息内容
     */
    public byte[] binaryData;

    /**
     * 自定义字符串内容
     */
    private String dataString;

    public CustomContent() {
    }

    CustomContent(@NonNull AIMMsgCustomContent customContent) {
        contentType = ContentType.CONTENT_TYPE_CUSTOM;
        binaryData = customContent.binaryData;
        if (null != binaryData) {
            // Decoded once with the platform default charset; when binaryData is null, dataString
            // stays null and fillJson's put leaves "stringData" out.
            dataString = new String(binaryData);
        }
        customType = customContent.type;
        title = customContent.title;
        summary = customContent.summary;
    }

    @Override
    protected final void fillJson(JSONObject jsonObj) throws JSONException {
        // customType is -1 for an instance from the no-arg constructor; title and summary are
        // never written to JSON.
        jsonObj.put("subType", customType);
        jsonObj.put("stringData", dataString);
    }
}
