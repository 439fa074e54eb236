/*
 * Shows the start and end date and time of one course plan. newInstance puts the plan id into the
 * fragment arguments, and initData reads it back and asks the injected CoursePresenter to load the
 * course detail. The presenter answers through showCourseBasic, which fills the four text views,
 * or through showEmpty, which closes the page. The other CourseView and BaseView callbacks are
 * left empty, so any data delivered through them is ignored.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract.CourseView;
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

import java.util.List;
import java.util.Map;

public class RestFragment extends BaseFragment<CoursePresenter> implements BaseView, CourseView {
    /**
     * These four text views are written only by showCourseBasic; until it runs they show whatever
     * the layout defines.
     */
    @BindView(R.id.tv_lesson_end_date)
    TextView tvLessonEndDate;
    @BindView(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;
    @BindView(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;
    @BindView(R.id.tv_lesson_start_date)
    TextView tvLessonStartDate;
    /**
     * Set from the arguments in initData and passed to the presenter.
     */
    private String planId;

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The plan id travels in the arguments bundle under the key "planId", which initData reads
     * with the same key; arguments are restored when Android re-creates the fragment, which a
     * constructor parameter would not be.
     */
    public static BaseFragment newInstance(String planId) {
        Bundle args = new Bundle();
        args.putString("planId", planId);
        RestFragment fragment = new RestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the course component from the app-wide component, with this fragment as its view, and
     * injects into this fragment; that injection supplies the presenter that initData calls.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()

                .inject(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Shows the back arrow and takes the title from a string resource.
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.user_rest_title);
    }

    @Override
    public void initData() {
        // Requires the arguments set by newInstance; a fragment created without them gets null
        // from getArguments() and throws here.
        planId = getArguments().getString("planId");
        presenter.loadCourseDetail(planId);
    }

    /**
     * Start and end are read as seconds since the epoch. The dates are shown as two-digit month
     * and day, each followed by its Chinese unit character, and the times as hour and minute, so
     * one course fills all four fields from two timestamps.
     */
    @Override
    public void showCourseBasic(CourseBasicEntity courseBasic) {
        tvLessonStartDate.setText(DateUtils.formatDateWithPattern(courseBasic.getStart(), DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonEndDate.setText(DateUtils.formatDateWithPattern(courseBasic.getEnd(), DateUtils.TimeUnit.SECONDS, "MM月dd日"));
        tvLessonStartTime.setText(DateUtils.formatHourMinuteOf(courseBasic.getStart(), DateUtils.TimeUnit.SECONDS));
        tvLessonEndTime.setText(DateUtils.formatHourMinuteOf(courseBasic.getEnd(), DateUtils.TimeUnit.SECONDS));
    }

    /***********************这些方法不需要实现***************************************/

    @Override
    public void showQuickCourses(List<QuickCourseEntity> list) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int page) {

    }

    @Override
    public void showMapResult(Map<String, Object> courses, String dateStr) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> courseOrders) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courses, String time) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int page) {

    }

    @Override
    public void showCopiedCourse(CopyCourseEntity entity) {

    }

    @Override
    public void showContacts(List<ContactEntity> contacts) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> members) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> members) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity pointNumEntity) {

    }

    @Override
    public void showEmpty() {

        // With no course detail there is nothing to show, so the page is closed.
        finishActivity();
    }

    @Override
    public void showWeekCourses(CourseWeekEntity courseWeek) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity coachRelativeEntity) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showLessons(List<LessonEntity> lessons){

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> lessonActions) {

    }

    @Override
    public void onRestoreState(@Nullable Bundle state) {

    }

    /**
     * Errors from loading are ignored, so the four fields keep their layout text.
     */
    @Override
    public void showError(@NonNull String message) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetailEntity) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> actions) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The view ids in this layout are the ones that RestFragment_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rest;
    }

    /**
     * No loading indicator is shown on this screen, whether loading starts or ends.
     */
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void onConfirm() {

    }
}
