package unnamed;

/**
 * 发送消息回调接口
 */
public interface SendListener {

    /**
     * 消息发送成功的回调
     *
     * @param message {@link IMMessage}
     */
    void onSuccess(IMMessage message);

    /**
     * 发送失败的回调
     *
     * @param error {@link ImError}
     */
    void onError(ImError error);
}
