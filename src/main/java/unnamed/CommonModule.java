/*
 * Services the JS pages call into: QR code creation, login checks and token clearing, calling a
 * page method by name, and checking or requesting the battery exemption, whose answer comes back
 * through the given callback.
 */
package unnamed;

import android.content.Context;

import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;

/**
 * QR codes, login state and token, JS page calls and battery optimisation, for the JS pages.
 */
public interface CommonModule {
    String createQrCode(String content, int size);

    String createQrCodeCached(String content, int size, boolean keepOld);

    boolean isLoggedIn(Context context);

    boolean hasPermission(Context context, int permissionCode);

    void callPageMethod(IAjxContext ajxContext, String methodName);

    void clearLoginToken(String token);

    boolean isBatteryOptimizationIgnored();

    void requestIgnoreBatteryOptimization(JsFunctionCallback callback);
}
