package unnamed;

/**
 * 空实现
 */
public final class EmptyHookRegistry implements HookRegistry {
    // 空实现，不做任何操作
}
