package hk.fennono.tigercoach;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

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
}
