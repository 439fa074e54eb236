/*
 * Robolectric tests of Home's schedule tab: adding courses and rest periods, picking members and
 * actions, reordering actions by drag, copying a course to another day, the week detail with its
 * quick scheduling by drag and drop, answering bookings, and the news card and news pages.
 * schedule() opens Home and waits for the news card's text, so each test starts after the tab has
 * loaded. The touch helpers dragDown, tapDay and dropMember send MotionEvents and DragEvents
 * straight to views and advance the main looper with ShadowLooper, because long presses and drags
 * need time to pass. draw measures, lays out and draws a view so that coordinates taken from its
 * size land where the view expects them. Tests share the backend records in Jobs.coach() and the
 * static DragHost.dragged, which they set to null before checking whether a touch started a drag.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.DragEvent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.mylibrary.util.StorageUtils;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import hk.fennono.tigercoach.mvp.mode.db.QuickCourseData;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.dialog.CalenderDialog;
import hk.fennono.tigercoach.mvp.ui.view.MyDragWeekCourseView;
import hk.fennono.tigercoach.mvp.ui.view.TigerCalenderView;

import hk.fennono.tigercoach.mvp.ui.view.viewBean.TouchArea;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.QuickCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectCourseMemberFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectActionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsCollectionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsListFragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Jobs J06–J16: the schedule tab of Home. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Jobs.settle always gets
     * its turn before the next test.
     */
    @After
    public void settle() throws InterruptedException {
        Jobs.settle();
    }

    private static HomeActivity schedule() {
        HomeActivity home = Jobs.home();
        // Fetching the fragment makes sure the schedule page is up before its views are read.
        Jobs.fragment(home, MainCourseFragment.class);
        // A non-empty tv_good shows the news card has loaded, which is the signal that the tab is
        // ready.
        Jobs.waitFor("news card", () -> text(home, R.id.tv_good).length() > 0);
        return home;
    }

    /**
     * Finds the view in the whole activity, so the id must belong to a view that is shown on Home.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** tv_add_course: the time dialog for this hour, then its course or rest button. */
    private static void addAtThisHour(HomeActivity home, int button) {
        // The tests pass tv_order_order to add a course and tv_order_rest to add a rest period at
        // the current hour.
        Jobs.click(home, R.id.tv_add_course);
        Jobs.confirm(button);
    }

    @Test
    public void addedCourseOpensItsEditorAndIsCounted() {
        HomeActivity home = schedule();
        // The member is put in the backend before the course, so the member picker lists them.
        Jobs.member("c1", "Mia");
        addAtThisHour(home, R.id.tv_order_order);
        // The course is stored before the editor opens, so the editor edits an existing plan.
        Jobs.waitFor("course created", () -> Jobs.coach().plans.size() == 1);
        AddCourseFragment editor = editor(home);
        // a member is picked by a tap on the head, under the letter of the name
        Jobs.click(editor, R.id.iv_member_add);
        // Members are grouped by the letter of their names; with one member there is one group.
        RecyclerView letters = Jobs.fragment(home, SelectCourseMemberFragment.class).getView().findViewById(R.id.rv_contact);
        Jobs.waitFor("members listed", () -> letters.getChildCount() == 1);
        RecyclerView heads = letters.getChildAt(0).findViewById(R.id.rv_item_contact);
        // Tapping the head in the group's first row picks that member.
        Jobs.click(heads.getChildAt(0).findViewById(R.id.fl_head));
        // The first toolbar tap confirms the picker; the second, after the member shows in the
        // editor, saves the course.
        Jobs.click(home, R.id.iv_toolbar_func);
        RecyclerView members = editor.getView().findViewById(R.id.rv_member);
        Jobs.waitFor("member in the course", () -> members.getChildCount() == 1);
        Jobs.click(home, R.id.iv_toolbar_func);
        // The saved plan's JSON must mention the member's id.
        Jobs.waitFor("member saved", () -> Jobs.coach().plans.values().iterator().next().toString().contains("c1"));
        // saved, the course's detail page follows; its back, then the editor's, return to the schedule
        Jobs.click(Jobs.fragment(home, CoachCourseFragment.class), R.id.iv_toolbar_back);
        Jobs.click(home, R.id.iv_toolbar_back);
        Jobs.waitFor("schedule", () -> Jobs.find(home, AddCourseFragment.class) == null && Jobs.find(home, CoachCourseFragment.class) == null);
        // Both the day list and the month count are polled, since each reloads after the schedule
        // returns.
        Jobs.waitFor("day list", () -> "1".equals(text(home, R.id.tv_day_course_totle_num)));
        Jobs.waitFor("month count", () -> "1".equals(text(home, R.id.tv_month_course_num)));
    }

    /** A long press on a row, then a move past the row below, as a finger would drag it. */
    private static void dragDown(RecyclerView list, int row) {
        // The row below must be laid out too, since its height sets how far the drag goes.
        View from = list.getChildAt(row);
        View below = list.getChildAt(row + 1);
        float x = from.getWidth() / 2f;
        // The touch starts at the row's centre; e.g. a row at top 0 that is 100 px tall gives y
        // 50.
        float y = from.getTop() + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press and tap timeouts, plus 100 ms, lets the long press fire
        // whatever values the platform uses.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100, TimeUnit.MILLISECONDS);
        // the dragged row's bottom passes the one below, short of the list's end (no scrolling)
        float end = y + below.getHeight() + 2;
        for (int step = 1; step <= 10; step++) {
            // Ten equal moves; step 5 of the example above is at 50 + 102 × 5 / 10 = 101. Each
            // move is followed by 16 ms of idling, about one frame.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 10, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // The finger lifts at end, and 500 ms of idling lets the drop finish.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aCoursesActionsAreReorderedByDrag() {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_order);
        AddCourseFragment editor = editor(home);
        // tv_add_lesson opens the action library for this course.
        Jobs.click(editor, R.id.tv_add_lesson);
        RecyclerView library = Jobs.fragment(home, SelectActionFragment.class).getView().findViewById(R.id.rv_action);
        // At least three rows are needed, since the first three are picked.
        Jobs.waitFor("action library", () -> library.getChildCount() >= 3);
        for (int row = 0; row < 3; row++) {
            Jobs.click(library.getChildAt(row));
        }
        Jobs.click(home, R.id.iv_toolbar_func);
        RecyclerView actions = editor.getView().findViewById(R.id.rv_lesson_actions);
        Jobs.waitFor("three actions", () -> actions.getChildCount() == 3);
        List<String> picked = new ArrayList<>();
        // The action ids are read in the editor's order before the drag, so the expected order can
        // be built from them.
        for (LessonActionEntity action : ((LessonActionAdapter) actions.getAdapter()).getData()) {
            picked.add(action.getActionid());
        }

        // The first row dragged past the second swaps the two, so the saved order should be
        // second, first, third.
        dragDown(actions, 0);
        // Saving sends the reordered actions to the backend.
        Jobs.click(home, R.id.iv_toolbar_func);
        JsonObject course = Jobs.coach().plans.values().iterator().next();
        // The poll waits for all three actions to be stored, not just for the course to change.
        Jobs.waitFor("course saved", () -> course.has("Actions") && course.getAsJsonArray("Actions").size() == 3);
        List<String> saved = new ArrayList<>();
        for (com.google.gson.JsonElement action : course.getAsJsonArray("Actions")) {
            saved.add(action.getAsJsonObject().get("Actionid").getAsString());
        }
        assertEquals(Arrays.asList(picked.get(1), picked.get(0), picked.get(2)), saved);
    }

    /** Lays out and draws a view as the screen would (a width spec of 0 leaves its width to it). */
    private static void draw(View view, int widthSpec) {
        // makeMeasureSpec(0, UNSPECIFIED) leaves the height to the view, and a widthSpec of 0 is
        // the same UNSPECIFIED spec for the width.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap refuses a zero width or height, so the view must measure to a
        // non-zero size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The course editor on top, once its course has loaded. */
    private static AddCourseFragment editor(HomeActivity home) {
        // The editor counts as open only once it is the top fragment.
        Jobs.waitFor("course editor", () -> home.getTopFragment() instanceof AddCourseFragment);
        AddCourseFragment editor = (AddCourseFragment) home.getTopFragment();
        TextView startTime = editor.getView().findViewById(R.id.tv_lesson_start_time);
        // A colon in the start time shows the course's time has been loaded into the editor.
        Jobs.waitFor("course loaded", () -> startTime.getText().toString().contains(":"));
        return editor;
    }

    /** Draws the month as the screen would, then taps that day's cell. */
    private static void tapDay(TigerCalenderView month, int day) throws Exception {
        // The month is drawn first, then its private touchAreaList is read through reflection.
        draw(month, 0);
        java.lang.reflect.Field cells = TigerCalenderView.class.getDeclaredField("touchAreaList");
        cells.setAccessible(true);
        // Day d is taken from index d - 1, so the list must start at the month's first day.
        TouchArea cell = ((java.util.List<TouchArea>) cells.get(month)).get(day - 1);
        // a cell's touch area runs from half a gap left of the day it draws
        float x = cell.getL() + 1;
        float y = (cell.getT() + cell.getB()) / 2f;
        // Only an ACTION_UP is sent, with time 0; the calendar must react to the lift alone.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aCourseIsCopiedOntoAnotherDay() throws Exception {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_order);
        editor(home);
        // Saving the new course opens its detail page, which offers the copy button.
        Jobs.click(home, R.id.iv_toolbar_func);
        CoachCourseFragment detail = Jobs.fragment(home, CoachCourseFragment.class);
        Jobs.click(detail, R.id.sv_copy_lesson);
        // the editor of the first course stays below its detail page; the copy page is on top
        AddCourseFragment copy = editor(home);
        Jobs.click(copy, R.id.rl_select_date);
        // The date row opens a CalenderDialog, which is waited for because it appears after the
        // tap.
        Jobs.waitFor("calendar", () -> ShadowDialog.getLatestDialog() instanceof CalenderDialog);
        Dialog calendar = ShadowDialog.getLatestDialog();
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // Tomorrow is chosen unless today is the 28th or later, then yesterday, so the day stays
        // in this month: the 15th gives 16, the 28th gives 27.
        int day = today < 28 ? today + 1 : today - 1;
        tapDay(calendar.findViewById(R.id.tcv_view), day);
        // The calendar's save applies the date, and the toolbar's function button then saves the
        // copy.
        Jobs.click(calendar.findViewById(R.id.tv_save));
        Jobs.click(home, R.id.iv_toolbar_func);
        Jobs.waitFor("copied", () -> Jobs.coach().plans.size() == 2);
        java.util.Calendar copied = java.util.Calendar.getInstance(); // of the newest plan: the copy
        for (JsonObject plan : Jobs.coach().plans.values()) {
            // Start is kept in seconds, so it is multiplied by 1000 for the Calendar.
            copied.setTimeInMillis(plan.get("Start").getAsLong() * 1000);
        }
        // The copy's day of month must be the day tapped in the calendar.
        assertEquals(day, copied.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** This week's card as the list shows it now. */
    private static View thisWeek(RecyclerView weeks) {
        for (int i = 0; i < weeks.getChildCount(); i++) {
            // Child indexes change as the list scrolls, so each laid-out child's adapter position
            // is compared with 2; null means the card is not laid out.
            if (weeks.getChildAdapterPosition(weeks.getChildAt(i)) == 2) {
                return weeks.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theWeekDetailCountsCoursesRecommendsMembersAndIsShared() throws InterruptedException {
        HomeActivity home = schedule();
        Jobs.member("c1", "Mia");
        addAtThisHour(home, R.id.tv_order_order);
        // Waiting for the editor makes sure the course was created before going back without
        // saving.
        Jobs.fragment(home, AddCourseFragment.class);
        Jobs.click(home, R.id.iv_toolbar_back);
        // the schedule loads its week again; its card is then redrawn, and the card it replaces takes no tap
        Jobs.settle();
        RecyclerView weeks = home.findViewById(R.id.rv_main_course_week);
        // The card is looked up again after the reload, because the one laid out before is
        // replaced.
        Jobs.waitFor("this week's card", () -> thisWeek(weeks) != null);
        Jobs.click(thisWeek(weeks));

        MainCourseDetailFragment week = Jobs.fragment(home, MainCourseDetailFragment.class);
        // The week detail counts the single course added above.
        Jobs.waitFor("week counted", () -> "1".equals(((TextView) week.getView().findViewById(R.id.tv_week_course_totle_num)).getText().toString()));
        // The member recommendation block becomes visible, which needs the member put in the
        // backend first.
        Jobs.waitFor("member recommended", () -> week.getView().findViewById(R.id.ll_command_member).getVisibility() == View.VISIBLE);

        // The toolbar's function button starts the share, and Jobs.shareToWeChat finishes it.
        Jobs.click(week, R.id.iv_toolbar_func);
        Jobs.shareToWeChat();
    }

    /** A member, the guide seen before; this week's card opened from the schedule. */
    private static MainCourseDetailFragment thisWeekWithAMember(HomeActivity home) {
        Jobs.member("c1", "Mia");
        // the guide was seen before: its GIF view needs a native library that this host lacks
        StorageUtils.putInt2(home, "quick_course_guide", 1);
        RecyclerView weeks = home.findViewById(R.id.rv_main_course_week);
        // Waits for this week's card, as the schedule may still be laying out its weeks.
        Jobs.waitFor("this week's card", () -> thisWeek(weeks) != null);
        Jobs.click(thisWeek(weeks));
        return Jobs.fragment(home, MainCourseDetailFragment.class);
    }

    /** The member long-pressed in the quick-scheduling strip and dropped on the grid at x of its width, 0.6 of its height. */
    private static void dropMember(QuickCourseFragment quick, float x) {
        RecyclerView members = quick.getView().findViewById(R.id.rv_member);
        // The strip fills after its load, so its first row is waited for.
        Jobs.waitFor("member list", () -> members.getChildCount() > 0);
        // The long press on the first member's head starts the drag, which leaves its clip data in
        // DragHost.dragged; the drop below needs that data.
        members.getChildAt(0).findViewById(R.id.civ_head_one).performLongClick();
        View grid = quick.getView().findViewById(R.id.view_course);
        // The grid is drawn at an exact 1080 px width, so a fraction of its width maps to a fixed
        // day column.
        draw(grid, View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        // The drop lands at x times the grid's width and 0.6 of its height; with a grid 2000 px
        // tall, y is 1200.
        grid.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(grid.getWidth() * x).setY(grid.getHeight() * 0.6f).setClipData(DragHost.dragged).build());
    }

    @Test
    public void quickSchedulingSavesTheDroppedMembersInOneBatch() {
        HomeActivity home = schedule();
        Jobs.click(thisWeekWithAMember(home), R.id.fl_quick_course);
        QuickCourseFragment quick = Jobs.fragment(home, QuickCourseFragment.class);
        // One member dropped at 0.6 of the width gives one planned course, not yet saved.
        dropMember(quick, 0.6f);
        // a short tap on the dropped course (it starts at the drop) starts no drag
        View grid = quick.getView().findViewById(R.id.view_course);
        draw(grid, View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        // Clearing the static field lets the check below tell whether the tap started a drag.
        DragHost.dragged = null;
        long down = SystemClock.uptimeMillis();
        // 20 px below the drop height lies inside the course that starts there.
        float y = grid.getHeight() * 0.6f + 20;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, grid.getWidth() * 0.6f, y, 0));
        // The finger lifts 50 ms after it goes down, long before a long press would fire.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, grid.getWidth() * 0.6f, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // No drag data means the short tap started no drag.
        assertNull(DragHost.dragged);

        Jobs.click(quick, R.id.tv_toolbar_func);
        // One tap on the toolbar's save button stores the dropped course as one plan.
        Jobs.waitFor("saved", () -> Jobs.coach().plans.size() == 1);
        JsonObject plan = Jobs.coach().plans.values().iterator().next();
        // The stored plan's first customer is the member dropped on the grid.
        assertEquals("c1", plan.getAsJsonArray("Customers").get(0).getAsJsonObject().get("Id").getAsString());
    }

    @Test
    public void aLongPressDragsTheQuickCourseUnderTheFingerBesideACourseOverMidnight() {
        HomeActivity home = schedule();
        // Wednesday 22:00 to Thursday 02:00: two pieces in the grid for one course
        long night = DateUtils.getWeekStartTime(0) + 3 * 86400 + 22 * 3600;
        JsonObject course = new JsonObject();
        course.addProperty("Id", "n1");
        course.addProperty("Type", 501);
        course.addProperty("Start", night);
        // Four hours after 22:00 runs past midnight to 02:00.
        course.addProperty("End", night + 4 * 3600);
        course.add("Customers", new com.google.gson.JsonArray());
        // The course is put in the backend directly, keyed by its Id, before the week page loads.
        Jobs.coach().plans.put("n1", course);
        MainCourseDetailFragment week = thisWeekWithAMember(home);
        // The week detail counts the night course as one course, though the grid draws it in two
        // pieces.
        Jobs.waitFor("week counted", () -> "1".equals(((TextView) week.getView().findViewById(R.id.tv_week_course_totle_num)).getText().toString()));
        Jobs.click(week, R.id.fl_quick_course);

        QuickCourseFragment quick = Jobs.fragment(home, QuickCourseFragment.class);
        // the member dropped at 14:00 on three days
        for (float x : new float[]{0.3f, 0.45f, 0.6f}) {
            dropMember(quick, x);
        }
        MyDragWeekCourseView grid = quick.getView().findViewById(R.id.view_course);
        draw(grid, View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        // Three preview courses, one per drop, sit beside the night course.
        assertEquals(3, grid.getSavePreviewCourse().size());

        DragHost.dragged = null;
        long down = SystemClock.uptimeMillis();
        // The finger goes down 20 px inside the third dropped course, at 0.6 of the width.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, grid.getWidth() * 0.6f, grid.getHeight() * 0.6f + 20, 0));
        // 500 ms of idling with the finger still down makes this a long press, which starts the
        // drag.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The dragged clip's first item carries an intent with the pressed course as its
        // serializable data extra.
        QuickCourseData pressed = (QuickCourseData) DragHost.dragged.getItemAt(0).getIntent().getSerializableExtra("data");
        // The dragged course must be the third preview, the one under the finger, not its
        // neighbour or the night course.
        assertEquals(grid.getSavePreviewCourse().get(2).getStart(), pressed.getStart());
    }

    @Test
    public void aSecondCourseAtTheSameTimeIsRefused() {
        HomeActivity home = schedule();
        // A rest period takes this hour first.
        addAtThisHour(home, R.id.tv_order_rest);
        // the page has taken the rest's answer before the user goes on
        Jobs.waitFor("rest added", () -> Jobs.toast().contains(home.getString(R.string.str_toast_dadd_rest)));
        addAtThisHour(home, R.id.tv_order_order);
        // A course at the same hour is refused with the app's time-clash message.
        Jobs.waitFor("refusal shown", () -> Jobs.toast().contains(home.getString(R.string.str_course_time_error)));
        // Only the rest is stored, and no editor opened for the refused course.
        assertEquals(1, Jobs.coach().plans.size());
        assertNull(Jobs.find(home, AddCourseFragment.class));
    }
    @Test
    public void aRestPeriodIsCancelledFromTheDayList() {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_rest);
        // The rest reaches the backend before the day list is read.
        Jobs.waitFor("rest created", () -> Jobs.coach().plans.size() == 1);
        RecyclerView day = home.findViewById(R.id.rv_main_course_day);
        Jobs.waitFor("rest in the day list", () -> day.getChildCount() > 0);
        // its row shows a time of day (the rest under way, from now), not a date
        String time = ((TextView) day.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        // The row's time must be hours and minutes, two digits each, as in 14:05.
        assertTrue(time, time.matches("\\d{2}:\\d{2}"));
        Jobs.click(day.getChildAt(0));
        // Tapping the row opens a dialog whose rl_cancel button cancels the rest.
        Jobs.confirm(R.id.rl_cancel);
        Jobs.waitFor("rest deleted", () -> Jobs.coach().plans.isEmpty());
        // With no plans left, the day list's empty view is shown.
        Jobs.waitFor("empty day shown", () -> home.findViewById(R.id.rl_day_course_empty).getVisibility() == View.VISIBLE);
    }

    /** A member's booking for tomorrow, as the member's own app leaves it with the backend. */
    private static JsonObject booking(String id, int hour) {
        java.util.Calendar at = java.util.Calendar.getInstance();
        // Adding one day moves the booking to tomorrow; the minutes and seconds are zeroed, and
        // dividing by 1000 drops the milliseconds.
        at.add(java.util.Calendar.DAY_OF_MONTH, 1);
        at.set(java.util.Calendar.HOUR_OF_DAY, hour);
        at.set(java.util.Calendar.MINUTE, 0);
        at.set(java.util.Calendar.SECOND, 0);
        JsonObject order = new JsonObject();
        order.addProperty("Id", id);
        order.addProperty("CustomerId", "c-" + id);
        order.addProperty("CustomerName", "Mia");
        order.addProperty("Status", 0);
        // Start and End are in seconds and one hour apart; hour 9 gives tomorrow 09:00:00 to
        // 10:00:00.
        order.addProperty("Start", at.getTimeInMillis() / 1000);
        // Status 0 marks the booking as pending.
        order.addProperty("End", at.getTimeInMillis() / 1000 + 3600);
        return order;
    }

    /** Opens the first pending booking's dialog and taps accept or refuse. */
    private static void answerFirstBooking(HomeActivity home, int button) {
        RecyclerView list = home.findViewById(R.id.rv_main_course_handle);
        // The pending list fills after its load, so its first row is waited for.
        Jobs.waitFor("booking row", () -> list.getChildCount() > 0);
        Jobs.click(list.getChildAt(0));
        Jobs.confirm(button);
    }

    @Test
    public void bookingsAreAcceptedAsCoursesOrRefused() {
        HomeActivity home = schedule();
        // Two bookings, at 09:00 and 11:00 tomorrow, are left with the backend.
        Jobs.coach().appointments.add(booking("a1", 9));
        Jobs.coach().appointments.add(booking("a2", 11));
        // the schedule asks for pending bookings again when its tab is shown again
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_bar);
        // Switching to another tab and back makes the schedule ask for pending bookings again.
        tabs.setSelectedItemId(R.id.item_tab2);
        tabs.setSelectedItemId(R.id.item_tab1);
        // The pending count must read 2 before either is answered.
        Jobs.waitFor("two pending", () -> "2".equals(text(home, R.id.tv_handle_num)));

        // Accepting the first row turns that booking into a course and sets its status to 1.
        answerFirstBooking(home, R.id.rl_order_accept);
        Jobs.waitFor("accepted", () -> Jobs.coach().plans.size() == 1);
        Jobs.waitFor("one pending", () -> "1".equals(text(home, R.id.tv_handle_num)));
        // The first booking in the backend, the 09:00 one, is the one accepted.
        assertEquals(1, Jobs.coach().appointments.get(0).get("Status").getAsInt());

        // Refusing the row now first, the 11:00 booking, sets its status to 2.
        answerFirstBooking(home, R.id.rl_order_refuse);
        Jobs.waitFor("refused", () -> Jobs.coach().appointments.get(1).get("Status").getAsInt() == 2);
        // With nothing pending, the whole pending block is hidden.
        Jobs.waitFor("none pending", () -> home.findViewById(R.id.rl_has_course).getVisibility() == View.GONE);
        // A refusal adds no course, so the one plan from the accepted booking is all there is.
        assertEquals(1, Jobs.coach().plans.size());
    }

    @Test
    public void reactingToTheNewsCardIsSent() {
        HomeActivity home = schedule();
        // Tapping the card's reaction sends a comment to the backend.
        Jobs.click(home, R.id.tv_good);
        Jobs.waitFor("comment stored", () -> Jobs.coach().newsComments.size() == 1);
        JsonObject comment = Jobs.coach().newsComments.get(0);
        assertEquals(3, comment.get("CommentResult").getAsInt());
        // The comment's description is the button's own text.
        assertEquals(text(home, R.id.tv_good), comment.get("CommentDescription").getAsString());
    }

    @Test
    public void theNewsCardOpensItsPageWhichIsCollectedAndUncollected() {
        HomeActivity home = schedule();
        Jobs.click(home, R.id.rl_news);
        TigerNewsFragment news = Jobs.fragment(home, TigerNewsFragment.class);
        // The web view's shadow is extracted as the test's WebHost, which records the last URL
        // loaded.
        WebHost page = Shadow.extract(news.getView().findViewById(R.id.wv_content));
        String coach = StorageUtils.getString(home, "coach_id");
        String token = StorageUtils.getString(home, "coach_token");
        // The page URL carries the coach id and token from local storage and the news id n1.
        assertEquals("https://promo.newsapp.example/#/detail?flag=60&coachId=" + coach + "&infoId=n1&token=" + token, page.getLastLoadedUrl());

        ImageView star = news.getView().findViewById(R.id.iv_toolbar_star);
        Jobs.click(news, R.id.iv_toolbar_star);
        // Both the backend's favourites and the star's drawable are polled, since the icon changes
        // after the backend answers.
        Jobs.waitFor("collected", () -> Jobs.coach().favourites.contains("n1")
                && Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_black_24dp);
        Jobs.click(news, R.id.iv_toolbar_star);
        // A second tap removes n1 from the favourites.
        Jobs.waitFor("uncollected", () -> !Jobs.coach().favourites.contains("n1"));
    }

    @Test
    public void newsAreListedAFavouriteOpensAndIsSharedToAWeChatChat() {
        HomeActivity home = schedule();
        String token = StorageUtils.getString(home, "coach_token");
        Jobs.click(home, R.id.rl_next);
        TigerNewsListFragment list = Jobs.fragment(home, TigerNewsListFragment.class);
        WebHost listPage = Shadow.extract(list.getView().findViewById(R.id.wv_content));
        // The list page URL carries only the token.
        assertEquals("https://promo.app.example/#/news?flag=60&token=" + token, listPage.getLastLoadedUrl());
        // The star on the list page opens the favourites page instead of collecting anything.
        Jobs.click(list, R.id.iv_toolbar_star);
        TigerNewsCollectionFragment favourites = Jobs.fragment(home, TigerNewsCollectionFragment.class);
        BridgeWebView favouritesPage = favourites.getView().findViewById(R.id.wv_content);
        assertEquals("https://promo.newsapp.example/#/collection?flag=60&token=" + token, ((WebHost) Shadow.extract(favouritesPage)).getLastLoadedUrl());

        // the pages' parts: a favourite tapped, then its share button for a WeChat chat
        favouritesPage.callHandler("skip", "{\"infoId\":\"n1\",\"collected\":1}", null);
        TigerNewsFragment news = Jobs.fragment(home, TigerNewsFragment.class);
        ImageView star = news.getView().findViewById(R.id.iv_toolbar_star);
        assertEquals(R.drawable.ic_bookmark_black_24dp, Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
        // The number of shares already sent marks where this test's share begins.
        int shared = ShareAction.sent().size();
        ((BridgeWebView) news.getView().findViewById(R.id.wv_content)).callHandler("tigerHeadLineShare", "{\"flag\":\"61\",\"platform\":2}", null);
        // The share sent after the handler call is the one that must target WeChat.
        ShareAction share = ShareAction.sent().get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        String url = ((UMWeb) share.getMedia()).toUrl();
        // The shared link is a detail page and must not carry the coach's token.
        assertTrue(url.startsWith("https://promo.newsapp.example/#/detail?") && !url.contains(token));
    }

    @Test
    public void aCourseIsSharedThenDeletedFromItsDetail() {
        HomeActivity home = schedule();
        addAtThisHour(home, R.id.tv_order_order);
        editor(home);
        // Saving the course opens its detail page.
        Jobs.click(home, R.id.iv_toolbar_func);
        CoachCourseFragment detail = Jobs.fragment(home, CoachCourseFragment.class);
        TextView start = detail.getView().findViewById(R.id.tv_lesson_start_time);
        // The start time is polled, since the detail fills after its load.
        Jobs.waitFor("course shown", () -> start.getText().length() > 0);
        Jobs.click(detail, R.id.iv_toolbar_share);
        Jobs.shareToWeChat();

        Jobs.click(detail, R.id.iv_toolbar_del);
        // Deleting asks for confirmation, given with the dialog's tv_order_order button.
        Jobs.confirm(R.id.tv_order_order);
        Jobs.waitFor("course deleted", () -> Jobs.coach().plans.isEmpty());
        // Once the course is gone from the backend, the detail page closes itself.
        Jobs.waitFor("detail closed", () -> Jobs.find(home, CoachCourseFragment.class) == null);
    }
}
