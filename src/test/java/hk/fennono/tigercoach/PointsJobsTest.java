/*
 * Walks a coach through the points and report screens while reading and changing the coach record
 * from Jobs.coach() directly (points, obtained, consumed, plans, binds). One test checks the daily
 * sign-in award, the shortfall tip, the exchange of points for codes and the limit of three codes.
 * The other seeds courses over two months, verifies a phone with the SMS code, then checks the
 * monthly report's pages, text and chart.
 */
package hk.fennono.tigercoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import com.example.mylibrary.util.StorageUtils;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.sms.SMSSDK;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MonthPagerVPFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhoneVerfyFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

/** Jobs J41–J43: coach points, the daily points and the monthly report. */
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
        // Exactly one obtained entry, which is the single sign-in award.
        assertEquals(1, Jobs.coach().obtained.size());
        // J41: user centre → points; 5000 points buy a 50-yuan code, and what is missing is shown
        Jobs.click(home, R.id.fl_head);
        Jobs.fragment(home, UserCenterFragment.class);
        Jobs.click(home, R.id.rl_coach_points);
        CoachPointsFragment few = Jobs.fragment(home, CoachPointsFragment.class);
        TextView missing = few.getView().findViewById(R.id.tv_no_point);
        // The tip shows 5000 less the current points: 5000 − 105 = 4895.
        Jobs.waitFor("points tip", () -> "还差4895积分，满50元即可兑换".equals(missing.getText().toString()));
        // The exchange button stays hidden while the points fall short of 5000.
        assertFalse(few.getView().findViewById(R.id.tv_get_point).isShown());
        Jobs.click(few, R.id.tv_toolbar_back);
        // Waiting for the points page to close makes the next tap on rl_coach_points reach the
        // user centre again.
        Jobs.waitFor("points page closed", () -> Jobs.find(home, CoachPointsFragment.class) == null);
        // back later with 20000 more points: three codes, the limit, then a refusal that takes nothing
        Jobs.coach().points += 20000;
        Jobs.click(home, R.id.rl_coach_points);
        CoachPointsFragment points = Jobs.fragment(home, CoachPointsFragment.class);
        Jobs.waitFor("exchange offered", () -> points.getView().findViewById(R.id.tv_get_point).isShown());
        RecyclerView codes = points.getView().findViewById(R.id.rv_points);
        for (int code = 1; code <= 3; code++) {
            Jobs.click(points, R.id.tv_get_point);
            // The lambda needs an effectively final value, hence the copy of code.
            int bought = code;
            // each code shows in the list before the user buys the next
            Jobs.waitFor("code " + code, () -> codes.getAdapter().getItemCount() == bought);
        }
        // 20105 − 3 × 5000 = 5105.
        assertEquals(5105, Jobs.coach().points);
        Jobs.waitFor("codes listed at 50 yuan", () -> Jobs.texts(codes).contains("50元"));
        Jobs.click(points, R.id.tv_get_point);
        Jobs.waitFor("refusal shown", () -> Jobs.toast().contains(home.getString(R.string.str_point_error_4002)));
        // The refusal took nothing: there are still three consumed entries and 5105 points.
        assertEquals(3, Jobs.coach().consumed.size());
        assertEquals(5105, Jobs.coach().points);
    }

    @Test
    public void theMonthlyReportOpensOnceThePhoneIsVerified() {
        HomeActivity home = Jobs.home();
        // two courses last month; three this month, one of them over
        long now = System.currentTimeMillis() / 1000;
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        // Two courses start one month back and three start a minute ago. Calendar.add clamps the
        // day, so on the 31st the month-back start falls on the last day of the previous month,
        // which is still that month.
        long[] starts = {lastMonth.getTimeInMillis() / 1000, lastMonth.getTimeInMillis() / 1000, now - 60, now - 60, now - 60};
        for (int i = 0; i < starts.length; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("Id", "m" + i);
            plan.addProperty("Type", 501);
            plan.addProperty("Start", starts[i]);
            // Only plan m2 ended 30 seconds ago. The others end an hour after their start, so one
            // of this month's three courses is over: 1 of 3 gives 33%.
            plan.addProperty("End", i == 2 ? now - 30 : starts[i] + 3600);
            plan.add("Customers", new com.google.gson.JsonArray());
            Jobs.coach().plans.put("m" + i, plan);
        }
        Jobs.click(home, R.id.rl_course_num);
        // not yet verified: the report asks for the phone first
        PhoneVerfyFragment verify = Jobs.fragment(home, PhoneVerfyFragment.class);
        ((EditText) verify.getView().findViewById(R.id.et_user_contact_tel)).setText("13800138001");
        Jobs.click(verify, R.id.tv_bind);
        Jobs.click(verify, R.id.tv_get_smscode);
        ((EditText) verify.getView().findViewById(R.id.et_user_contact_code)).setText(SMSSDK.getInstance().lastCode());
        Jobs.click(verify, R.id.tv_bind);
        // The bind is confirmed by the coach record gaining Tel_new.
        Jobs.waitFor("phone bound", () -> Jobs.coach().binds.has("Tel_new"));
        Jobs.click(home, R.id.iv_toolbar_back);
        // Boolean.valueOf is true only for the stored text "true" in any letter case, and false
        // when the key is missing.
        Jobs.waitFor("back home, verified", () -> Jobs.find(home, PhoneVerfyFragment.class) == null
                && Boolean.valueOf(StorageUtils.getString(home, "tel_author_flag")));

        Jobs.click(home, R.id.rl_course_num);
        MonthPagerVPFragment report = Jobs.fragment(home, MonthPagerVPFragment.class);
        ViewPager months = report.getView().findViewById(R.id.rv_month_paper);
        // Six pages, one per month. The last page, index 5, is the current month and is the one
        // selected.
        Jobs.waitFor("six months", () -> months.getAdapter() != null && months.getAdapter().getCount() == 6);
        assertEquals(5, months.getCurrentItem());
        Jobs.waitFor("this month", () -> Jobs.texts(months).contains("本月共3节课，已完成33%"));
        // Three courses against last month's two is 50% more.
        assertTrue("half again as many as last month", Jobs.texts(months).contains("50%"));
        // the chart: a column a month, its courses then the completed ones
        List<Column> columns = ((ColumnChartView) report.getView().findViewById(R.id.chart)).getColumnChartData().getColumns();
        assertEquals(6, columns.size());
        // Column 5 is this month, with 3 courses and then 1 completed; column 4 is last month,
        // with 2 courses.
        assertEquals(3f, columns.get(5).getValues().get(0).getValue(), 0f);
        assertEquals(1f, columns.get(5).getValues().get(1).getValue(), 0f);
        assertEquals(2f, columns.get(4).getValues().get(0).getValue(), 0f);
    }
}
