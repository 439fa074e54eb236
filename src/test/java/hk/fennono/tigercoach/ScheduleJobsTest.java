package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseFragment;

/** Jobs J06–J16: the schedule tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    private static HomeActivity schedule() {
        HomeActivity home = Jobs.home();
        Jobs.fragment(home, MainCourseFragment.class);
        Jobs.waitFor("news card", () -> text(home, R.id.tv_good).length() > 0);
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** tv_add_course: the time dialog for this hour, then its course or rest button. */
    private static void addAtThisHour(HomeActivity home, int button) {
        Jobs.click(home, R.id.tv_add_course);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void addedCourseOpensItsEditorAndIsCounted() {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_order);
        Jobs.waitFor("course created", () -> Jobs.coach().plans.size() == 1);
        Jobs.fragment(home, AddCourseFragment.class);
        Jobs.click(home, R.id.iv_toolbar_func);
        // saved, the course's detail page follows; back twice returns to the schedule
        Jobs.fragment(home, CoachCourseFragment.class);
        Jobs.click(home, R.id.iv_toolbar_back);
        Jobs.click(home, R.id.iv_toolbar_back);
        Jobs.waitFor("schedule", () -> Jobs.find(home, AddCourseFragment.class) == null && Jobs.find(home, CoachCourseFragment.class) == null);
        Jobs.waitFor("day list", () -> "1".equals(text(home, R.id.tv_day_course_totle_num)));
        Jobs.waitFor("month count", () -> "1".equals(text(home, R.id.tv_month_course_num)));
    }

    @Test
    public void aSecondCourseAtTheSameTimeIsRefused() {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_rest);
        Jobs.waitFor("rest created", () -> Jobs.coach().plans.size() == 1);
        int asked = Jobs.BACKEND.requests().size();
        addAtThisHour(home, R.id.tv_order_order);
        Jobs.waitFor("answer", () -> Jobs.BACKEND.requests().subList(asked, Jobs.BACKEND.requests().size()).contains("POST /v3.5/plan-server/plan/coach"));
        Jobs.waitFor("refusal shown", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(1, Jobs.coach().plans.size());
        assertNull(Jobs.find(home, AddCourseFragment.class));
    }


    @Test
    public void reactingToTheNewsCardIsSent() {
        HomeActivity home = schedule();
        Jobs.click(home, R.id.tv_good);
        Jobs.waitFor("comment stored", () -> Jobs.coach().newsComments.size() == 1);
        JsonObject comment = Jobs.coach().newsComments.get(0);
        assertEquals(3, comment.get("CommentResult").getAsInt());
        assertEquals(text(home, R.id.tv_good), comment.get("CommentDescription").getAsString());
    }
}
