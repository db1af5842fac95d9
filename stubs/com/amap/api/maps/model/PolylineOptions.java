// Stand-in for the map SDK's PolylineOptions.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    BitmapDescriptor customTexture;
    float zIndex;

    public enum LineCapType {
        LineCapButt, LineCapSquare, LineCapArrow, LineCapRound
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Ignored here, as is lineCapType; the SDK's options set the line width and cap.
     */
    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions lineCapType(LineCapType type) {
        return this;
    }

    public void setCustomTexture(BitmapDescriptor texture) {
        customTexture = texture;
    }

    public PolylineOptions add(LatLng... points) {
        return addAll(java.util.Arrays.asList(points));
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
