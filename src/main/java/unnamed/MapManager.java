/*
 * Shares the map view that NewMapActivity creates; the field is volatile so a view set on one
 * thread is seen by others, and it is null until set.
 */
package unnamed;

import com.amap.api.maps.MapView;

/**
 * The map view that the map activity shows.
 */
public final class MapManager {
    private static final MapManager INSTANCE = new MapManager();
    private volatile MapView mapView;

    public static MapManager getInstance() {
        return INSTANCE;
    }

    public MapView getMapView() {
        return mapView;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
