// Stand-in for the map SDK's Marker: keeps its state so that it can be read back.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    public final BitmapDescriptor icon;
    public final LatLng position;
    public float zIndex;
    public String title;
    public boolean visible = true;
    public boolean infoWindowShown;
    private final List<Marker> map;

    public Marker(MarkerOptions options, List<Marker> map) {
        icon = options.icon;
        position = options.position;
        zIndex = options.zIndex;
        this.map = map;
    }

    public boolean isRemoved() {
        return !map.contains(this);
    }

    public void remove() {
        map.remove(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * Only sets a flag here; the SDK's marker opens its info window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
