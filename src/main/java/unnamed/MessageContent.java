/*
 * Base class for every message content type: toJson writes the shared contentType value and then
 * calls the subclass's fillJson to add its own keys to the same object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容的基类, 子类负责各自内容数据的序列化.
 */
public abstract class MessageContent {

    /**
     * 消息内容类型 {@link ContentType}
     */
    protected ContentType contentType = ContentType.CONTENT_TYPE_UNKNOWN;

    public final ContentType getContentType() {
        return contentType;
    }

    public final void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentType", contentType.value); //消息内容的类型

            // The type key is written first, so if fillJson throws part way the exception is
            // logged and the returned object still carries contentType and any keys put before the
            // failure.
            fillJson(jsonObject); // 为对应的数据对象实现
        } catch (JSONException e) {
            Logger.log("IMMessageContent", "toJSONObject error: " + e.getMessage(), "e");
        }
        return jsonObject;
    }


    /**
     * 子类负责不同的内容数据的序列化工作.
     *
     * @param jsonObject 需要填充的jsonObj对象
     * @throws JSONException JSON转换异常
     */
    protected abstract void fillJson(JSONObject jsonObject) throws JSONException;
}
