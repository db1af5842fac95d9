/*
 * Keeps the markers and line it added to one map, so each refresh can take them off before drawing
 * the task again; the task's fields are only read.
 */
package unnamed;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a RouteTask on a map: the pickup and end markers, the line between them when the task
 * asks for one, and a camera move that frames them with the task's margins.
 */
public final class RouteOverlay {
    private final RouteTask task;
    private final AMap map;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;

    RouteOverlay(RouteTask task, AMap map) {
        this.task = task;
        this.map = map;
    }

    /** Removes what was drawn before and draws the route again. */
    public void refresh() {
        // Clearing first means repeated refreshes replace the drawing instead of stacking copies.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (line != null) {
            line.remove();
            line = null;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        addMarker(task.pickUp, task.pickUpIcon, bounds);
        addMarker(task.end, task.endIcon, bounds);
        if (task.needLine) {
            // The line is drawn at z-index 2, under the markers at 10, 60 px wide with round caps
            // and the app's texture, running straight from pickup to end.
            PolylineOptions options = new PolylineOptions().zIndex(2.0F).width(60.0F).lineCapType(PolylineOptions.LineCapType.LineCapRound);
            options.setCustomTexture(BitmapDescriptorFactory.fromResource(com.blm.R.drawable.amap_navi_lbs_custtexture));
            line = map.addPolyline(options.add(task.pickUp, task.end));
        }
        // With neither point set, no bounds are built and the camera stays put; with one point,
        // the bounds are just that point.
        if (!markers.isEmpty()) {
            // The margins go in left, right, top, bottom order as newLatLngBoundsRect expects, not
            // in the order the task declares them.
            map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), task.marginLeft, task.marginRight, task.marginTop, task.marginBottom));
        }
    }

    private void addMarker(LatLng position, Bitmap icon, LatLngBounds.Builder bounds) {
        if (position != null) {
            markers.add(map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(icon)).position(position).zIndex(10.0F)));
            bounds.include(position);
        }
    }
}
