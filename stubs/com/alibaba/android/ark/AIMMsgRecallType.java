// Stand-in for the IM SDK's AIMMsgRecallType: getValue() equals RecallType.value (identity mapping).
package com.alibaba.android.ark;

public enum AIMMsgRecallType {
    RECALL_TYPE_UNKNOWN(-1), RECALL_TYPE_SENDER(1), RECALL_TYPE_GROUP_OWNER(2), RECALL_TYPE_SYSTEM(3);

    private final int value;

    AIMMsgRecallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
