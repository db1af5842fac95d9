// Stand-in for the map SDK's BitmapDescriptorFactory: decodes resources of the app that
// AMapAppGlobal holds.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.amap.app.AMapAppGlobal;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return fromBitmap(BitmapFactory.decodeResource(AMapAppGlobal.getApplication().getResources(), resId));
    }

    /** Gives null for a null bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
