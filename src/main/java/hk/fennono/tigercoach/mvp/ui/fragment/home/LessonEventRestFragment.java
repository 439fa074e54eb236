/*
 * Shows an editable start and end window for a coach, checks the coach's availability for it, and
 * submits it either as a course or as a rest block. Start and end arrive as seconds in the
 * fragment arguments. They are shown as date and clock text and kept in startTime and endTime.
 * Each picker selection overwrites one of them and repeats the availability check through the
 * presenter. The course and rest buttons both call presenter.addCourse with different type values
 * and record the choice in restMode, which showMapResult reads to decide the next screen.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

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

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonEventRestFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView {
    @BindView(R.id.tv_lesson_start_date)
    TextView tvLessonStartDate;
    @BindView(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;
    @BindView(R.id.tv_lesson_end_date)
    TextView tvLessonEndDate;
    @BindView(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;
    /**
     * Start and end of the window in seconds, as DateUtils reads them with TimeUnit.SECONDS. Both
     * go unchanged into every request map.
     */
    private long startTime, endTime;
    /**
     * Built on the first showDatePicker call and reused after that, so one listener serves both
     * ends and relies on editingStart to know which end a selection updates.
     */
    private TimePickerView datePicker;
    /**
     * restMode records which submit button was pressed last so showMapResult can route the result.
     * editingStart tells the shared picker listener whether a selection belongs to the start or
     * the end.
     */
    private boolean restMode = false, editingStart = false;

    /**
     * Stores both times under the keys "start" and "end", which initData reads back. Callers pass
     * seconds, because initData formats the values in that unit.
     */
    public static BaseFragment newInstance(long start, long end) {
        Bundle bundle = new Bundle();
        bundle.putLong("start", start);
        bundle.putLong("end", end);
        BaseFragment fragment = new LessonEventRestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_event_rest;
    }

    /**
     * Builds the course component with this fragment as its view and injects it, which supplies
     * the presenter that initData and onViewClicked call.
     */
    @Override
    public void setupComponent(@NonNull AppComponent component) {
        DaggerCourseComponent.builder().appComponent(component).view(this).build().inject(this);
    }

    /**
     * Needs the arguments bundle that newInstance sets. It fills all four labels from the two
     * stored times, then runs a first availability check so the screen starts from the passed-in
     * window.
     */
    @Override
    public void initData() {
        startTime = getArguments().getLong("start");
        endTime = getArguments().getLong("end");
        tvLessonStartDate.setText(DateUtils.formatDateWithPattern(startTime, DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonEndDate.setText(DateUtils.formatDateWithPattern(endTime, DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonStartTime.setText(DateUtils.formatClock(startTime, DateUtils.TimeUnit.SECONDS));
        tvLessonEndTime.setText(DateUtils.formatClock(endTime, DateUtils.TimeUnit.SECONDS));
        requestRestLessons();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.showBackButton(true);
        toolbar.setTitle(R.string.lesson_course_rest_title);
        toolbar.setRightText(R.string.user_null);
    }

    /**
     * Most CourseView callbacks below have empty bodies, so results delivered to them leave this
     * screen unchanged. The submit result is handled in showMapResult.
     */
    @Override
    public void showCourseMembers(List<CourseMemberEntity> list) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> list) {

    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {
    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int statusCode) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> list, String time) {
    }

    @Override
    public void showCopiedCourse(CopyCourseEntity entity) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity entity) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity entity) {

    }

    @Override
    public void showContacts(List<ContactEntity> list) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> list) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> list) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(@NonNull String message) {

    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> list, int time) {

    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * The date and time labels of one end share a branch, so tapping either opens the picker for
     * that end. The submit branches set restMode before sending the request, so the flag is
     * already in place when the result reaches showMapResult.
     */
    @OnClick({R.id.tv_lesson_course, R.id.tv_lesson_end_date, R.id.tv_lesson_end_time, R.id.tv_lesson_rest, R.id.tv_lesson_start_date, R.id.tv_lesson_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lesson_start_date:
            case R.id.tv_lesson_start_time:
                editingStart = true;
                showDatePicker(startTime);
                break;
            case R.id.tv_lesson_end_date:
            case R.id.tv_lesson_end_time:
                editingStart = false;
                showDatePicker(endTime);
                break;
            case R.id.tv_lesson_course:
                restMode = false;
                presenter.addCourse(buildCourseParams());
                break;
            case R.id.tv_lesson_rest:
                restMode = true;
                presenter.addCourse(buildRestParams());
                break;
        }
    }

    /**
     * The picker is created on the first call with the given time as its date, and every later
     * call just shows the same instance. Its one listener writes to whichever end editingStart
     * names.
     */
    private void showDatePicker(long time) {
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // For a pick of 15 March at 14:30, the pattern yields the date part and
                    // "14:30" separated by one space. dates[0] then fills the date label and
                    // dates[1] fills the time label.
                    String[] dates = DateUtils.formatDate(date, "MM月dd日 HH:mm").toString().split(" ");
                    if (editingStart) {
                        // Formats the Date to a full "yyyy-MM-dd HH:mm:ss" string and parses it
                        // back, so the stored value is in seconds, the same unit the fields
                        // started in.
                        startTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        tvLessonStartDate.setText(dates[0]);
                        tvLessonStartTime.setText(dates[1]);
                    } else {
                        endTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        tvLessonEndDate.setText(dates[0]);
                        tvLessonEndTime.setText(dates[1]);
                    }
                    datePicker.dismiss();
                    // After one end changes, the availability check is sent again with the updated
                    // window.
                    requestRestLessons();
                }
            }).setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒，控制选择效果
                    .setLabel("", "", "", "", "", "")//分别对应年月日时分秒单位，显示的单位名称
                    .isCyclic(false)
                    .setDate(DateUtils.toCalendar(time)).build();
        }
        datePicker.show();
    }

    /**
     * Sends the current window to the presenter's coach-time check. It runs on first load and
     * after each picker selection.
     */
    private void requestRestLessons() {
        presenter.checkCoachTime(buildLessonParams());
    }

    /**
     * Holds the shared keys: start and end in seconds, and coachid taken from the cache under
     * "coach_id". The course and rest maps add a type on top of these.
     */
    private Map<String, Object> buildLessonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("coachid", getCache("coach_id"));
        return params;
    }

    private Map<String, Object> buildCourseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("coachid", getCache("coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        // The type value is the only difference from buildRestParams (501 here, 503 there). It is
        // the only thing that tells the two submit buttons apart in the request.
        params.put("type", 501);
        return params;
    }

    private Map<String, Object> buildRestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("coachid", getCache("coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("type", 503);
        return params;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void handleBundle(@Nullable Bundle arguments) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> list) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity entity) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> list) {

    }

    /**
     * Routes by restMode. restMode stays false until the rest button is pressed, so any result
     * that arrives before a submit takes the course branch, which passes dialogTip on to
     * CoachCourseFragment.
     */
    @Override
    public void showMapResult(Map<String, Object> entity, String dialogTip) {
        if (restMode) {
            startRestPage();
        } else {
            start(CoachCourseFragment.newInstance(dialogTip));
        }
    }

    @Override
    public void showCourseBasic(CourseBasicEntity entity) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity entity) {

    }
}
