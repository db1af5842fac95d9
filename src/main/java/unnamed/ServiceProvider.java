package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyServiceProvider fills it.
 */
public interface ServiceProvider {
}
