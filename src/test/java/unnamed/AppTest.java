/*
 * Checks the app's start and its ActivityConfigProvider. The launch chain must end on
 * NewMapActivity as the top activity, and the config must name the activity whitelist and a toast
 * layout that inflates to a TextView. Activity lifecycle steps must be counted in the app_state
 * preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.autonavi.amap.app.AMapAppGlobal;
import com.blm.activity.NewMapActivity;
import com.blm.activity.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final ActivityConfigProvider config = ServiceManager.Holder.getInstance().getService(ActivityConfigProvider.class);

    @Test
    public void launchIntentLeadsToTheMapOnTop() throws Exception {
        Activity launched = AppLauncher.launch();
        assertTrue(launched instanceof NewMapActivity);
        assertSame(launched, AMapAppGlobal.getTopActivity());
    }

    @Test
    public void configNamesTheWhitelistAndAToastLayoutThatInflates() {
        assertEquals(Arrays.asList(SplashActivity.class, NewMapActivity.class), config.getActivityWhitelist());
        Context app = RuntimeEnvironment.getApplication();
        // ToastUtils casts this inflated root to TextView, so this assertion guards that cast.
        assertTrue(LayoutInflater.from(app).inflate(config.getLayoutResId(), null) instanceof TextView);
    }

    @Test
    public void createResumeAndPauseEachLeaveARecord() {
        SharedPreferences state = RuntimeEnvironment.getApplication().getSharedPreferences("app_state", Context.MODE_PRIVATE);
        // Before any activity is built in this test, one record and an empty top_activity are
        // expected.
        assertEquals(1, state.getInt("records", 0));
        assertEquals("", state.getString("top_activity", null));
        // setup drives the activity through create, start and resume; the record count moves from
        // 1 to 2, and top_activity takes the class name.
        ActivityController<NewMapActivity> map = Robolectric.buildActivity(NewMapActivity.class).setup();
        assertEquals(2, state.getInt("records", 0));
        assertEquals(NewMapActivity.class.getName(), state.getString("top_activity", null));
        // Pausing adds a third record.
        map.pause();
        assertEquals(3, state.getInt("records", 0));
    }
}
