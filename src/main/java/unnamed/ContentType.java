/*
 * Message content kinds with the numbers written to JSON; -1 marks an unknown kind.
 */
package unnamed;

/**
 * 消息内容类型, value 为写入 JSON 的值.
 */
public enum ContentType {

    CONTENT_TYPE_UNKNOWN(-1),
    CONTENT_TYPE_TEXT(1),
    CONTENT_TYPE_IMAGE(2),
    CONTENT_TYPE_AUDIO(3),
    CONTENT_TYPE_GEO(4),
    CONTENT_TYPE_CUSTOM(5);

    public final int value;

    ContentType(int value) {
        this.value = value;
    }
}
