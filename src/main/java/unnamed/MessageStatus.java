/*
 * Send states with the native numbers; fromValue scans them in order. Example: 0 gives SENDING,
 * while 5 or any other unmatched number gives UNKNOWN.
 */
package unnamed;

/**
 * 消息发送状态
 */
public enum MessageStatus {

    SEND_STATUS_UNKNOWN(-1),
    SEND_STATUS_SENDING(0),
    SEND_STATUS_SENT(1),
    SEND_STATUS_FAILED(2);

    public final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    /**
     * Maps a native value to its constant; any other value gives SEND_STATUS_UNKNOWN.
     */
    public static MessageStatus fromValue(int value) {
        for (MessageStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return SEND_STATUS_UNKNOWN;
    }
}
