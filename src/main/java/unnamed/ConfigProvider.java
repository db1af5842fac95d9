package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyConfigProvider fills it.
 */
public interface ConfigProvider {
}
