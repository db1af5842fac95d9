/*
 * Kinds of conversation change; each one except the status change names the single Conversation
 * field it refreshes.
 */
package unnamed;

/**
 * 会话变更类型, 决定 {@link ConversationCache#updateConversations} 更新哪个字段.
 */
public enum ConversationChangeType {
    TYPE_LAST_MESSAGE_CHANGED,
    TYPE_BIZ_TYPE_CHANGED,
    TYPE_UNREAD_COUNT_CHANGED,
    TYPE_EXTENSION_CHANGED,
    TYPE_NOTIFICATION_CHANGED,
    TYPE_TOP_CHANGED,
    TYPE_DRAFT_CHANGED,
    /**
     * 会话状态变更; 缓存不更新字段, 只回报匹配
     */
    TYPE_STATUS_CHANGED
}
