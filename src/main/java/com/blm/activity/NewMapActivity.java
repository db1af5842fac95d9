/*
 * Hosts the app's map view and publishes it through MapManager, building the location overlay and
 * navi controller on it for other code to reach through the public fields. Route tasks sit in a
 * copy-on-write list, so iteration on another thread sees a snapshot. Activity results are split
 * by request code between the battery callback and CameraUtils.
 */
package com.blm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CameraUtils;
import unnamed.LocationOverlay;
import unnamed.MapManager;
import unnamed.RouteTask;
import unnamed.SctxNaviController;

/**
 * The map: shows the map view and holds the routes, the location overlay and the navi controller
 * that the navi module draws with.
 */
public final class NewMapActivity extends Activity {
    public static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 10086;

    public final List<RouteTask> routeTasks = new CopyOnWriteArrayList<>();
    public LocationOverlay locationOverlay;
    public SctxNaviController sctxController;
    /**
     * Set by whoever starts the battery request; it is told, as a boolean, whether the app is now
     * exempt.
     */
    public JsFunctionCallback batteryOptimizationCallback;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = new MapView(this);
        setContentView(mapView);
        MapManager.getInstance().setMapView(mapView);
        locationOverlay = new LocationOverlay(mapView.getMap());
        sctxController = new SctxNaviController();
    }

    /** Keeps the task and draws it on map, or on this activity's own map when map is null. */
    public void addRouteTask(RouteTask task, AMap map) {
        routeTasks.add(task);
        task.draw(map != null ? map : mapView.getMap());
    }

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
            if (batteryOptimizationCallback != null) {
                // The exemption is read again here, so the callback gets the system's current
                // answer rather than the dialog's result code.
                batteryOptimizationCallback.callback(isIgnoringBatteryOptimizations(this));
            }
        } else {
            // Any other code goes to CameraUtils, which ignores codes that have no pending
            // callback.
            CameraUtils.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the halo timer here keeps it from resizing circles after the activity is gone.
        if (locationOverlay != null) {
            locationOverlay.stopHalo();
        }
        super.onDestroy();
    }
}
