/*
 * Tracks login state in one shared instance: onLoginTokenUpdated recomputes loggedIn from the
 * stored token, while static helpers answer login and runtime-permission questions directly.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * The login state of the user, kept in loggedIn and refreshed when the login token changes.
 */
public final class UserInfoManager implements UserLoginInfoService {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    /**
     * Volatile so that a value written by onLoginTokenUpdated is seen by readers on other threads;
     * it stays false until the first update.
     */
    public volatile boolean loggedIn;

    /**
     * Always returns the one eagerly built instance; the context is ignored.
     */
    public static UserInfoManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Logged in while a non-empty login token is stored. */
    public static boolean checkLoggedIn(Context context) {
        // Reads login_token_key afresh on every call, with no caching; a null or an empty token
        // both count as logged out.
        return !TextUtils.isEmpty(new KeyValueStore(KeyValueStore.StoreType.SharedPreferences).getString("login_token_key"));
    }

    /**
     * Codes 1, 2 and 3 stand for location, camera and storage; true only while that runtime
     * permission is granted. Other codes give false.
     */
    public static boolean hasPermission(Context context, int code) {
        String permission;
        switch (code) {
            case 1:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case 2:
                permission = Manifest.permission.CAMERA;
                break;
            case 3:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            default:
                return false;
        }
        // Checks the permission against this process's own pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLoginTokenUpdated() {
        loggedIn = checkLoggedIn(AMapAppGlobal.getApplication());
    }
}
