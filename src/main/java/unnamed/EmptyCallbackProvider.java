package unnamed;

/**
 * 空实现
 */
public final class EmptyCallbackProvider implements CallbackProvider {
    // 空实现，不做任何操作
}
