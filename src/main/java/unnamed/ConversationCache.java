/*
 * Keeps an in-memory cache of conversations in two structures: a synchronized list and a
 * concurrent map keyed by conversation id. addConversations merges incoming Conversation objects,
 * replacing any cached entry with the same id, and returns those whose id was not cached before.
 * updateConversations copies one kind of field change from AIMConversation records onto matching
 * cached entries and hands unmatched records back through the caller's list. Both methods sort the
 * list once after processing their input, and clear empties both structures; list and map are
 * always changed together so each cached id appears once in each.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.ark.AIMConversation;
import com.alibaba.android.ark.AIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话缓存容器
 */
public final class ConversationCache {

    /**
     * 线程安全会话容器
     */
    public List<Conversation> conversations = Collections.synchronizedList(new ArrayList<Conversation>());
    /**
     * 会话容器 Map: key = conversationId, value = 会话模型[Conversation]
     */
    public ConcurrentHashMap<String, Conversation> conversationMap = new ConcurrentHashMap<String, Conversation>();

    /**
     * 会话列表的添加
     *
     * @param conversationList 需要被添加的到缓存列表的会话集合<br>
     * @return 新添加的会话列表集合
     */
    public final List<Conversation> addConversations(List<Conversation> conversationList) {
        // Collects only conversations whose id was absent from the map; replacements update the
        // cache but are not returned. Example: cache holds A, input [A', B] → returns [B], cache
        // holds A' and B. Within one batch, [B, B'] returns [B] while the cache ends with B'.
        List<Conversation> newConversations = new ArrayList<Conversation>();
        if (null != conversationList) {
            for (Conversation conversation : conversationList) {
                if (conversation != null) {
                    String conversationId = conversation.conversationId;
                    // Null entries and entries with a null or empty id are skipped entirely,
                    // neither cached nor returned.
                    if (!TextUtils.isEmpty(conversationId)) {
                        boolean contains = conversationMap.containsKey(conversationId);
                        if (contains) {
                            // The instance the map held is removed from the list too; without this
                            // the list would keep both the old and the new object for the same id.
                            Conversation oldConversation = conversationMap.remove(conversationId);
                            conversations.remove(oldConversation);
                        } else {
                            newConversations.add(conversation);
                        }
                        // Both branches store the new object in map and list; its position in the
                        // list is settled by the sort after the loop.
                        conversationMap.put(conversationId, conversation);
                        conversations.add(conversation);
                    }
                }
            }
            // Runs once per call, even when every element was skipped, as long as the input list
            // itself is not null.
            ConversationSorter.sort(conversations);
        }
        return newConversations;
    }

    /**
     * 按变更类型更新缓存中的会话, 缓存中没有的会话放入 remoteConversations
     *
     * @return 被更新的会话列表, localConversations 为空时返回 null
     */
    public final List<Conversation> updateConversations(List<AIMConversation> localConversations,
                                                        List<AIMConversation> remoteConversations,
                                                        ConversationChangeType changeType,
                                                        @NonNull ConversationUpdateListener listener) {

        // Stays null when localConversations is null or empty; a non-empty input with no matches
        // returns an empty list instead, so callers must handle both.
        List<Conversation> updateConversations = null;
        if (null != localConversations && !localConversations.isEmpty()) {
            updateConversations = new ArrayList<Conversation>();
            for (AIMConversation localConversation : localConversations) {
                // 查找缓存中的会话
                String cid = localConversation.cid;
                // cid must not be null, because ConcurrentHashMap rejects null keys with a
                // NullPointerException.
                Conversation conversation = conversationMap.get(cid);
                if (null != conversation) {
                    // Called once per matched record before its fields change; a cid repeated in
                    // the input triggers it twice and adds the same conversation to the result
                    // twice.
                    listener.onMatched(cid);
                    // Every listed change type copies modifyTime plus exactly one other field,
                    // leaving the rest as cached; an unlisted type changes nothing yet still
                    // counts the conversation as updated.
                    switch (changeType) {
                        case TYPE_LAST_MESSAGE_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            // last message 的变更
                            AIMMessage last = localConversation.lastMsg;
                            // A last message with no local id is treated as absent and clears
                            // lastMessage instead of building an IMMessage.
                            if (null != last && !TextUtils.isEmpty(last.localid)) {
                                conversation.lastMessage = new IMMessage(localConversation.lastMsg);
                            } else {
                                conversation.lastMessage = null;
                            }
                            break;
                        }
                        case TYPE_BIZ_TYPE_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.bizType = localConversation.bizType;
                            break;
                        }
                        case TYPE_UNREAD_COUNT_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.redPoint = localConversation.redPoint;
                            break;
                        }
                        case TYPE_EXTENSION_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.extension = localConversation.extension;
                            break;
                        }
                        case TYPE_NOTIFICATION_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.muteNotification = localConversation.muteNotification;
                            break;
                        }
                        case TYPE_TOP_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.topRank = localConversation.topRank;
                            break;
                        }
                        case TYPE_DRAFT_CHANGED: {
                            conversation.modifyTime = localConversation.modifyTime;
                            conversation.draft = localConversation.draft;
                            break;
                        }
                        default:
                            break;
                    }
                    updateConversations.add(conversation);
                } else {
                    // remoteConversations must be non-null whenever any cid is unmatched; the
                    // unmatched SDK records are appended to it for the caller to handle.
                    remoteConversations.add(localConversation);
                }
            }
            // Sorts the list, which holds the same objects just changed in place, once after the
            // whole batch.
            ConversationSorter.sort(conversations);
        }
        return updateConversations;
    }

    /**
     * List and map are cleared one after the other, not atomically, so a concurrent reader may
     * briefly see one empty and the other not.
     */
    public final void clear() {
        conversations.clear();
        conversationMap.clear();
    }
}
