/*
 * Sends the create, resume and pause events all to AppStateRecorder.record with only the context,
 * so the recorder cannot tell which of the three events fired.
 */
package unnamed;

import android.content.Context;

public final class AppLifecycleListener implements AppLifecycleObserver {

	@Override
	public final void onAppCreated(final Context context) {
		AppStateRecorder.record(context);
	}

	@Override
	public final void onAppResumed(final Context context) {
		AppStateRecorder.record(context);
	}

	@Override
	public final void onAppPaused(final Context context) {
		AppStateRecorder.record(context);
	}
}
