package unnamed;

import java.util.ArrayList;

/**
 * Receives loaded message batches, flagged as refresh or not, and load errors.
 */
public interface ConversationListener {

    /**
     * 有消息数据加载完成的回调
     *
     * @param messages  消息列表
     * @param isRefresh 是否是刷新的数据
     */
    void onMessagesLoaded(ArrayList<IMMessage> messages, boolean isRefresh);

    /**
     * 数据加载失败的回调
     *
     * @param error {@link ImError}
     */
    void onError(ImError error);
}
