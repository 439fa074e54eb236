/*
 * Drives the settings page through the running app under Robolectric, checking both what the
 * screen shows and the coach record that Jobs.coach() returns. Each test reaches the page from a
 * home activity by tapping the head image and then the toolbar's settings icon. Saves answer after
 * the tap, so the tests wait with Jobs.waitFor on the coach's binds or settings objects rather
 * than asserting at once. The After hook calls Jobs.settle, and the course test calls it before
 * its first tap as well.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mylibrary.util.StorageUtils;

import cn.jpush.sms.SMSSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CourseSettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhoneVerfyFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

/** Jobs J05, J44–J46: the settings page reached from Home → user centre → settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * JUnit runs this after every test, also after a failed one, so what a test left pending is
     * settled before the next test starts.
     */
    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    /**
     * Reaches the settings page from the home activity that Jobs.home() gives.
     */
    private static HomeActivity settings() {
        return settings(Jobs.home());
    }

    /**
     * Follows the user's path; Jobs.fragment after each tap checks that the expected page, the
     * user centre and then settings, is reached before the next tap is made on it.
     */
    private static HomeActivity settings(HomeActivity home) {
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
        // getNextStartedActivity takes the first intent the activity started, so the login page
        // must be the first activity launched after the tap.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLogin", false));
        // The stored token must be gone; TextUtils.isEmpty passes for both null and empty.
        assertTrue(TextUtils.isEmpty(StorageUtils.getString(home, "coach_token")));
        // Home finishes, so it is not left under the login page.
        assertTrue(home.isFinishing());
    }

    /**
     * Reads a row's shown text; a ClassCastException here means the id no longer names a TextView.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void bindSinaThenUnbindWeChat() {
        HomeActivity home = settings();
        String unbound = home.getString(R.string.tv_str_setting_go_bind);
        // The go-bind label on the Sina row shows that the page's binding load has answered and
        // that Sina is unbound, so the tap below binds it.
        Jobs.waitFor("bindings", () -> unbound.equals(text(home, R.id.tv_sina_bind)));
        Jobs.click(home, R.id.tv_sina_bind);
        // Binding is checked on the coach's record, not on the row text.
        Jobs.waitFor("sina bound", () -> Jobs.coach().binds.has("Wb_id"));
        // The WeChat row is tapped while bound, so this same kind of tap unbinds it.
        Jobs.click(home, R.id.tv_wechat_bind);
        Jobs.waitFor("wechat unbound", () -> !Jobs.coach().binds.has("Wx_id"));
        // The screen must follow the record: after unbinding, the WeChat row is reloaded to the
        // go-bind label.
        Jobs.waitFor("rows reloaded", () -> unbound.equals(text(home, R.id.tv_wechat_bind)));
    }

    /**
     * Gives a saved setting as a string, or null when the coach has no such key, so the waits
     * below compare without a null check.
     */
    private static String setting(String key) {
        return Jobs.coach().settings.has(key) ? Jobs.coach().settings.get(key).getAsString() : null;
    }

    @Test
    public void courseSettingsAreSavedAndKept() throws InterruptedException {
        HomeActivity home = settings();
        Jobs.settle(); // the settings page's own load stores the old choices; it answers first
        // This row opens the course settings page.
        Jobs.click(home, R.id.ll_week);
        Jobs.fragment(home, CourseSettingFragment.class);
        // the settings page's white stays with it: this page sets no colour and shows the host's own
        assertNull(home.findViewById(R.id.toolbar).getBackground());
        // each choice is saved at once; the next waits for it, as a user's taps would
        Jobs.click(home, R.id.rb_monday);
        // Monday as week start is stored as "local" under WeekPlanHabit.
        Jobs.waitFor("week start saved", () -> "local".equals(setting("WeekPlanHabit")));
        Jobs.click(home, R.id.rb_course_null_hour);
        Jobs.waitFor("plan length saved", () -> "2".equals(setting("MinPlanTime")));
        Jobs.click(home, R.id.rb_course_future_7);
        Jobs.waitFor("booking window saved", () -> "1".equals(setting("AppointmentLongestTime")));
        // The earlier save still holds after the later ones, so one save did not overwrite another
        // key.
        assertEquals("2", setting("MinPlanTime"));
        // Local copies are kept too, matching the server values above: habit "true" for the Monday
        // start, course_habit 2 and order_habit 1.
        assertEquals("true", StorageUtils.getString(home, "habit"));
        assertEquals(2, StorageUtils.getInt(home, "course_habit"));
        assertEquals(1, StorageUtils.getInt(home, "order_habit"));
    }

    @Test
    public void phoneIsBoundWithTheSmsCodeOnly() {
        HomeActivity home = settings();
        Jobs.click(home, R.id.iv_phone_next);
        PhoneVerfyFragment page = Jobs.fragment(home, PhoneVerfyFragment.class);
        EditText tel = page.getView().findViewById(R.id.et_user_contact_tel);
        EditText code = page.getView().findViewById(R.id.et_user_contact_code);
        tel.setText("13800138000");
        // one-tap verification is unavailable here, so the SMS code is asked for
        Jobs.click(page, R.id.tv_bind);
        // lastCode reads back the code the SMS SDK issued for this request.
        Jobs.click(page, R.id.tv_get_smscode);
        String issued = SMSSDK.getInstance().lastCode();
        // The wrong code is built to differ from the issued one: "000000", unless that was issued,
        // in which case "111111".
        code.setText(issued.equals("000000") ? "111111" : "000000");
        Jobs.click(page, R.id.tv_bind);
        // A rejected code clears the field and binds nothing.
        assertTrue(code.getText().toString().isEmpty());
        assertFalse(Jobs.coach().binds.has("Tel_new"));
        code.setText(issued);
        Jobs.click(page, R.id.tv_bind);
        Jobs.waitFor("phone bound", () -> Jobs.coach().binds.has("Tel_new"));
        // The bound number is stored under Tel_new.
        assertEquals("13800138000", Jobs.coach().binds.get("Tel_new").getAsString());

        // unbound, then bound again to another phone with its SMS code
        TextView bind = page.getView().findViewById(R.id.tv_bind);
        // Once bound, the button reads as unbind, and tapping it again unbinds.
        Jobs.waitFor("bound shown", () -> home.getString(R.string.str_del_bind).equals(bind.getText().toString()));
        Jobs.click(page, R.id.tv_bind);
        Jobs.waitFor("unbound shown", () -> home.getString(R.string.str_bind).equals(bind.getText().toString()));
        assertFalse(Jobs.coach().binds.has("Tel_new"));
        // After unbinding, the code row shows again, so binding another number needs a fresh SMS
        // code.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_code_layout).getVisibility());
        tel.setText("13800138009");
        Jobs.click(page, R.id.tv_get_smscode);
        code.setText(SMSSDK.getInstance().lastCode());
        Jobs.click(page, R.id.tv_bind);
        Jobs.waitFor("bound again", () -> Jobs.coach().binds.has("Tel_new"));
        assertEquals("13800138009", Jobs.coach().binds.get("Tel_new").getAsString());
    }

    @Test
    public void anAccountBoundToAnotherCoachIsRefused() {
        // A Sina sign-in makes another coach current; its id is kept to check that coach later.
        Jobs.signIn(Jobs.launch(), R.id.civ_sina);
        String other = Jobs.coach().id;
        // A WeChat sign-in from a fresh start gives a different coach, whose settings page is then
        // opened.
        HomeActivity home = settings(Jobs.signIn(Jobs.start(), R.id.civ_wechat));
        assertNotEquals(other, Jobs.coach().id);
        Jobs.waitFor("bindings", () -> home.getString(R.string.tv_str_setting_go_bind).equals(text(home, R.id.tv_sina_bind)));
        Jobs.click(home, R.id.tv_sina_bind);
        // Binding the Sina account that the other coach already holds is refused with a toast.
        Jobs.waitFor("refusal shown", () -> Jobs.toast().contains(home.getString(R.string.str_wechat_sina_bind_error)));
        assertFalse(Jobs.coach().binds.has("Wb_id"));
        // The other coach's record in the backend store is untouched and keeps its Sina binding.
        assertEquals(other, Jobs.BACKEND.store().coach(other).id);
        assertTrue(Jobs.BACKEND.store().coach(other).binds.has("Wb_id"));
    }
}
