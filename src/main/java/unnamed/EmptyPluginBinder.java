package unnamed;

/**
 * 空实现
 */
public final class EmptyPluginBinder implements PluginBinder {
    // 空实现，不做任何操作
}
