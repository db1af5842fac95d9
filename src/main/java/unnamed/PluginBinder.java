package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyPluginBinder fills it.
 */
public interface PluginBinder {
}
