// Stand-in for the IM SDK's AIMMsgSendStatus: getValue() equals MessageStatus.value (identity mapping).
package com.alibaba.android.ark;

public enum AIMMsgSendStatus {
    SEND_STATUS_UNKNOWN(-1), SEND_STATUS_SENDING(0), SEND_STATUS_SENT(1), SEND_STATUS_FAILED(2);

    private final int value;

    AIMMsgSendStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
