package unnamed;

/**
 * 空实现
 */
public final class EmptyServiceProvider implements ServiceProvider {
    // 空实现，不做任何操作
}
