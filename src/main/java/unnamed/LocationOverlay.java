/*
 * Holds the state for drawing the user's position: the marker, an info-window overlay bound to it,
 * the halo circles with their options, and the timer that animates the outer halo. The fields are
 * public and set by other code; this class only stops the timer and computes halo sizes. HaloTask
 * reads haloStartTime and haloRadius from the outer instance on every tick, so changes to them
 * take effect on the next run.
 */
package unnamed;

import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The user's location on a map: its marker, the overlay attached to that marker, and two halo
 * circles whose outer one grows while the halo timer runs.
 */
public final class LocationOverlay {
    /** The time in which the outer halo grows from haloRadius to twice that, then starts again. */
    static final long HALO_PERIOD_MS = 1500L;

    public final AMap map;
    public Marker locationMarker;
    public final AttachedOverlay attachedOverlay = new AttachedOverlay();
    public LatLng haloCenter;
    /** The radius of both halos at rest, in metres. */
    public double haloRadius = 50.0;
    public CircleOptions innerHaloOptions;
    public CircleOptions outerHaloOptions;
    public Circle innerHalo;
    public Circle outerHalo;
    public Timer haloTimer;
    public long haloStartTime;
    public HaloTask haloTask;

    public LocationOverlay(AMap map) {
        this.map = map;
    }

    /** Stops the halo timer; the circles stay where they are. */
    public void stopHalo() {
        // Timer.cancel drops any further runs, but a run already in progress may still finish.
        if (haloTimer != null) {
            haloTimer.cancel();
            haloTimer = null;
        }
        haloTask = null;
    }

    /** Grows the circle with the time since haloStartTime, over and over. */
    public final class HaloTask extends TimerTask {
        private final Circle circle;

        public HaloTask(Circle circle) {
            this.circle = circle;
        }

        @Override
        public void run() {
            // Example: 2250 ms after the start, elapsed is 750 and the radius is 50 × 1.5 = 75 m;
            // at 1500 ms it falls back to 50.
            long elapsed = (SystemClock.uptimeMillis() - haloStartTime) % HALO_PERIOD_MS;
            circle.setRadius(haloRadius * (1.0 + (double) elapsed / HALO_PERIOD_MS));
        }
    }

    /** Shows or hides the info window of the marker that it is attached to. */
    public static final class AttachedOverlay {
        public Marker marker;

        public void show() {
            if (marker != null) {
                marker.showInfoWindow();
            }
        }

        public void hide() {
            if (marker != null) {
                marker.hideInfoWindow();
            }
        }
    }
}
