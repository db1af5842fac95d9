package unnamed;

import java.util.List;

/**
 * Receives newly added and updated messages, each as a list.
 */
public interface MessageListener {

    /**
     * 新的消息添加进来.
     *
     * @param messages 新添加的消息集合.
     */
    void onMessagesAdded(List<IMMessage> messages);

    /**
     * 消息有更新.
     *
     * @param messages 被更新的消息集合.
     */
    void onMessagesUpdated(List<IMMessage> messages);
}
