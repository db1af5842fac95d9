/*
 * Launches the camera app with an output file and pairs each request code with its callback and
 * target file in two sparse arrays. NewMapActivity forwards results here, and the entries for a
 * code are removed once its result is handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.autonavi.common.Callback;

import java.io.File;

/**
 * Takes pictures with the system camera. The callback of each request code is kept until its
 * result comes back through onActivityResult.
 */
public final class CameraUtils {
    /**
     * Package-visible; a second request with the same code replaces the earlier callback.
     */
    static final SparseArray<Callback<Object>> pendingCallbacks = new SparseArray<>();
    private static final SparseArray<File> pendingFiles = new SparseArray<>();

    /**
     * Starts the camera for a photo into a new file in dir. ActivityNotFoundException, when no
     * camera app is there, reaches the caller.
     */
    public static void takePicture(String dir, Activity activity, int requestCode, Callback<Object> callback) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        // Stored only after startActivityForResult returns, so a failed start leaves nothing
        // pending.
        pendingCallbacks.put(requestCode, callback);
        pendingFiles.put(requestCode, file);
    }

    /** Hands the photo file, or an error when the capture failed, to the request's callback. */
    public static void onActivityResult(int requestCode, int resultCode) {
        Callback<Object> callback = pendingCallbacks.get(requestCode);
        File file = pendingFiles.get(requestCode);
        if (callback == null) {
            return;
        }
        // The entries are removed before the callback runs, so a callback that starts a new
        // request with the same code keeps the new entries.
        pendingCallbacks.remove(requestCode);
        pendingFiles.remove(requestCode);
        // A RESULT_OK without a written file is also reported as an error.
        if (resultCode == Activity.RESULT_OK && file.exists()) {
            callback.callback(file);
        } else {
            callback.error(new IllegalStateException("no photo taken, result " + resultCode), true);
        }
    }
}
