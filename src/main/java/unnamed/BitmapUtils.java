/*
 * Loads a drawable through the application's resources and returns a copy scaled to an exact size,
 * which may change its aspect ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * Decodes the app's drawables.
 */
public final class BitmapUtils {

    /** The drawable resource, scaled to width x height pixels. */
    public static Bitmap decodeScaled(int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(AMapAppGlobal.getApplication().getResources(), resId);
        // true turns on filtering, so the scaled pixels are smoothed.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
