package unnamed;

/**
 * 空实现
 */
public final class EmptyAjxHandler implements AjxHandler {
    // 空实现，不做任何操作
}
