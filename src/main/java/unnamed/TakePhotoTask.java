/*
 * Runs as a task that opens the camera through CameraUtils to save pictures under DCIM/Camera on
 * the storage path, and shows a toast when no activity can take the picture.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import com.autonavi.common.Callback;

import java.io.File;

public final class TakePhotoTask extends TaskRunner.Task {
    final Activity activity;

    public TakePhotoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final void takePhoto() {
        try {
            File file = new File(StorageUtils.getStoragePath() + "/DCIM/Camera");
            // Missing folders, parents included, are created before capture so the picture has a
            // place to be written.
            if (!file.exists()) {
                file.mkdirs();
            }
            CameraUtils.takePicture(file.getAbsolutePath(), this.activity, 256, new Callback<Object>() {
                @Override
                public void callback(Object result) {
                }

                @Override
                public void error(Throwable throwable, boolean callbackOnMainThread) {
                }
            });
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other exception leaves this method.
            ToastUtils.showToast("您设备上的照相机功能异常，请确认。");
        }
    }
}
