/*
 * Callback for a login token change, held by LoginListenerRegistry.
 */
package unnamed;

/**
 * Told once when the stored login token changes; see LoginListenerRegistry.
 */
public interface LoginTokenObserver {
    void onLoginTokenUpdated();
}
