package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

/** Jobs J41, J42: coach points. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    @Test
    public void signInEarnsPointsAndPointsBuyGiftCodesWhileTheyLast() {
        HomeActivity home = Jobs.home();
        // J42: every Home start signs in, once a day
        Jobs.waitFor("sign-in points", () -> Jobs.coach().points == 105);
        assertEquals(1, Jobs.coach().obtained.size());
        // J41: user centre → points → exchange 50 points for a gift code
        Jobs.click(home, R.id.fl_head);
        Jobs.fragment(home, UserCenterFragment.class);
        Jobs.click(home, R.id.rl_coach_points);
        CoachPointsFragment points = Jobs.fragment(home, CoachPointsFragment.class);
        Jobs.click(points, R.id.tv_get_point);
        Jobs.waitFor("first code", () -> Jobs.coach().consumed.size() == 1);
        Jobs.click(points, R.id.tv_get_point);
        Jobs.waitFor("second code", () -> Jobs.coach().consumed.size() == 2);
        assertEquals(5, Jobs.coach().points);
        // too few points left: refused, nothing taken
        ShadowToast.reset();
        Jobs.click(points, R.id.tv_get_point);
        Jobs.waitFor("refusal shown", () -> ShadowToast.getLatestToast() != null);
        assertEquals(2, Jobs.coach().consumed.size());
        assertEquals(5, Jobs.coach().points);
    }
}
