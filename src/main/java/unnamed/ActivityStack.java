/*
 * Gives the top activity by delegating to AMapAppGlobal; no state of its own is kept.
 */
package unnamed;

import android.app.Activity;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * The app's activities, as AMapAppGlobal tracks them.
 */
public final class ActivityStack {

    public static Activity getTopActivity() {
        return AMapAppGlobal.getTopActivity();
    }
}
