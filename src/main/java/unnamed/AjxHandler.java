package unnamed;

/**
 * A module slot of the app that has no members yet; EmptyAjxHandler fills it.
 */
public interface AjxHandler {
}
