/*
 * Keeps one process-wide registry that maps each interface's Class object to the module
 * implementing it. Modules are registered once and later looked up with that same Class object,
 * always through Holder.getInstance.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's modules, each registered under its interface.
 */
public final class ServiceManager {
    /**
     * A ConcurrentHashMap rejects null keys and values, so neither type nor service may be null.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static final class Holder {
        private static final ServiceManager INSTANCE = new ServiceManager();

        public static ServiceManager getInstance() {
            return INSTANCE;
        }
    }

    /** A later registration under the same interface replaces the earlier one. */
    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    /** Null when nothing is registered under the interface. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
