/*
 * Text message content: the package-private constructor copies the SDK text and sets the TEXT
 * type, and fillJson writes the text.
 */
package unnamed;

import com.alibaba.android.ark.AIMMsgTextContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息内容
 */
public final class TextContent extends MessageContent {

    /**
     * 文本内容
     */
    public String text;

    public TextContent() {
    }

    /**
     * The SDK content must be non-null, since its text field is read directly.
     */
    TextContent(AIMMsgTextContent content) {
        contentType = ContentType.CONTENT_TYPE_TEXT;
        this.text = content.text;
    }

    @Override
    protected final void fillJson(JSONObject jsonObject) throws JSONException {
        // Null text is written as "", so the "text" key is always present.
        jsonObject.put("text", null == text ? "" : text);
    }
}
