/*
 * Receives app-level lifecycle events; DriverApplication passes the application as the context.
 */
package unnamed;

import android.content.Context;

/**
 * Told when the app is created, resumed and paused.
 */
public interface AppLifecycleObserver {
    void onAppCreated(Context context);

    void onAppResumed(Context context);

    void onAppPaused(Context context);
}
