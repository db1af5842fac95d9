/*
 * Serves the JS layer's common calls: it writes QR code images to app directories, checks login
 * state and permissions through UserInfoManager, calls methods on Ajx3Page pages, stores a login
 * token and notifies its listeners, and checks or requests exemption from battery optimization.
 * The battery calls act only when the top activity is a NewMapActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.autonavi.amap.app.AMapAppGlobal;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.context.IJsPage;
import com.autonavi.minimap.ajx3.core.JsFunctionCallback;
import com.bailongma.ajx3.Ajx3Page;
import com.blm.activity.NewMapActivity;

import java.io.File;
import java.util.UUID;

/**
 * 二维码创建、登录信息等公共接口的实现
 */
public final class CommonModuleImpl implements CommonModule {
	@Override
	public final String createQrCode(String content, int size)
	{
		// Null or empty content throws IllegalArgumentException before anything on disk is
		// touched. qrcodeDir is cleared on every call here, while createQrCodeCached clears its
		// directory only when keepOld is false.
		if (TextUtils.isEmpty(content)) {
			throw new IllegalArgumentException("ModuleCommonUtils.createQrCode()中,ajx传的content值为空");
		}
		QrCodeUtils.clearDirectory("qrcodeDir");
		String fullPath = QrCodeUtils.getDirectoryPath("qrcodeDir") + File.separator + "qrcode_" + UUID.randomUUID() + ".jpg";
		return QrCodeUtils.createQrCode(content, size, fullPath);
	}

	/**
	 * Earlier files are kept only when keepOld is true. Empty content is not rejected here.
	 */
	@Override
	public final String createQrCodeCached(String content, int size, boolean keepOld)
	{
		if (!keepOld) {
			QrCodeUtils.clearDirectory("qrcode_cache");
		}
		String fullPath = QrCodeUtils.getDirectoryPath("qrcode_cache") + File.separator + "qrcode_" + UUID.randomUUID() + ".jpg";
		return QrCodeUtils.createQrCode(content, size, fullPath);
	}

	@Override
	public final boolean isLoggedIn(Context context)
	{
		// Recomputes the login state on each call, stores it on the shared UserInfoManager
		// instance so later readers of loggedIn see it, and returns that stored value.
		UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
		boolean loggedIn = UserInfoManager.checkLoggedIn(context);
		userInfoManager.loggedIn = loggedIn;
		return userInfoManager.loggedIn;
	}
	@Override
	public final boolean hasPermission(Context context, int permissionCode) 
	{
		return UserInfoManager.hasPermission(context, permissionCode);
	}

	@Override
	public final void callPageMethod(IAjxContext ajxContext, String methodName)
	{
		IJsPage pageObj = ajxContext.getJsPage();
		// A null page or any page that is not an Ajx3Page is skipped with no error, so the call
		// then has no effect.
		if (pageObj instanceof Ajx3Page) {
			((Ajx3Page)pageObj).invokePageMethod(ajxContext, methodName);
		}
	}

	@Override
	public final void clearLoginToken(String token) 
	{
		// Stores the given token under login_token_key and commits it before anyone is notified.
		KeyValueStore talkingDataPreference = new KeyValueStore(KeyValueStore.StoreType.SharedPreferences);
		talkingDataPreference.putString("login_token_key", token);
		talkingDataPreference.commit();
		
		UserLoginInfoService userLoginInfoService = ServiceManager.Holder.getInstance().getService(UserLoginInfoService.class);
		if (userLoginInfoService != null) {
			userLoginInfoService.onLoginTokenUpdated();
		} 

		LoginListenerRegistry registry = LoginListenerRegistry.Holder.getInstance();
		for (LoginTokenObserver observer : registry.getListeners()) {
			observer.onLoginTokenUpdated();
		}
		// The list is emptied after the loop, so each observer hears one update only and has to
		// register again for the next one.
		registry.getListeners().clear();
	}

	@Override
	public final boolean isBatteryOptimizationIgnored() 
	{
		Activity mapActivity = AMapAppGlobal.getTopActivity();
		if (mapActivity instanceof NewMapActivity) {
			// Below Android M there is no battery optimization to opt out of, so the answer is
			// true; from M on the activity's own check decides.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return NewMapActivity.isIgnoringBatteryOptimizations(mapActivity);
			} 
			else {
				return true;
			} 
		}
		// Reached whenever the top activity is not a NewMapActivity.
		return false;
	}

	@Override
	public final void requestIgnoreBatteryOptimization(JsFunctionCallback callback) 
	{
		Activity mapActivity = AMapAppGlobal.getTopActivity();
		if (mapActivity instanceof NewMapActivity) {
			// Below M, or with another top activity, nothing happens and the callback is never
			// called.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				((NewMapActivity)mapActivity).batteryOptimizationCallback = callback;
				try {
					Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
					intent.setData(Uri.parse("package:" + mapActivity.getPackageName()));
					mapActivity.startActivityForResult(intent, NewMapActivity.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
				} catch (Exception e) {
					e.printStackTrace();
					if (callback != null) {
						// Starting the settings screen failed, so the callback gets the current
						// exemption state at once.
						callback.callback(NewMapActivity.isIgnoringBatteryOptimizations(mapActivity));
					}
				} 
			} 
		}
	}
}
