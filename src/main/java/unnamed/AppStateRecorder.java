/*
 * Writes a snapshot of the app's state to private preferences on each call, overwriting the
 * previous time and activity but keeping a running count.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * Keeps the app's state at the moment of each record in the "app_state" preferences: the time,
 * the activity on top ("" for none) and how many records were made.
 */
public final class AppStateRecorder {

    public static void record(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        Activity top = AMapAppGlobal.getTopActivity();
        preferences.edit()
                .putLong("time", System.currentTimeMillis())
                .putString("top_activity", top == null ? "" : top.getClass().getName())
                .putInt("records", preferences.getInt("records", 0) + 1)
                .commit();
    }
}
