/*
 * Replays the app's start under Robolectric. It builds the launch intent's activity, then follows
 * each activity that one starts in turn, and returns the last activity built.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher does: the launch intent of the registered
 * ActivityConfigProvider, then each activity that the one before starts.
 */
final class AppLauncher {

    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = ServiceManager.Holder.getInstance().getService(ActivityConfigProvider.class).createLaunchIntent(app);
        Activity activity = null;
        while (intent != null) {
            // Each intent needs an explicit component; the class is loaded by name and cast
            // without a check.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Pops the next intent the application started; null ends the loop, so a chain of
            // starts is followed to its end.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }
}
