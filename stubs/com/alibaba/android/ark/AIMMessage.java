// Stand-in for the IM SDK's AIMMessage: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

import java.util.ArrayList;
import java.util.HashMap;

public final class AIMMessage {
    public String cid;
    public String localid;
    public String mid;
    public AIMUserId sender;
    public ArrayList<AIMUserId> receivers;
    public long createdAt;
    public int unreadCount;
    public boolean isRead;
    public AIMMsgSendStatus status;
    public AIMMsgContent content;
    public boolean isRecall;
    public AIMMsgRecallFeature recallFeature;
    public HashMap<String, String> extension;
    public HashMap<String, String> localExtension;
}
