/*
 * Value object for one route request: NewMapActivity.addRouteTask keeps it and calls draw, which
 * builds a RouteOverlay that reads the package-visible fields. The overlay is filed under
 * lineOverlay or markerOverlay according to needLine, so a task drawn once has only one of them
 * set.
 */
package unnamed;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

/**
 * A route handed to the map activity to draw: its pickup and end, their icons and the margins
 * that frame them. lineOverlay is set when a line is asked for, else markerOverlay.
 */
public final class RouteTask {
    public final long timestamp;
    final boolean needLine;
    final LatLng pickUp;
    final LatLng end;
    final Bitmap pickUpIcon;
    final Bitmap endIcon;
    final int marginLeft, marginTop, marginRight, marginBottom;
    public RouteOverlay lineOverlay;
    public RouteOverlay markerOverlay;

    public RouteTask(boolean needLine, long timestamp, LatLng pickUp, LatLng end, Bitmap pickUpIcon, Bitmap endIcon,
                     int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.needLine = needLine;
        this.timestamp = timestamp;
        this.pickUp = pickUp;
        this.end = end;
        this.pickUpIcon = pickUpIcon;
        this.endIcon = endIcon;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    /** Creates the task's overlay on map and draws it. */
    public void draw(AMap map) {
        RouteOverlay overlay = new RouteOverlay(this, map);
        if (needLine) {
            lineOverlay = overlay;
        } else {
            markerOverlay = overlay;
        }
        // Drawn right after filing, so the field already points at the overlay while it draws.
        overlay.refresh();
    }
}
