/*
 * Holds the single NaviConfig instance, created eagerly when the class loads.
 */
package unnamed;

/**
 * The one navi configuration of the app.
 */
public final class NaviConfigImpl implements NaviConfig {
    private static final NaviConfigImpl INSTANCE = new NaviConfigImpl();

    public static NaviConfigImpl getInstance() {
        return INSTANCE;
    }
}
