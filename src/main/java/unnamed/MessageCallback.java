package unnamed;

import java.util.List;

/**
 * Callback for send progress and for received, updated and recalled messages; every method must be
 * implemented.
 */
public abstract class MessageCallback {

    /**
     * 发送媒体消息的进度回调
     *
     * @param sendProgress {@link SendProgress}
     */
    public abstract void onSendProgress(SendProgress sendProgress);

    /**
     * 消息接收回调
     *
     * @param messages 消息列表
     */
    public abstract void onMessagesReceived(List<IMMessage> messages);


    public abstract void onMessagesUpdated(List<IMMessage> messages);


    /**
     * 消息撤回回调
     *
     * @param messages 消息列表
     */
    public abstract void onMessagesRecalled(List<IMMessage> messages);
}
