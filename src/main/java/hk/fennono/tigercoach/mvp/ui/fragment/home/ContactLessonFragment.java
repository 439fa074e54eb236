/*
 * Lets the coach book a lesson with one contact, whose avatar and name come from the fragment
 * arguments. Start and end times, held in seconds, default to one and two hours after the
 * current-hour value, and a shared date-time picker edits either end. The first load and every
 * time change ask CoursePresenter to run checkCoachTime, and the order button sends addCourse with
 * the times and the contact. showMapResult opens CoachCourseFragment with the returned plan id and
 * dismissDialog shows a toast; the list and status callbacks are empty.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.model.Item;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.entity.CoachCustomerRelativeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CopyCourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseRecommandMemberEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseWeekEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.mode.entity.QuickCourseEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactLessonFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView {


    /**
     * Read from the "member" argument in initData; when it is null, the avatar and name are left
     * unset.
     */
    private ContactEntity contact;

    @BindView(R.id.tv_lesson_start_date)
    TextView tvLessonStartDate;
    @BindView(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;
    @BindView(R.id.tv_lesson_end_date)
    TextView tvLessonEndDate;
    @BindView(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_user_contact_name)
    TextView tvUserContactName;

    /**
     * Built on first use in showDatePicker and reused for both the start and the end time;
     * isStartSelected decides which one a selection writes to.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * Lesson bounds in seconds, as passed with TimeUnit.SECONDS to the formatters and sent as
     * "start" and "end" to the presenter.
     */
    private long startTime;
    private long endTime;
    /**
     * Set by onViewClicked before the picker opens and read only when a time is chosen.
     */
    private boolean isStartSelected = false;

    /**
     * Stores the contact under "member", the key initData reads back.
     */
    public static BaseFragment newInstance(ContactEntity contact) {
        ContactLessonFragment fragment = new ContactLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("member", contact);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData() {
        // Requires the fragment to be created through newInstance, which puts the Bundle this line
        // reads.
        contact = getArguments().getParcelable("member");
        if (contact != null) {
            ImageLoader2.loadImage(context, contact.getCustomer_avatar(), civHead);
            tvUserContactName.setText(ViewUtils.emptyIfNull(contact.getCustomer_name()));
        }
        // Example: if getCurrentTime returns T for the hour-precision pattern, start is T + 3600
        // and end is T + 7200, a one-hour slot beginning an hour later.
        startTime = DateUtils.getCurrentTime("yyyy年MM月dd日 HH")+ 3600L;
        endTime = DateUtils.getCurrentTime("yyyy年MM月dd日 HH")+ 7200L;
        // Dates show as month and day and times go through formatHourMinuteOf, both derived from
        // the same seconds values.
        tvLessonStartDate.setText(DateUtils.formatDateWithPattern(startTime, DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonEndDate.setText(DateUtils.formatDateWithPattern(endTime, DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonStartTime.setText(DateUtils.formatHourMinuteOf(startTime, DateUtils.TimeUnit.SECONDS));
        tvLessonEndTime.setText(DateUtils.formatHourMinuteOf(endTime, DateUtils.TimeUnit.SECONDS));
        // The default slot goes to checkCoachTime at once, not only after an edit.
        checkTimeConflict();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_lesson;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.user_close);
        toolbar.setRightText(R.string.user_null);
    }

    /**
     * Tapping either the date or the time of one end opens the same picker, since it edits date
     * and time together. The flag set first tells the selection callback which end to update.
     */
    @OnClick({R.id.tv_lesson_start_date, R.id.tv_lesson_start_time, R.id.tv_lesson_end_date, R.id.tv_lesson_end_time, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lesson_start_date:
                isStartSelected = true;
                showDatePicker(startTime);
                break;
            case R.id.tv_lesson_start_time:
                isStartSelected = true;
                showDatePicker(startTime);
                break;
            case R.id.tv_lesson_end_date:
                isStartSelected = false;
                showDatePicker(endTime);
                break;
            case R.id.tv_lesson_end_time:
                isStartSelected = false;
                showDatePicker(endTime);
                break;
            // presenter is null until injection in setupComponent has run, and then the tap does
            // nothing.
            case R.id.tv_order:
                if (null != presenter) {
                    presenter.addCourse(buildOrderParams());
                }
                break;
        }
    }

    private void showDatePicker(long time) {
        if (timePicker == null) {
            // The picker shows year, month, day, hour and minute but no seconds, with no unit
            // labels and non-cyclic wheels. The listener reads isStartSelected only when a time is
            // chosen, so this one instance serves both ends.
            timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Splits a "MM月dd日 HH:mm" string at its one space. For example, a choice of 5
                    // March 14:30 gives "03月05日" and "14:30" for the date and time labels.
                    String[] timeDate = (DateUtils.formatDate(date, "MM月dd日 HH:mm")).toString().split(" ");
                    if (isStartSelected) {
                        // The stored value is rebuilt by formatting the chosen date with a full
                        // pattern and parsing that text back to seconds.
                        startTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        tvLessonStartDate.setText(timeDate[0]);
                        tvLessonStartTime.setText(timeDate[1]);
                    } else {
                        endTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        tvLessonEndDate.setText(timeDate[0]);
                        tvLessonEndTime.setText(timeDate[1]);
                    }
                    // After the labels change, the picker closes and the new pair goes to
                    // checkCoachTime.
                    timePicker.dismiss();
                    checkTimeConflict();
                }
            }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("", "", "", "", "", "").isCyclic(false).setDate(DateUtils.toCalendar(time)).build();
        }
        // Each opening moves the wheels to the time of the end being edited, since the cached
        // picker still holds the date it last showed.
        timePicker.setDate(DateUtils.toCalendar(time));
        timePicker.show();
    }

    /**
     * Does nothing when presenter is null; otherwise it sends the current start, end and coach id.
     */
    private void checkTimeConflict() {
        if (null != presenter) {
            presenter.checkCoachTime(buildConflictParams());
        }
    }

    /**
     * coachid comes from getStoredValue("coach_id"), the same key the order request uses.
     */
    private Map<String, Object> buildConflictParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("coachid", getStoredValue("coach_id"));
        return params;
    }

    /**
     * Adds to the conflict keys a fixed "type" and a "Customers" list holding one Item built from
     * the contact's id, name and avatar.
     */
    private Map<String, Object> buildOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("coachid", getStoredValue("coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("type", 501);
        List<Item> members = new ArrayList<>();
        members.add(new Item(contact.getCustomerId(), contact.getCustomer_name(), contact.getCustomer_avatar()));
        params.put("Customers", members);
        return params;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Opens CoachCourseFragment with planId; params is not read.
     */
    @Override
    public void showMapResult(Map<String, Object> params, String planId) {
        startFragment(CoachCourseFragment.newInstance(planId));
    }



    @Override
    public void showContacts(List<ContactEntity> list) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> list, int page) {

    }

    @Override
    public void showLessons(List<LessonEntity> list) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> list) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> list) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> list) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> list) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> list) {

    }

    /**
     * Shows a fixed toast message on the host activity and dismisses nothing.
     */
    @Override
    public void dismissDialog() {
        DensityUtils.showToast(activity, "\u5f53\u524d\u9009\u62e9\u65f6\u95f4\u6bb5\u5df2\u88ab\u5360\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> list) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity relative) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity pointNumEntity) {

    }

    @Override
    public void showCopiedCourse(CopyCourseEntity copied) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity detailEntity) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity entity) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity entities) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> list, String dateTime) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> list, int page) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns the host activity, or null when the fragment is not attached.
     */
    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }
}
