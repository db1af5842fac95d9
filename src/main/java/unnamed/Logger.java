/*
 * Maps a one-letter level string to the matching android.util.Log call.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to the Android log at the level that level names: "e", "w", "i", anything else debug.
 */
public final class Logger {

    public static void log(String tag, String msg, String level) {
        // level must not be null, because a switch on a null String throws NullPointerException;
        // case matters, so "E" logs as debug.
        switch (level) {
            case "e":
                Log.e(tag, msg);
                break;
            case "w":
                Log.w(tag, msg);
                break;
            case "i":
                Log.i(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
