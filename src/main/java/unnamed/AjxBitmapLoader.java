/*
 * Loads an image for a JS page straight from a file path at full size; the page context plays no
 * part in decoding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.minimap.ajx3.context.IAjxContext;

/**
 * Icons that JS pages name by file path.
 */
public final class AjxBitmapLoader {

    /** Null when the file can't be decoded. */
    public static Bitmap loadBitmap(IAjxContext ajxContext, String path) {
        return BitmapFactory.decodeFile(path);
    }
}
