/*
 * Configuration the app exposes through its module registry: the launch intent, the allowed
 * activities and the toast layout resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * The app's launch intent, its activity whitelist and the layout that toasts are drawn with.
 */
public interface ActivityConfigProvider {
    Intent createLaunchIntent(Context context);

    List<Class<?>> getActivityWhitelist();

    int getLayoutResId();
}
