/*
 * Starts the app the way the launcher does, then checks two things: the manifest's application is
 * a TigerCoachApplication, and UserActivity comes up with its welcome page added. Jobs.settle then
 * runs after the test.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.user.WelcomeFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }
    @Test
    public void launcherOpensTheWelcomePage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TigerCoachApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // The page is looked up by a tag equal to its class name, so this passes only when it was
        // added under that tag.
        Fragment welcome = activity.getSupportFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
        assertNotNull(welcome);
        assertTrue(welcome.isAdded());
    }
}
