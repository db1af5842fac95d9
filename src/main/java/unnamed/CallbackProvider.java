package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyCallbackProvider fills it.
 */
public interface CallbackProvider {
}
