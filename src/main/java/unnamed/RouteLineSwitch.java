/*
 * A global flag that code in this package can set; it is volatile so every thread reads the latest
 * setting.
 */
package unnamed;

/**
 * Whether queued routes may draw a line from pickup to end; on unless switched off.
 */
public final class RouteLineSwitch {
    static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
