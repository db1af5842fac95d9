// Stand-in for the map SDK's Polyline: keeps its points and texture so that they can be read back.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    public final List<LatLng> points;
    public final BitmapDescriptor customTexture;
    public final float zIndex;
    private final List<Polyline> map;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        points = options.points;
        customTexture = options.customTexture;
        zIndex = options.zIndex;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
