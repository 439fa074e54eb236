/*
 * Screen where a coach answers a course booking. newInstance stores the booking as a serializable
 * argument, and initView reads it back to fill the title, date and time, treating start and end as
 * seconds. Pressing refuse or accept records the choice in accepted. It then sends the booking
 * times, the coach id and a status to CoursePresenter.submitCourse. When showLoading is later
 * called, the screen either replaces itself with the booked course or pops; every other CourseView
 * callback here is empty.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教练收到的课程预约
 */
public class CourseOrderFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView {

    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Set in initView and read by both onViewClicked and showLoading, so those two depend on
     * initView having run with a non-null booking.
     */
    private CourseOrderEntity order;

    /**
     * Remembers which button was pressed last, so showLoading can choose where to go. It stays
     * false until accept is pressed.
     */
    private boolean accepted = false;

    public static BaseFragment newInstance(CourseOrderEntity order) {
        Bundle b = new Bundle();
        // The key "data" must match the key initView reads back.
        b.putSerializable("data", order);
        CourseOrderFragment fragment = new CourseOrderFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the course component with this fragment as its view and injects it; this is what
        // sets the mPresenter used in onViewClicked.
        DaggerCourseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_course_order_ar;
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The submit's text result is ignored; the screen reacts only through showLoading.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void initView() {
        order = (CourseOrderEntity) getArguments().getSerializable("data");
        if (order != null) {
            tvOrderTitle.setText(ViewUtils.emptyIfNull(order.getCustomerName()) + "的课程预约");
            // The date line uses only start. The time line joins the hour-minute text of start and
            // end with a hyphen, so a booking that crosses midnight still shows just the start
            // day.
            tvOrderDate.setText(DateUtils.formatDateWithPattern(order.getStart(), DateUtils.TimeUnit.SECONDS, "yyyy.MM.dd"));
            tvOrderTime.setText(DateUtils.formatHourMinuteOf(order.getStart(), DateUtils.TimeUnit.SECONDS)
                    + "-" + DateUtils.formatHourMinuteOf(order.getEnd(), DateUtils.TimeUnit.SECONDS));
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setShowBack(true);
        titleBar.setTitle(R.string.course_order_title);
        titleBar.setRightText(R.string.user_null);
    }

    @OnClick({R.id.rl_order_refuse, R.id.rl_order_accept})
    public void onViewClicked(View view) {
        // A fresh map is built on every click. Start and End are copied unchanged from the
        // booking, and CoachId is the stored coach_id preference.
        Map<String, Object> param = new HashMap<>();
        param.put("Start", order.getStart());
        param.put("End", order.getEnd());
        param.put("CoachId", getPreference("coach_id"));
        switch (view.getId()) {
            case R.id.rl_order_refuse:
                // Status 2 is sent for refuse and 1 for accept. accepted is set before
                // submitCourse, so it already holds the right value when showLoading is called.
                param.put("status", 2);
                accepted = false;
                mPresenter.submitCourse(order.getId(), param);
                break;
            case R.id.rl_order_accept:
                param.put("status", 1);
                accepted = true;
                mPresenter.submitCourse(order.getId(), param);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Branches on the last button pressed. An accepted order opens CoachCourseFragment with
        // the order's plan id; otherwise pop() runs.
        if (accepted) {
            // startWithPop opens the course screen and removes this one, so going back from the
            // course does not return to the answered booking.
            startWithPop(CoachCourseFragment.newInstance(order.getPlanId()));
        } else {
            pop();
        }
    }

    /**
     * The callbacks from here to the end do nothing on this screen; only showLoading reacts to the
     * presenter.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int total) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int total) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity entity) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity entity) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity entity) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> courses) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> courses) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity entity) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> courses) {

    }

    @Override
    public void showLessons(List<LessonEntity> entities) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> lessonAction) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courses, String date) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> courses) {

    }

    /**
     * Booking lists are not shown here; this screen handles the single booking passed in its
     * arguments.
     */
    @Override
    public void showCourseOrders(List<CourseOrderEntity> courses) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContacts(List<ContactEntity> courses) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity entity) {

    }

    @Override
    public void showMapResult(Map<String, Object> response, String address) {

    }

    @Override
    public void showCopiedCourse(CopyCourseEntity response) {

    }
}
