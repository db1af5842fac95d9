// Stand-in for the map SDK's Circle: keeps its centre, colour and radius so that they can be read back.
package com.amap.api.maps.model;

public final class Circle {
    public final LatLng center;
    public final int fillColor;
    private volatile double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        fillColor = options.fillColor;
        radius = options.radius;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
