package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.example.mylibrary.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

/** Jobs J05, J44–J46: the settings page reached from Home → user centre → settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static HomeActivity settings() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.fl_head);
        Jobs.fragment(home, UserCenterFragment.class);
        Jobs.click(home, R.id.iv_toolbar_setting);
        Jobs.fragment(home, SettingFragment.class);
        return home;
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        HomeActivity home = settings();
        Jobs.click(home, R.id.tv_login_out);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLogin", false));
        assertTrue(TextUtils.isEmpty(StorageUtils.getString(home, "coach_token")));
        assertTrue(home.isFinishing());
    }
}
