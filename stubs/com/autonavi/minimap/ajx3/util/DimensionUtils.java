// Stand-in for the JS page engine's DimensionUtils: a standard unit is one density-independent pixel.
package com.autonavi.minimap.ajx3.util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {

    public static int standardUnitToPixel(float unit) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit, Resources.getSystem().getDisplayMetrics()));
    }
}
