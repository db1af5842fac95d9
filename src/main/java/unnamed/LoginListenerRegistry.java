/*
 * Process-wide list of login-token observers behind a holder singleton; the list is copy-on-write,
 * so adding while another thread iterates is allowed and each iteration sees a snapshot.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers waiting for the next login token change. Callers add to the live list.
 */
public final class LoginListenerRegistry {
    private final List<LoginTokenObserver> listeners = new CopyOnWriteArrayList<>();

    public static final class Holder {
        private static final LoginListenerRegistry INSTANCE = new LoginListenerRegistry();

        public static LoginListenerRegistry getInstance() {
            return INSTANCE;
        }
    }

    public List<LoginTokenObserver> getListeners() {
        return listeners;
    }
}
