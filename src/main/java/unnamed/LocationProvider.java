/*
 * Picks the most recent cached fix across the system's location providers, without requesting a
 * new one.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * Location fixes from the system LocationManager.
 */
public final class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The newest last-known fix over the providers, only the enabled ones when enabledOnly is
     * true; null when there is none.
     */
    @SuppressWarnings("MissingPermission")
    public Location getLatestLocation(boolean enabledOnly) {
        LocationManager manager = (LocationManager) AMapAppGlobal.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        for (String provider : manager.getProviders(enabledOnly)) {
            // Needs a location permission; without one the call throws SecurityException, which
            // reaches the caller.
            Location location = manager.getLastKnownLocation(provider);
            // Only a strictly newer fix wins, so on equal times the provider listed first is kept;
            // for example, fixes at 1000 and 2000 ms give the one at 2000.
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        return latest;
    }
}
