// Stand-in for the IM SDK's AIMConversation: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

import java.util.HashMap;

public final class AIMConversation {
    public String cid;
    public long modifyTime;
    public AIMMessage lastMsg;
    public String bizType;
    public int redPoint;
    public HashMap<String, String> extension;
    public boolean muteNotification;
    public long topRank;
    public String draft;
}
