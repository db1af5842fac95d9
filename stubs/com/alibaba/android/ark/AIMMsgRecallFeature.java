// Stand-in for the IM SDK's AIMMsgRecallFeature: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgRecallFeature {
    public AIMMsgRecallType operatorType;
    public String code;

    public AIMMsgRecallType getOperatorType() {
        return operatorType;
    }
}
