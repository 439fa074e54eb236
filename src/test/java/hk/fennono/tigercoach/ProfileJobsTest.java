package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserBasicInfoFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserLabelsFragment;

/** Jobs J33–J40: the coach's own profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    private static String text(UserCenterFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theUserCentreShowsTheProfileAndPointsBalance() {
        HomeActivity home = Jobs.home();
        Jobs.coach().info.addProperty("Name", "李教练");
        Jobs.click(home, R.id.fl_head);
        UserCenterFragment centre = Jobs.fragment(home, UserCenterFragment.class);
        Jobs.waitFor("name", () -> text(centre, R.id.tv_user_center_name).contains("李教练"));
        // 100 to start with, 5 for today's sign-in when Home opened
        Jobs.waitFor("points balance", () -> "105".equals(text(centre, R.id.tv_coach_points)));
    }

    @Test
    public void basicInfoIsEditedAndSaved() {
        HomeActivity home = Jobs.home();
        Jobs.coach().info.addProperty("Name", "李教练");
        Jobs.click(home, R.id.fl_head);
        Jobs.click(Jobs.fragment(home, UserCenterFragment.class), R.id.iv_toolbar_edit);
        UserBasicInfoFragment basic = Jobs.fragment(home, UserBasicInfoFragment.class);
        EditText name = basic.getView().findViewById(R.id.et_user_contact_name);
        Jobs.waitFor("loaded", () -> "李教练".equals(name.getText().toString()));
        name.setText("王教练");
        ((EditText) basic.getView().findViewById(R.id.et_user_course_price)).setText("300");
        Jobs.click(basic, R.id.tv_save);
        Jobs.waitFor("saved", () -> "王教练".equals(Jobs.coach().info.get("Name").getAsString()));
        assertEquals("300", Jobs.coach().info.get("Price").getAsString());
    }

    @Test
    public void profileLabelsArePickedAndACustomOneAdded() {
        HomeActivity home = Jobs.home();
        Jobs.click(home, R.id.fl_head);
        Jobs.click(Jobs.fragment(home, UserCenterFragment.class), R.id.iv_toolbar_edit);
        UserBasicInfoFragment basic = Jobs.fragment(home, UserBasicInfoFragment.class);
        Jobs.click(basic, R.id.iv_add_label);
        UserLabelsFragment labels = Jobs.fragment(home, UserLabelsFragment.class);
        ViewGroup common = labels.getView().findViewById(R.id.common_flowlayout);
        Jobs.waitFor("catalogue", () -> common.getChildCount() > 0);
        ((EditText) labels.getView().findViewById(R.id.et_contact_search)).setText("拳击");
        Jobs.click(labels, R.id.tv_create);
        ViewGroup custom = labels.getView().findViewById(R.id.define_flowlayout);
        Jobs.waitFor("custom label listed", () -> Jobs.texts(custom).contains("拳击"));
        ((EditText) labels.getView().findViewById(R.id.et_contact_search)).setText("");
        Jobs.waitFor("catalogue again", () -> common.getChildCount() > 0);
        common.getChildAt(0).performClick();
        custom.getChildAt(Jobs.texts(custom).indexOf("拳击")).performClick();
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("back to the profile", () -> Jobs.find(home, UserLabelsFragment.class) == null);
        Jobs.click(basic, R.id.tv_save);
        Jobs.waitFor("labels saved", () -> Jobs.coach().info.getAsJsonArray("Tags").size() == 2);
    }
}
