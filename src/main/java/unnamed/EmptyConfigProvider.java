package unnamed;

/**
 * 空实现
 */
public final class EmptyConfigProvider implements ConfigProvider {
    // 空实现，不做任何操作
}
