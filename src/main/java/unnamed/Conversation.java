package unnamed;

import java.util.HashMap;

/**
 * 会话模型, 由 {@link ConversationCache} 缓存和更新.
 */
public final class Conversation {

    /**
     * 会话Id
     */
    public String conversationId;

    /**
     * 最后修改时间
     */
    public long modifyTime;

    /**
     * 最后一条消息
     */
    public IMMessage lastMessage;

    /**
     * 会话的业务类型
     */
    public String bizType;

    /**
     * 未读数 (红点)
     */
    public int redPoint;

    /**
     * 会话扩展信息
     */
    public HashMap<String, String> extension;

    /**
     * 是否免打扰
     */
    public boolean muteNotification;

    /**
     * 置顶排序值, 大于 0 表示置顶
     */
    public long topRank;

    /**
     * 草稿
     */
    public String draft;
}
