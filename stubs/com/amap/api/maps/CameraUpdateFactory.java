// Stand-in for the map SDK's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/**
 * Only stores the bounds and paddings; nothing here computes a camera position.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        return new CameraUpdate(bounds, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }
}
