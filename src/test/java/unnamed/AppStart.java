/*
 * Launches the app, then prints the top activity, the map view's class and shown state, and the
 * implementation registered under each listed interface.
 */
package unnamed;

import android.app.Activity;

import com.autonavi.amap.app.AMapAppGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app as the launcher does and prints what came up. Run it with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run first, so that the top activity and the map view exist before they are read.
        AppLauncher.launch();
        Activity top = AMapAppGlobal.getTopActivity();
        ServiceManager services = ServiceManager.Holder.getInstance();
        System.out.println("on top: " + top.getClass().getName());
        System.out.println("map view: " + MapManager.getInstance().getMapView().getClass().getName()
                + ", shown: " + MapManager.getInstance().getMapView().isShown());
        for (Class<?> type : new Class<?>[] {CommonModule.class, NaviMapService.class, ActivityConfigProvider.class,
                AppLifecycleObserver.class, UserLoginInfoService.class, AjxHandler.class, CallbackProvider.class,
                ConfigProvider.class, HookRegistry.class, PluginBinder.class, ServiceProvider.class}) {
            // A missing registration gives null and makes getClass throw, so every listed
            // interface must be registered.
            System.out.println(type.getSimpleName() + ": " + services.getService(type).getClass().getName());
        }
    }
}
