package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
	/**
	 * Rejects empty content. The directory is cleared first, so only the newest code file is kept,
	 * named with a random UUID.
	 */
	@Override
	public final String createQrCode(String paramString, int paramInt)
	{
		if (TextUtils.isEmpty(paramString)) {
			throw new IllegalArgumentException("ModuleCommonUtils.createQrCode()中,ajx传的content值为空");
		}
		QrCodeUtils.clearDirectory("qrcodeDir");
		String fullPath = QrCodeUtils.getDirectoryPath("qrcodeDir") + File.separator + "qrcode_" + UUID.randomUUID() + ".jpg";
		return QrCodeUtils.createQrCode(paramString, paramInt, fullPath);
	}

	/**
	 * Earlier files are kept only when paramBoolean is true. Empty content is not rejected here.
	 */
	@Override
	public final String createQrCodeCached(String paramString, int paramInt, boolean paramBoolean)
	{
		if (!paramBoolean) {
			QrCodeUtils.clearDirectory("qrcode_cache");
		}
		String fullPath = QrCodeUtils.getDirectoryPath("qrcode_cache") + File.separator + "qrcode_" + UUID.randomUUID() + ".jpg";
		return QrCodeUtils.createQrCode(paramString, paramInt, fullPath);
	}

	/**
	 * Checks login state again on every call and stores the result on the singleton.
	 */
	@Override
	public final boolean isLoggedIn(Context context)
	{
		UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
		boolean loggedIn = UserInfoManager.checkLoggedIn(context);
		userInfoManager.loggedIn = loggedIn;
		return userInfoManager.loggedIn;
	}
	@Override
	public final boolean hasPermission(Context context, int paramInt) 
	{
		UserInfoManager.getInstance(context);
		return UserInfoManager.hasPermission(context, paramInt);
	}

	@Override
	public final void callPageMethod(IAjxContext paramIAjxContext, String paramString)
	{
		IJsPage pageObj = paramIAjxContext.getJsPage();
		if (pageObj instanceof Ajx3Page) {
			((Ajx3Page)pageObj).invokePageMethod(paramIAjxContext, paramString);
		}
	}

	/**
	 * The value is committed before anyone is notified, so observers read the new token. The
	 * listener list is emptied after one notification, so observers must register again.
	 */
	@Override
	public final void clearLoginToken(String paramString) 
	{
		KeyValueStore talkingDataPreference = new KeyValueStore(KeyValueStore.StoreType.SharedPreferences);
		talkingDataPreference.putString("login_token_key", paramString);
		talkingDataPreference.commit();
		
		UserLoginInfoService userLoginInfoService = ServiceManager.Holder.getInstance().getService(UserLoginInfoService.class);
		if (userLoginInfoService != null) {
			userLoginInfoService.onLoginTokenUpdated();
		} 

		LoginListenerRegistry gologImpl = LoginListenerRegistry.Holder.getInstance();
		for (LoginTokenObserver log : gologImpl.getListeners()) {
			log.onLoginTokenUpdated();
		}
		gologImpl.getListeners().clear();
	}

	/**
	 * Below API 23, battery optimization does not apply and true is returned. The result is false
	 * unless a NewMapActivity is on top.
	 */
	@Override
	public final boolean isBatteryOptimizationIgnored() 
	{
		Activity mapActivity = AMapAppGlobal.getTopActivity();
		if ((mapActivity instanceof NewMapActivity)) {
			if (Build.VERSION.SDK_INT >= 23) {
				return NewMapActivity.isIgnoringBatteryOptimizations(mapActivity);
			} 
			else {
				return true;
			} 
		}
		return false;
	}

	@Override
	public final void requestIgnoreBatteryOptimization(JsFunctionCallback paramICallback) 
	{
		Activity mapActivity = AMapAppGlobal.getTopActivity();
		if ((mapActivity instanceof NewMapActivity)) {
			if (Build.VERSION.SDK_INT >= 23) {
				((NewMapActivity)mapActivity).batteryOptimizationCallback = paramICallback;
				try {
					Intent localIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
					localIntent.setData(Uri.parse("package:" + mapActivity.getPackageName()));
					mapActivity.startActivityForResult(localIntent, 10086);
				} catch (Exception e) {
					e.printStackTrace();
					if (paramICallback != null) {
						paramICallback.callback(NewMapActivity.isIgnoringBatteryOptimizations(mapActivity));
					}
				} 
			} 
		}
	}
}
