// Stand-in for the IM SDK's AIMMsgSendMediaProgress: holds the three values this project reads through getters.
package com.alibaba.android.ark;

public final class AIMMsgSendMediaProgress {
    private final String cid;
    private final String localid;
    private final double progress;

    public AIMMsgSendMediaProgress(String cid, String localid, double progress) {
        this.cid = cid;
        this.localid = localid;
        this.progress = progress;
    }

    public String getCid() {
        return cid;
    }

    public String getLocalid() {
        return localid;
    }

    public double getProgress() {
        return progress;
    }
}
