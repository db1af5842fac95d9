package unnamed;

import android.app.Activity;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * The activity on top, as AMapAppGlobal tracks it.
 */
public final class TopActivityHolder {

    public static Activity getActivity() {
        return AMapAppGlobal.getTopActivity();
    }
}
