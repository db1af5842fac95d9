/*
 * Who recalled a message, with the native numbers; fromValue returns the first constant whose
 * number matches. Example: 2 gives GROUP_OWNER, 9 gives UNKNOWN.
 */
package unnamed;

/**
 * 消息撤回类型 (由谁撤回)
 */
public enum RecallType {

    RECALL_TYPE_UNKNOWN(-1),
    RECALL_TYPE_SENDER(1),
    RECALL_TYPE_GROUP_OWNER(2),
    RECALL_TYPE_SYSTEM(3);

    public final int value;

    RecallType(int value) {
        this.value = value;
    }

    /**
     * Maps a native value to its constant; any other value gives RECALL_TYPE_UNKNOWN.
     */
    public static RecallType fromValue(int value) {
        for (RecallType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return RECALL_TYPE_UNKNOWN;
    }
}
