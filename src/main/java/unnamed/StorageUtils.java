/*
 * Returns the absolute path of the shared external storage root, read through Android's
 * Environment API.
 */
package unnamed;

import android.os.Environment;

/**
 * Paths on the device's storage.
 */
public final class StorageUtils {

    /** The root of the shared external storage. */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
