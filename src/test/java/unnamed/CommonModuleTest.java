/*
 * Exercises the registered CommonModule under Robolectric. QR-code files it writes are read back
 * with ZXing, and token updates are traced through UserInfoManager and LoginListenerRegistry
 * listeners. Permission checks, page-method calls and the battery-optimization request are checked
 * against Robolectric shadows. Each test takes the module from ServiceManager and works on the
 * test application's files and preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;

import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.context.IJsPage;
import com.bailongma.ajx3.Ajx3Page;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CommonModule module = ServiceManager.Holder.getInstance().getService(CommonModule.class);

    /**
     * Turns a saved image back into text: it decodes the file to a Bitmap, copies the ARGB pixels
     * into ZXing's RGBLuminanceSource and reads a QR code through a HybridBinarizer; a file with
     * no readable code makes it throw.
     */
    private static String decode(String path) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void qrCodeIsAJpegThatDecodesAndOnlyTheNewestStays() throws Exception {
        // Non-ASCII text must survive the round trip, and the returned path must lie under
        // filesDir/qrcodeDir.
        String first = module.createQrCode("订单 42", 300);
        assertTrue(first.startsWith(new File(app.getFilesDir(), "qrcodeDir").getPath()));
        assertEquals("订单 42", decode(first));
        String second = module.createQrCode("next", 300);
        // After the second call the directory holds exactly one file, the new one, so each call
        // removes earlier codes.
        assertEquals(second, new File(second).getParentFile().listFiles()[0].getPath());
        assertEquals(1, new File(second).getParentFile().listFiles().length);
        try {
            // Empty text must raise IllegalArgumentException.
            module.createQrCode("", 300);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cachedQrCodesAreKeptOnlyWhenAsked() throws Exception {
        // Cached codes go under filesDir/qrcode_cache, and the flag decides whether older files
        // survive: a (false) then b (true) leaves two files, and c (false) then leaves only one.
        String first = module.createQrCodeCached("a", 200, false);
        assertTrue(first.startsWith(new File(app.getFilesDir(), "qrcode_cache").getPath()));
        assertEquals("b", decode(module.createQrCodeCached("b", 200, true)));
        assertEquals(2, new File(first).getParentFile().listFiles().length);
        module.createQrCodeCached("c", 200, false);
        assertEquals(1, new File(first).getParentFile().listFiles().length);
    }

    @Test
    public void tokenUpdateReachesTheServiceAndEachObserverOnce() {
        UserInfoManager userInfo = UserInfoManager.getInstance(app);
        List<String> seen = new ArrayList<>();
        // The listener records both the field UserInfoManager holds and a fresh read of the store,
        // at the moment it is called.
        LoginListenerRegistry.Holder.getInstance().getListeners().add(() -> seen.add(userInfo.loggedIn + " " + UserInfoManager.checkLoggedIn(app)));
        module.clearLoginToken("token");
        assertEquals("token", app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("login_token_key", null));
        // The entry "true true" shows that loggedIn was already refreshed when the listener ran,
        // so the service is told before the observers.
        assertEquals("[true true]", seen.toString());
        // Listeners are removed after one notification, so the second call below leaves seen at
        // one entry while loggedIn still turns false.
        assertTrue(LoginListenerRegistry.Holder.getInstance().getListeners().isEmpty());
        module.clearLoginToken("");
        assertEquals(1, seen.size());
        assertFalse(userInfo.loggedIn);
    }

    @Test
    public void loggedInFollowsTheStoredToken() {
        // A fresh test application holds no token, so the module starts logged out.
        assertFalse(module.isLoggedIn(app));
        module.clearLoginToken("some token");
        assertTrue(module.isLoggedIn(app));
        module.clearLoginToken("");
        assertFalse(module.isLoggedIn(app));
    }

    @Test
    public void permissionCodeIsGrantedOnlyWhileItsPermissionIs() {
        // Code 2 maps to CAMERA; code 1 stays false because location was never granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(module.hasPermission(app, 2));
        assertFalse(module.hasPermission(app, 1));
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        assertFalse(module.hasPermission(app, 2));
    }

    @Test
    public void pageMethodIsCalledOnlyOnAnAjx3Page() {
        List<Object> calls = new ArrayList<>();
        // The Ajx3Page's callback records its first argument, which is where the method name must
        // land.
        Ajx3Page page = new Ajx3Page(args -> calls.add(args[0]));
        module.callPageMethod(() -> page, "onRefresh");
        assertEquals("[onRefresh]", calls.toString());
        IJsPage other = new IJsPage() {
        };
        // A context whose page is some other IJsPage must produce no call.
        IAjxContext otherContext = () -> other;
        module.callPageMethod(otherContext, "onRefresh");
        assertEquals(1, calls.size());
    }

    @Test
    public void batteryOptimizationNeedsTheMapOnTopAndAnswersTheCallback() throws Exception {
        List<Object> answers = new ArrayList<>();
        assertFalse(module.isBatteryOptimizationIgnored());
        // Before NewMapActivity is up, the request starts nothing, and this callback is never
        // answered, as the one-entry list later shows.
        module.requestIgnoreBatteryOptimization(args -> answers.add(args[0]));
        assertNull(shadowOf(app).getNextStartedActivity());

        Activity map = AppLauncher.launch();
        assertFalse(module.isBatteryOptimizationIgnored());
        module.requestIgnoreBatteryOptimization(args -> answers.add(args[0]));
        ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        // The settings request goes out for a result on the map activity, with this package's URI
        // and request code 10086.
        assertEquals(10086, request.requestCode);

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Once PowerManager reports the package as ignored, delivering the result answers the
        // pending callback with true.
        shadowOf(map).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals("[true]", answers.toString());
        assertTrue(module.isBatteryOptimizationIgnored());
    }
}
