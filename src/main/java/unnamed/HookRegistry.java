package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyHookRegistry fills it.
 */
public interface HookRegistry {
}
