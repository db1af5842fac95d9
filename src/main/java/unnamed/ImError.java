package unnamed;

/**
 * IM 操作失败时的错误信息
 */
public final class ImError {

    /**
     * 错误码
     */
    public int code;

    /**
     * 错误原因
     */
    public String reason;
}
