package unnamed;

/**
 * 会话更新时, 每个在缓存中找到的会话回调一次.
 */
public interface ConversationUpdateListener {

    /**
     * @param cid 缓存中找到的会话Id
     */
    void onMatched(String cid);
}
