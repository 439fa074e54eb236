/*
 * Shows one week's course timetable for the coach, with completed and total counts, a progress bar
 * and a grid of recommended members. initViews reads the week from the arguments, works out the
 * week's start in seconds, and asks the presenter for recommended members and the week's courses.
 * The presenter answers through showCoursesByTime and showRecommendMembers, while most other view
 * callbacks are left empty. Tapping an empty slot opens a time dialog whose confirm calls
 * addCourse, and showMapResult draws the new block; tapping a rest block opens a dialog whose
 * cancel deletes it. The courses field and the quickCoursePending flag are shared between these
 * callbacks and the result of the quick course screen.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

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
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter2;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CourseRestDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.LessonTimeDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseDetailView;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseHeaderView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页面的周课程详情，点击课表中的课程进入CoachCourseFragment
 */
public class MainCourseDetailFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView, LessonTimeDialog.OnLessonConfirmListener, CourseRestDialog.OnRestCancelListener, SelectMemberHolder.MemberActionListener, MyWeekCourseDetailView.onCourseClickListener {

    @BindView(R.id.view_course)
    MyWeekCourseDetailView viewCourse;
    @BindView(R.id.tv_week_course_complate_num)
    MyNumBoldTextView tvWeekCourseComplateNum; //完成课次
    @BindView(R.id.tv_week_course_totle_num)
    MyNumBoldTextView tvWeekCourseTotleNum;// 总课次
    @BindView(R.id.pb_week_course)
    ProgressBar pbWeekCourse;
    @BindView(R.id.rv_course_member)
    RecyclerView rvCourseMember;
    @BindView(R.id.ll_command_member)
    LinearLayout mLlCommandMember;
    @BindView(R.id.mhv_course)
    MyWeekCourseHeaderView mhvCourse;
    @BindView(R.id.tv_active_member_tip)
    TextView tvActiveTip;
    @BindView(R.id.tv_toolbar_title)
    MyNumBoldTextView tvToolbarTitle;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    /**
     * Backing list handed to the member adapter; showRecommendMembers fills the adapter through
     * setContacts.
     */
    private List<ContactEntity> members;
    private SelectMemberAdapter2 memberAdapter;
    private int week;

    private String timestamp; //本周第一天日期

    /**
     * Set by onConfirm; showMapResult and dismissDialog read it to pick the toast and to decide
     * whether the new entry becomes a rest block or a course.
     */
    private boolean isRest;

    /**
     * Start of the shown week in seconds, set once in initViews and passed to the week views each
     * time they are filled.
     */
    private long weekStartTime;

    /**
     * Id of the entry last cancelled in onCancel; showEmpty uses it to remove that block from the
     * week view.
     */
    private String courseId;

    @BindView(R.id.iv_main_msg)
    ImageView ivMsg;

    //打开新的忙式活动页面时存储周一到周日的每天的课程
    private ArrayList<CourseEntity> courses;

    /**
     * @param timestamp 本周第一天
     * @param week      属于第几个自然周
     */
    public static BaseFragment newInstance(String timestamp, int week, ArrayList<CourseEntity> courseDayDatas) {
        // The keys written here, including the spelling timestemp, must match the keys read in
        // initViews.
        Bundle bundle = new Bundle();
        bundle.putString("timestemp", timestamp);
        bundle.putInt("week", week);
        bundle.putParcelableArrayList("data", courseDayDatas);
        MainCourseDetailFragment fragment = new MainCourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * True from opening the quick course screen until its result arrives, or until a course is
     * added or opened. While it is true, onActionBarSetup skips reloading the week, so the courses
     * handed back are not replaced.
     */
    private boolean quickCoursePending = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this fragment as its view; later calls rely on presenter
        // being set, and each call site still checks it for null.
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void setupMemberList() {
        members = new ArrayList<>();
        // Six members per row; the adapter shares the members list created just above.
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        memberAdapter = new SelectMemberAdapter2(context, members, 1, this);
        rvCourseMember.setLayoutManager(manager);
        rvCourseMember.addItemDecoration(
                new LinearDividerDecoration(
                        DensityUtils.dp2px(context, 4f), 0));
        rvCourseMember.setAdapter(memberAdapter);
    }

    private void updateMessageIcon() {
        // The icon shows only when the stored int under quick_course_img is exactly -1; any other
        // value hides it.
        if (StorageUtils.getInt(context, "quick_course_img") == -1) {
            ViewUtils.setVisibility(ivMsg, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(ivMsg, View.GONE);
        }
    }

    @Override
    public void initViews() {
        viewCourse.setmListener(MainCourseDetailFragment.this);
        week = getArguments().getInt("week");
        timestamp = getArguments().getString("timestemp");
        // The habit setting switches to the habit-based week range. Either range comes back as a
        // start~end string, and only the start date, parsed as yyyy-MM-dd, is kept as seconds.
        if (StorageUtils.isLocal(context, "habit")) {
            String day1 = DateUtils.getHabitWeekRange(context, week);
            weekStartTime = DateUtils.parseToSeconds(day1.split("~")[0], "yyyy-MM-dd");
        } else {
            //本周星期一起始时间
            String day1 = DateUtils.getWeekRange(week);
            //周一00:00:00
            weekStartTime = DateUtils.parseToSeconds(day1.split("~")[0], "yyyy-MM-dd");
        }
        String weekCount = StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekTitle(context, week) : DateUtils.getWeekTitle(week);
        ViewUtils.setText(tvToolbarTitle, weekCount);
        // Courses handed in by newInstance; showCoursesByTime and the quick course result later
        // replace this list.
        courses = getArguments().getParcelableArrayList("data");
        // Both branches give the header the week's dates before any request returns.
        if (!ViewUtils.isListEmpty(courses)) {
            if (mhvCourse != null) mhvCourse.setTitleDateDatas(weekStartTime);
            if (viewCourse != null) viewCourse.setmCourseDayDatas(new ArrayList<>(), weekStartTime);
        } else {
            if (mhvCourse != null) mhvCourse.setTitleDateDatas(weekStartTime);
            if (viewCourse != null) viewCourse.setTitleDateDatas(weekStartTime);
        }
        setupMemberList();

        // Loading starts before the two requests; showCoursesByTime dismisses it when the week
        // arrives.
        startLoading();
        if (!TextUtils.isEmpty(timestamp) && presenter != null) {
            presenter.getRecommendMembers(getStoredValue("coach_id"));
            presenter.requestWeekCourses(getStoredValue("coach_id"), timestamp);
        }
    }


    @Override
    public void startLoading() {
        if (loadingDialog != null) loadingDialog.startLoading();
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null) loadingDialog.stopLoading();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Runs again whenever the toolbar is set up, so the title, message icon and member suggestions
     * are refreshed each time. The week is reloaded too, unless a quick course result is still
     * awaited.
     */
    @Override
    public void onActionBarSetup() {
        super.onActionBarSetup();
        updateMessageIcon();
        actionBarHelper.setVisible(false);
        statusBarHelper.apply();
        //更新日历周数
        String weekCount = (StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekTitle(context, week) : DateUtils.getWeekTitle(week));
        ViewUtils.setText(tvToolbarTitle, weekCount);
        if (!TextUtils.isEmpty(timestamp) && presenter != null) {
            presenter.getRecommendMembers(getStoredValue("coach_id"));
            if (!quickCoursePending) presenter.requestWeekCourses(getStoredValue("coach_id"), timestamp);
        }
    }


    @OnClick({R.id.fl_quick_course, R.id.iv_toolbar_func, R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                pop();
                break;
            case R.id.iv_toolbar_func:
                ViewUtils.trackEvent(context, "weekview_share");
                showWeekPicker();
                break;
            // Marks the quick course screen as pending before opening it with the current courses;
            // its answer arrives in onActivityResult under REQUEST_QUICK_COURSE.
            case R.id.fl_quick_course:
                quickCoursePending = true;
                extraTransaction()
                        .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                        .startForResult(QuickCourseFragment.newInstance(timestamp, week, courses), REQUEST_QUICK_COURSE);
                break;
        }
    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int page) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> quickCourses) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int page) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courses, String timestamp) {
        // The loading bar is dismissed even when the view has already been unbound and the method
        // returns early.
        dismissLoading();
        if (viewCourse == null) return;
        //刷新缓存
        this.courses = (ArrayList<CourseEntity>) courses;
        int accomplishCount = 0;
        int totalCount = 0;
        if (!ViewUtils.isListEmpty(courses)) {
            for (CourseEntity course : courses) {
                // Types 530 and 531 are the rest blocks made in showMapResult, and type 0 is also
                // excluded, so only the other types count. For example, five such courses with two
                // at status 3 give 2 of 5.
                if (course.getType() != 530 && course.getType() != 531 && course.getType() != 0) {
                    totalCount += 1;
                    //status 1:待上课  2:进行中  3:已完成
                    if (course.getStatus() == 3)
                        accomplishCount++;
                }
            }
        }
        if (tvWeekCourseComplateNum != null && tvWeekCourseTotleNum != null) {
            ViewUtils.setText(tvWeekCourseComplateNum, String.valueOf(accomplishCount));
            ViewUtils.setText(tvWeekCourseTotleNum, String.valueOf(totalCount));
        }
        if (pbWeekCourse != null) {
            // With nothing counted, the empty drawable is shown and max and progress keep their
            // old values. Otherwise max is the total and progress the completed count, e.g. max 5
            // and progress 2.
            if (totalCount == 0 && accomplishCount == 0) {
                if (context != null)
                    pbWeekCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_progress_empty_bg));
            } else {
                if (context != null)
                    pbWeekCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_day_week_progress_bg));
                pbWeekCourse.setMax(totalCount);
                pbWeekCourse.setProgress(accomplishCount);
            }
        }
        // A null or empty list is passed on as a fresh empty list, so the view never receives
        // null.
        if (ViewUtils.isListEmpty(courses))
            viewCourse.setmCourseDayDatas(new ArrayList<>(), weekStartTime);
        else viewCourse.setmCourseDayDatas(courses, weekStartTime);
    }

    @Override
    public void showLessons(List<LessonEntity> lessons) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> actions) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actions) {

    }


    /*课程动作回调，新增课程Result*/
    @Override
    public void showMapResult(Map<String, Object> result, String courseId) {
        // The new block is built locally from the request's start and end, which the map must hold
        // as Long seconds; a missing key fails when it is unboxed.
        CourseEntity entity = new CourseEntity();
        entity.setStart((Long) result.get("start"));
        entity.setEnd((Long) result.get("end"));
        entity.setCoachId(getStoredValue("coach_id"));
        entity.setId(courseId);
        // A course gets type 501 and a status from the current time. For example, with start 1000
        // and end 4600, now 2000 gives 2, now 5000 gives 3 and now 500 gives 1.
        if (!isRest) {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_add_course));
            entity.setType(501);
            long currentTime = System.currentTimeMillis() / 1000;
            //当前的时间戳在课程时间内，代表进行中
            if ((Long) result.get("end") >= currentTime && (Long) result.get("start") <= currentTime)
                entity.setStatus(2);
                //当前的时间戳超出了课程的结束时间，代表已完成
            else if ((Long) result.get("end") < currentTime)
                entity.setStatus(3);
                //当前的时间戳在课程开始之前，代表待上课
            else entity.setStatus(1);
            viewCourse.addCourse(entity);
            // Adding a course clears the pending flag and opens the course editor for the new id.
            quickCoursePending = false;
            launchForResult(AddCourseFragment.newInstance(courseId), REQUEST_ADD_COURSE);
        } else {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_dadd_rest));
            // A rest block is typed 530 if its end has already passed and 531 otherwise; these are
            // the types the week totals skip.
            entity.setType(System.currentTimeMillis() / 1000 > (long) result.get("end") ? 530 : 531);
            viewCourse.addCourse(entity);
        }
    }

    @Override
    public void dismissDialog() {
        // Picks the no-time toast for a rest or a course from the flag set by the last confirm.
        if (isRest)
            ToastHelper.getInstance().showToastContent(1, 8, getString(R.string.str_toast_rest_no_time));
        else
            ToastHelper.getInstance().showToastContent(1, 8, getString(R.string.str_toast_course_no_time));
    }

    @Override
    public void showEmpty() {
        // Removes the block whose id onCancel stored.
        if (viewCourse != null) viewCourse.delCourseById(this.courseId);
    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> members) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> recommendMembers) {
        if (ViewUtils.isListEmpty(recommendMembers)) {
            ViewUtils.setVisibility(mLlCommandMember, View.GONE);
        } else {
            ViewUtils.setVisibility(mLlCommandMember, View.VISIBLE);
            // The tip shows how many members are suggested, and each suggestion becomes a contact
            // with an empty id plus its name and avatar.
            ViewUtils.setText(tvActiveTip, String.format(getString(R.string.str_course_command_tip), String.valueOf(recommendMembers.size())));
            List<ContactEntity> contacts = new ArrayList<>();
            for (CourseRecommandMemberEntity entity : recommendMembers) {
                ContactEntity contact = new ContactEntity("", entity.getCustomerName(), entity.getCustomerAvatar());
                contacts.add(contact);
            }
            memberAdapter.setContacts(contacts);
        }

    }

    @Override
    public void onSelectCourse(int day, int startHour, int endHour) {
        ViewUtils.trackEvent(context, "weekview_course_add");
        // Slot hours are counted from the start of the week, e.g. day 2 with hours 9 to 10 gives
        // that start plus 205200 and 208800 seconds.
        long mondayStart = DateUtils.getWeekStartTime(week);
        long start = mondayStart + ((startHour + day * 24) * 60 * 60);
        long end = mondayStart + ((endHour + day * 24) * 60 * 60);
        showTimePicker(start, end);
    }

    @Override
    public void onEditCourse(boolean isDaily, CourseEntity courseEntity) {
        // Rest blocks open the rest dialog; other courses open the course screen for their id and
        // clear the pending flag.
        if (isDaily) {
            ViewUtils.trackEvent(context, "weekview_rest");
            showEditDialog(courseEntity);
        } else {
            ViewUtils.trackEvent(context, "weekview_course");
            quickCoursePending = false;
            CoachCourseFragment fragment = (CoachCourseFragment) CoachCourseFragment.newInstance(courseEntity.getId());
            startForResult(fragment, REQUEST_ADD_COURSE);
        }
    }

    private void showWeekPicker() {
        if (context == null) return;
        SharePosterDialog shareDialog = new SharePosterDialog(context, 30, DateUtils.getWeekDate(week), null);
        ViewUtils.showDialog(shareDialog, getActivity());
    }

    private void showTimePicker(long start, long end) {
        if (context == null) return;
        // The dialog answers through onConfirm with the request body and whether it is a rest.
        LessonTimeDialog dialog = new LessonTimeDialog(context, false, start, end);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshData() {

    }

    private void showEditDialog(CourseEntity courseEntity) {
        if (context == null) return;
        // The dialog answers through onCancel with the entry's id.
        CourseRestDialog dialog = new CourseRestDialog(context, courseEntity);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }


    @Override
    public void onConfirm(Map<String, Object> body, boolean isDaily) {
        // isRest must be set before addCourse, because showMapResult and dismissDialog read it
        // when the answer comes back.
        this.isRest = isDaily;
        if (isRest) ViewUtils.trackEvent(context, "weekview_rest_add");
        if (presenter != null) ((CoursePresenter) presenter).addCourse(body);
    }

    @Override
    public void onCancel(String id) {
        // The id is kept for showEmpty, which drops the block from the view.
        this.courseId = id;
        if (presenter != null) presenter.deleteCourse2(id);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity courseWeek) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity courseBasic) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewUtils.trackEvent(context, "week_view");
    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetail) {

    }


    @Override
    public void showCopiedCourse(CopyCourseEntity copyCourse) {

    }


    @Override
    public void showContacts(List<ContactEntity> contacts) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity relativeEntity) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity pointNumEntity) {

    }


    @Override
    public void onMemberChecked(ContactEntity item, boolean isChecked) {

    }

    @Override
    public void onMemberDelete(ContactEntity item, int position) {

    }


    @Override
    public void showCourseOrders(List<CourseOrderEntity> orders) {

    }


    /**
     * 常规课程创建成功
     */
    public static final int REQUEST_ADD_COURSE = 1;
    public static final int REQUEST_QUICK_COURSE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any quick course answer clears the pending flag, including a cancelled one, so the next
        // toolbar setup reloads the week.
        if (requestCode == REQUEST_QUICK_COURSE) quickCoursePending = false;
        if (requestCode == REQUEST_QUICK_COURSE && resultCode == Activity.RESULT_OK) {
            // On success the bundle must hold the day list as a Serializable under data that can
            // be cast to ArrayList. That list replaces the cached courses and redraws the week.
            List<CourseEntity> courseDayDatas = (List<CourseEntity>) data.getSerializable("data");
            this.courses = (ArrayList<CourseEntity>) courseDayDatas;
            if (viewCourse != null) viewCourse.setmCourseDayDatas(courseDayDatas, weekStartTime);
        }
    }

    @Nullable
    @Override
    public Activity getActivity3() {
        return super.getActivity();
    }

}
