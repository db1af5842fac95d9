/*
 * Supplies this module's activity configuration: the launch intent opens SplashActivity, the
 * whitelist holds SplashActivity and NewMapActivity, and the layout resource it returns is
 * common_toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.blm.R;
import com.blm.activity.NewMapActivity;
import com.blm.activity.SplashActivity;

import java.util.Arrays;
import java.util.List;

public final class ActivityConfigModule implements ActivityConfigProvider {
	@Override
	public final Intent createLaunchIntent(Context context) {
		return new Intent(context, SplashActivity.class);
	}
 
	@Override
	public final List<Class<?>> getActivityWhitelist() { 
		return Arrays.asList(SplashActivity.class, NewMapActivity.class);
	}
	
	@Override
	public final int getLayoutResId() {
		return R.layout.common_toast;
	}
}
