/*
 * Tests TakePhotoTask as TaskRunner runs it against an activity from AppLauncher. When a camera
 * app is available, the task creates the DCIM/Camera folder under StorageUtils' storage path,
 * starts the image-capture intent with request code 256, and leaves an entry under 256 in
 * CameraUtils.pendingCallbacks. When no activity can take the intent, a toast shows the camera
 * error text instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoTaskTest {

    @Test
    public void photoTaskStartsTheCameraIntoDcim() throws Exception {
        Activity activity = AppLauncher.launch();
        TaskRunner.run(new TakePhotoTask(activity));
        assertTrue(new File(StorageUtils.getStoragePath() + "/DCIM/Camera").isDirectory());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(256, request.requestCode);
        assertNotNull(CameraUtils.pendingCallbacks.get(256));
    }

    @Test
    public void withoutACameraAppTheToastTellsSo() throws Exception {
        Activity activity = AppLauncher.launch();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, so the capture request fails as it would on a
        // device with no camera app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TaskRunner.run(new TakePhotoTask(activity));
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("您设备上的照相机功能异常，请确认。", view.getText().toString());
    }
}
