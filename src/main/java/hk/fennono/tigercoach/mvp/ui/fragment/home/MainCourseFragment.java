/*
 * Runs the home course tab: a strip of pending appointment orders, today's course timeline, a
 * horizontally paged strip of weekly course cards with progress counters, and a news card with
 * quick reaction buttons. initView builds the three lists and calls refreshData2, which fires the
 * presenter requests; results come back through the CourseContract.CourseView callbacks, which
 * fill the adapters, counters and progress bars. weekOffset, lastSnapPosition and isForward are
 * shared by the week snap helper, the paging callbacks and the back-to-current-week button, so
 * they must be changed together. isRestMode and isAcceptAction record which dialog action is
 * pending, so the later result callbacks pick the matching toast and analytics event.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter.OnItemClickListener;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.dto.NewsCommentDto;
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
import hk.fennono.tigercoach.mvp.mode.entity.WeekCourseEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.CoursePosAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.MainCourseHandleAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.MainCourseWeekAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CourseOrderDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.CourseRestDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.LessonTimeDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsListFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.snap.CenterSnapHelper;
import hk.fennono.tigercoach.mvp.ui.view.MyDayCourseView;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyTextBoldTextView;
import hk.fennono.tigercoach.mvp.ui.callback.OnScrollToTopListener;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the listeners of the order, rest and add-lesson dialogs it opens, so those dialogs
 * report back here, and OnScrollToTopListener so the host can force a full reload.
 */
public class MainCourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView, OnScrollToTopListener, LessonTimeDialog.OnLessonConfirmListener, CourseOrderDialog.OnOrderActionListener, CourseRestDialog.OnRestCancelListener, MyDayCourseView.onDayCourseItemClickListener {
    @BindView(R.id.tv_week_date)
    TextView tvWeekDate;
    @BindView(R.id.tv_week_title)
    TextView tvWeekTitle;
    @BindView(R.id.tv_handle_title)
    TextView tvHandleTitle;
    /**
     * Today's completed and total course counters, filled by the "day" branch of
     * showCoursesByTime.
     */
    @BindView(R.id.tv_day_course_complate_num)
    MyNumBoldTextView tvDayCourseComplateNum;
    @BindView(R.id.tv_day_course_totle_num)
    MyNumBoldTextView tvDayCourseTotleNum;
    @BindView(R.id.tv_day_date)
    TextView tvDayDate;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;

    /**
     * Horizontal list of pending orders, backed by handleOrders through handleAdapter.
     */
    @BindView(R.id.rv_main_course_handle)
    RecyclerView rvMainCourseHandle;
    /**
     * Today's timeline, backed by dayPosDtos through dayAdapter and scrolled by dayLayoutManager.
     */
    @BindView(R.id.rv_main_course_day)
    RecyclerView rvMainCourseDay;
    /**
     * Week cards, one per week offset, paged one card at a time by the PagerSnapHelper in
     * initWeekList.
     */
    @BindView(R.id.rv_main_course_week)
    RecyclerView rvMainCourseWeek;
    @BindView(R.id.tv_handle_num)
    TextView tvHandNum;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_day_course)
    LinearLayout mFlDayCourse;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_handle_title)
    LinearLayout llHandTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_news_bg)
    ImageView ivNewsBg;
    @BindView(R.id.tv_tiger_content)
    MyTextBoldTextView tvTigerContent;
    @BindView(R.id.tv_no_believe)
    TextView tvNoBelieve;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_tiger_sign)
    TextView tvTigerSign;
    /**
     * Panel shown while there are pending orders; showHasCourse and hideCourseViews toggle it.
     */
    @BindView(R.id.rl_has_course)
    RelativeLayout rlHasCourse;

    @BindView(R.id.rl_handled_course)
    RelativeLayout rlHandledCourse;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.rl_news)
    FrameLayout rlNews;

    @BindView(R.id.pb_week_course)
    ProgressBar pbWeekCourse;
    @BindView(R.id.pb_day_course)
    ProgressBar pbDayCourse;
    /**
     * This week's completed and total counters, filled by updateWeekProgress.
     */
    @BindView(R.id.tv_week_course_complate_num)
    MyNumBoldTextView tvWeekCourseComplateNum;
    @BindView(R.id.tv_week_course_totle_num)
    MyNumBoldTextView tvWeekCourseTotleNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Shown instead of mFlDayCourse when today's course list is empty.
     */
    @BindView(R.id.rl_day_course_empty)
    RelativeLayout mRlDayCourseEmpty;
    @BindView(R.id.tv_day_title)
    MyNumBoldTextView tvDayTitle;

    /**
     * The Bundle is empty, and no arguments are read back from it.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        MainCourseFragment fragment = new MainCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when the fragment is not attached.
     */
    @Nullable
    @Override
    public Activity getAttachedActivity() {
        return super.getActivity();
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter here, and later code checks presenter for null before each
        // call.
        DaggerCourseComponent.builder()
                .appComponent(appComponent)
                .view(this).build()
                .inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * Both order panels start hidden, and stay hidden until showCourseOrders receives a non-empty
     * list.
     */
    @Override
    public void initData() {
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        hideCourseViews();
    }

    private void vibrate() {
        // Android vibration pattern: wait 10 ms, then vibrate 100 ms; the -1 repeat index plays it
        // once. It runs each time the week strip snaps to a new card.
        long[] pattern = {10, 100};
        if (vibrator != null) {
            vibrator.vibrate(pattern, -1);
        }
    }

    private void showHandledCourse() {
        ViewUtils.setVisibility(rlHasCourse, View.GONE);
        ViewUtils.setVisibility(rlHandledCourse, View.VISIBLE);
    }

    private void showHasCourse() {
        ViewUtils.setVisibility(rlHasCourse, View.VISIBLE);
        ViewUtils.setVisibility(rlHandledCourse, View.GONE);
    }

    /**
     * Cancelling and clearing the vibrator makes any later vibrate() call a no-op.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Used when there are no pending orders, or when the last one has been handled.
     */
    private void hideCourseViews() {
        ViewUtils.setVisibility(rlHasCourse, View.GONE);
        ViewUtils.setVisibility(rlHandledCourse, View.GONE);
    }

    /**
     * Kept as a field so showCoursesByTime can scroll the timeline to the course in progress.
     */
    LinearLayoutManager dayLayoutManager;
    private MainCourseWeekAdapter weekAdapter;
    private LinearLayoutManager weekLayoutManager;
    private MainCourseHandleAdapter handleAdapter;
    private CoursePosAdapter dayAdapter;

    /**
     * Rebuilt from scratch by showWeekCourses; paging then adds cards through the adapter's
     * addFirst/addLast.
     */
    private List<WeekCourseEntity> weekList;
    private List<CourseOrderEntity> handleOrders;
    private List<CourseEntity> dayCourses;
    private List<NewsCommentDto> newsComments;
    /**
     * Each entry pairs an index into dayCourses with the entity shown, so a click can be mapped
     * back to the full course.
     */
    private List<CoursePosDto> dayPosDtos;
    private String currentNewsId;
    private boolean newsCollected;
    private int itemPadding;
    private Vibrator vibrator;
    /**
     * Adapter position of the order whose dialog is open; -1 means none.
     */
    private int selectedHandlePos = -1;
    /**
     * Weeks away from the current week. Positive values are earlier weeks, because requests
     * subtract weekOffset weeks from now; the initial cards run from 2 (two weeks ago) down to -2.
     */
    private int weekOffset = 0;
    /**
     * Lets onVisible skip its refresh the first time, because initView has already loaded
     * everything.
     */
    private boolean isFirstLoad = true;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Left offset that centers a 349 dp week card. Example: a 1080 px wide screen at density 3
        // gives (1080 - 1047) / 2 = 16 px.
        itemPadding = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 349.0F)) / 2;
        weekList = new ArrayList<>();
        handleOrders = new ArrayList<>();
        dayCourses = new ArrayList<>();
        dayCourses = new ArrayList<>();
        // Today's date as a month-and-day label above the timeline.
        tvDayDate.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "M月d日"));
        initHandleList();
        initDayList();
        initWeekList();

        // Only the first view creation triggers the full load; later visibility changes go through
        // onVisible.
        if (presenter != null) {
            refreshData2();
        }
        isFirstLoad = false;
    }

    /**
     * Adapter position of the last week card snapped to; -1000 means none yet. Prepending a card
     * shifts it by one.
     */
    private int lastSnapPosition = -1000;

    /**
     * Called after the week strip is rebuilt, so the state matches the current week sitting at
     * index 2.
     */
    private void resetWeekState() {
        weekOffset = 0;
        lastSnapPosition = -1000;
        isForward = true;
        updateWeekTitle();
    }

    /**
     * Full reload: the parent's loading indicator, the coach info, pending orders, today's
     * courses, the three-week-range week strip and the news card. showWeekCourses dismisses the
     * parent loading indicator when the week data arrives.
     */
    private void refreshData2() {

        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showLoading2();
        }
        requestCoachInfo();

        cancelLoading();
        // Pending orders are delivered to showCourseOrders.
        presenter.getOrdersByStatus(getCache("coach_id"), "pending");
        // Results arrive in the "day" branch of showCoursesByTime.
        presenter.getCoursesByTime(getCache("coach_id"), "day");
        presenter.getWeekCourses(getCache("coach_id"));
        presenter.getNewsDetail();
    }

    /**
     * A cached "news_show" of "false" hides the news card. An empty cache value leaves the card as
     * it is, and Boolean.valueOf yields true only for "true", ignoring case.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!TextUtils.isEmpty(getCache("news_show")) && !Boolean.valueOf(getCache("news_show"))) {
            ViewUtils.setVisibility(rlNews, View.GONE);
        }

        // After the first load, returning to the tab refreshes only when one of the refresh cache
        // flags is set.
        if (!isFirstLoad) {
            refreshWeekCourses(weekOffset);
        }
    }

    /**
     * Light refresh driven by cache flags that other screens set. "course_setting_refresh" wins
     * and reloads today plus the whole week strip; otherwise "course_refresh" reloads today and
     * just the card for the given offset. Each flag is written back to "false" before its
     * requests, so one set flag causes one refresh. The parameter shadows the field, which the
     * date label still reads.
     */
    private void refreshWeekCourses(int weekOffset) {
        if (presenter == null) return;
        requestCoachInfo();
        presenter.getOrdersByStatus(getCache("coach_id"), "pending");
        if (Boolean.valueOf(getCache("course_setting_refresh"))) {
            putCache("course_setting_refresh", "false");
            // Habit users get a habit-aware week range; everyone else gets the plain range.
            tvWeekDate.setText(StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekRange(context, this.weekOffset) : DateUtils.getWeekRange(this.weekOffset));
            presenter.getCoursesByTime(getCache("coach_id"), "day");
            presenter.getWeekCourses(getCache("coach_id"));
        } else if (Boolean.valueOf(getCache("course_refresh"))) {
            /**
             * WeekOffset 偏移周数，为负数：前推，为正数：后推
             */
            putCache("course_refresh", "false");
            presenter.getCoursesByTime(getCache("coach_id"), "day");
            // The reloaded week replaces the data of its existing card in showMoreCourses.
            requestWeekCourses(weekOffset);
        }
    }

    /**
     * Loading feedback for this screen goes through the parent HomeFragment; this contract hook
     * does nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Clears any loading state held by the presenter before refreshData2 starts its requests.
     */
    private void cancelLoading() {
        if (presenter != null) {
            presenter.stopLoading();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onToast(@Nullable Bundle bundle) {

    }

    /**
     * These contract callbacks have no effect on this screen.
     */
    @Override
    public void showContacts(List<ContactEntity> contactEntities) {

    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> lessonActionEntities) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> courseActionEntities) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> courseMemberEntities) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> courseRecommandMemberEntities) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> quickCourseEntities) {

    }


    /**
     * Sets up the week strip. The overridden snap helper turns each fling into a week change, and
     * it requests another week when the strip is close to either end.
     */
    private void initWeekList() {
        weekLayoutManager = new LinearLayoutManager(context);
        weekAdapter = new MainCourseWeekAdapter(context, weekList);
        weekLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainCourseWeek.setLayoutManager(weekLayoutManager);
        rvMainCourseWeek.setAdapter(weekAdapter);

        PagerSnapHelper snapHelper2 = new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // A fling that lands on the card already snapped to changes nothing: no vibration
                // and no offset change.
                int pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (lastSnapPosition != -1000 && pos == lastSnapPosition) return pos;
                vibrate();

                // 根据滑动方向调整偏移周数，接近两端时加载更多
                if (velocityX < 0) {
                    weekOffset++;
                    // When one or no older card remains before the visible ones, the next older
                    // week is fetched. Its timestamp is now minus (weekOffset + 2) weeks in
                    // seconds (604800 s per week), and showCoursesByPage prepends it as offset
                    // weekOffset + 2.
                    if (weekLayoutManager.findFirstVisibleItemPosition() <= 1) {
                        isForward = true;
                        ViewUtils.trackEvent(context, "week_previous");
                        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                            ((HomeFragment) getParentFragment()).showLoading2();
                        }
                        presenter.getCoursesByPage(getCache("coach_id"), String.valueOf((System.currentTimeMillis() / 1000) - (weekOffset + 2) * 60 * 60 * 24 * 7), weekOffset);
                    }
                } else if (velocityX > 0) {
                    weekOffset--;
                    // Mirror case toward newer weeks: near the end of the list, offset weekOffset
                    // - 2 is fetched and appended.
                    if (weekLayoutManager.findLastVisibleItemPosition() >= weekAdapter.getItemCount() - 2) {
                        isForward = false;
                        ViewUtils.trackEvent(context, "week_next");
                        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                            ((HomeFragment) getParentFragment()).showLoading2();
                        }
                        presenter.getCoursesByPage(getCache("coach_id"), String.valueOf((System.currentTimeMillis() / 1000) - (weekOffset - 2) * 60 * 60 * 24 * 7), weekOffset);
                    }
                }
                // Refreshes the title, date and progress for the new offset before returning the
                // target.
                updateWeekTitle();

                // Recorded so that a repeated fling to the same card is ignored by the check
                // above.
                lastSnapPosition = pos;
                return pos;

            }

            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        snapHelper2.attachToRecyclerView(rvMainCourseWeek);

        //item点击事件
        weekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                startFragment(MainCourseDetailFragment.newInstance(String.valueOf((System.currentTimeMillis() / 1000) - weekOffset * 60 * 60 * 24 * 7), weekOffset, (ArrayList<CourseEntity>) ((WeekCourseEntity) data).getmWeekDatas()));
            }
        });
    }

    /**
     * 请求偏移周的课程
     *
     * @param weeks 偏移的周数
     */
    private void requestWeekCourses(int weeks) {
        // Example: weeks = -1 gives now + 604800 s, next week's card. The result lands in
        // showMoreCourses.
        if (presenter != null) {
            presenter.getMoreCourses(getCache("coach_id"), String.valueOf((System.currentTimeMillis() / 1000) - weeks * 60 * 60 * 24 * 7), weeks);
        }
    }

    /**
     * 顶部显示不同周
     *
     */
    private void updateWeekTitle() {
        // Current week: the "current week" title plus its date range, with the back button hidden.
        // Any other week: the range moves into the title, the date is hidden and the back button
        // shows. A null title view means the views are gone, so it stops there.
        updateWeekProgress();
        if (weekOffset == 0) {//当前周
            ViewUtils.setVisibility(tvWeekTitle, View.VISIBLE);
            ViewUtils.setVisibility(tvWeekDate, View.VISIBLE);
            ViewUtils.setVisibility(rl_back, View.GONE);
            if (tvWeekTitle != null) {
                tvWeekTitle.setText(getString(R.string.str_curr_week));
            } else {
                return;
            }
            tvWeekDate.setText(StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekRange(context, weekOffset) : DateUtils.getWeekRange(weekOffset));
            tvWeekTitle.setClickable(false);
        } else {
            ViewUtils.setVisibility(tvWeekTitle, View.VISIBLE);
            ViewUtils.setVisibility(tvWeekDate, View.GONE);
            ViewUtils.setVisibility(rl_back, View.VISIBLE);
            if (tvWeekTitle != null) {
                tvWeekTitle.setText(StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekRange(context, this.weekOffset) : DateUtils.getWeekRange(this.weekOffset));
            } else {
                return;
            }
            // Setting a listener makes the title clickable again after the current-week branch
            // disabled it; the click itself does nothing.
            tvWeekTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * 顶部周进度
     */
    private void updateWeekProgress() {
        // Counts the courses on the card whose scroll weeks equal weekOffset; if no card matches,
        // both counters show 0.
        if (weekAdapter == null || ViewUtils.isListEmpty(weekAdapter.getData())) return;
        int totleNum = 0;
        int completeNum = 0;
        WeekCourseEntity entityCur = null;
        for (WeekCourseEntity item : weekAdapter.getData()) {
            if (item.getScrollWeeks() == weekOffset) {
                entityCur = item;
                break;
            }
        }

        if (entityCur != null && !ViewUtils.isListEmpty(entityCur.getmWeekDatas())) {
            int firstIndex = 0;
            // Rest entries (530, 531) and empty slots (0) are not counted, and status 3 counts as
            // completed. firstIndex grows only past the skip check, so every leading entry that
            // ended before the week start is dropped. Example: [ended before the start, type 1
            // status 3, type 530, type 2 status 1] gives 1 of 2.
            for (CourseEntity data : entityCur.getmWeekDatas()) {
                //第一个课程已经开始，不统计
                if (firstIndex == 0 && data.getEnd() <= getWeekStartMillis(weekOffset))
                    continue;
                if (data.getType() != 530 && data.getType() != 531 && data.getType() != 0) {
                    totleNum++;
                    if (data.getStatus() == 3) {
                        completeNum++;
                    }
                }
                firstIndex++;

            }
        }

        if (tvDayCourseComplateNum != null && tvDayCourseTotleNum != null) {
            ViewUtils.setText(tvWeekCourseComplateNum, String.valueOf(completeNum));
            ViewUtils.setText(tvWeekCourseTotleNum, String.valueOf(totleNum));
        }

        if (pbWeekCourse != null) {
            // With nothing to count, only the empty drawable is set, and max and progress keep
            // their old values.
            if (totleNum == 0 && completeNum == 0) {//空状态
                if (context != null) {
                    pbWeekCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_progress_empty_bg));
                }
            } else {
                if (context != null) {
                    pbWeekCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_day_week_progress_bg));
                }
                // Example: 1 of 2 fills half the bar.
                pbWeekCourse.setMax(totleNum);
                pbWeekCourse.setProgress(completeNum);
            }

        }
    }

    /**
     * @param weekOffset  偏移量
     */
    private long getWeekStartMillis(int weekOffset) {
        String str;
        if (StorageUtils.isLocal(context, "habit")) {
            str = DateUtils.getHabitWeekRange(context, weekOffset);
        } else {
            str = DateUtils.getWeekRange(weekOffset);
        }
        return DateUtils.parseToSeconds(str.split("~")[0], "yyyy-MM-dd");
    }

    /**
     * Pending orders: horizontal, 8 dp gaps, centered snapping.
     */
    private void initHandleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        handleAdapter = new MainCourseHandleAdapter(context, handleOrders);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainCourseHandle.setLayoutManager(layoutManager);
        rvMainCourseHandle.addItemDecoration(new LinearDividerDecoration(DensityUtils.dp2px(context, 8), LinearLayoutManager.HORIZONTAL));


        rvMainCourseHandle.setAdapter(handleAdapter);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(rvMainCourseHandle);


        handleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                //用于成功后移除
                selectedHandlePos = position;
                CourseOrderEntity entity = (CourseOrderEntity) data;
                // Stored when an order is tapped.
                selectedOrderId = entity.getId();
                showOrderDialog(entity);
            }
        });
    }

    /**
     * Today's timeline: horizontal, centered snapping; the items are replaced in
     * showCoursesByTime.
     */
    private void initDayList() {
        dayPosDtos = new ArrayList<>();
        dayLayoutManager = new LinearLayoutManager(context);
        dayAdapter = new CoursePosAdapter(context, dayPosDtos);
        dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainCourseDay.setLayoutManager(dayLayoutManager);


        rvMainCourseDay.setAdapter(dayAdapter);
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(rvMainCourseDay);

        dayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The dto's pos indexes dayCourses, the full server list, so the click sees the
                // real entry rather than the trimmed first copy.
                CourseEntity entity = dayCourses.get(((CoursePosDto) data).getPos());
                //休假
                if (entity.getType() == 530 || entity.getType() == 531) {
                    ViewUtils.trackEvent(context, "rest_view");
                    onDayCourseClick(true, entity);
                } else if (entity.getType() == 0) {//待添加课程
                    addCourse(entity.getStart(), entity.getEnd());
                } else {
                    onDayCourseClick(false, entity);
                }
            }
        });
    }

    //接受或拒绝dialog
    private void showOrderDialog(CourseOrderEntity data) {
        CourseOrderDialog dialog = new CourseOrderDialog(context, data);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * The dialog answers through onCancel.
     */
    private void showRestDialog(CourseEntity data) {
        CourseRestDialog dialog = new CourseRestDialog(getActivity(), data);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }


    /**
     * Replaces the courses of the first card whose scroll weeks equal week, then recounts the
     * progress for the shown week.
     */
    @Override
    public void showMoreCourses(List<CourseEntity> courses, int week) {
        if (weekAdapter == null) return;
        for (int i = 0; i < weekAdapter.getData().size(); i++) {
            if (weekAdapter.getData().get(i).getScrollWeeks() == week) {
                weekAdapter.getData().get(i).setmWeekDatas(courses);
                weekAdapter.notifyItemChanged(i);
                break;
            }
        }
        updateWeekProgress();
    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> courseOrderEntities) {
        // A null or empty list hides both order panels; otherwise the count and the rows are
        // shown.
        if (ViewUtils.isListEmpty(courseOrderEntities) || handleAdapter == null) {
            hideCourseViews();
        } else {
            showHasCourse();
            ViewUtils.setText(tvHandNum, String.valueOf(courseOrderEntities.size()));
            handleAdapter.setData(courseOrderEntities);
        }
    }

    /**
     * Rebuilds the strip as five cards with offsets 2, 1, 0, -1, -2, so the current week sits at
     * index 2. It then resets the paging state and scrolls that card into the centered position.
     */
    @Override
    public void showWeekCourses(CourseWeekEntity weekCourseEntity) {
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).dismissLoading();
        }
        ((HomeFragment) getParentFragment()).stopRefresh();
        if (weekAdapter == null || weekList == null || weekLayoutManager == null) return;
        weekList.clear();
        // Each card stores its offset, its week start from the same range logic as the title, and
        // its courses.
        weekList.add(new WeekCourseEntity(2, getWeekStartMillis(2), weekCourseEntity.getLastOneWeek()));
        weekList.add(new WeekCourseEntity(1, getWeekStartMillis(1), weekCourseEntity.getLastWeek()));
        weekList.add(new WeekCourseEntity(0, getWeekStartMillis(0), weekCourseEntity.getCurrentWeek()));
        weekList.add(new WeekCourseEntity(-1, getWeekStartMillis(-1), weekCourseEntity.getNextWeek()));
        weekList.add(new WeekCourseEntity(-2, getWeekStartMillis(-2), weekCourseEntity.getNextOneWeek()));

        resetWeekState();
        updateWeekProgress();
        weekAdapter.setData(weekList);
        if (weekLayoutManager != null) {
            // itemPadding centers the 349 dp card on screen.
            weekLayoutManager.scrollToPositionWithOffset(2, itemPadding);
        }
    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courseEntities, String type) {
        // "day" fills today's counters and timeline; "week" adds a paged week card like
        // showCoursesByPage.
        switch (type) {
            case "day":
                int complete = 0;
                int total = 0;
                if (!ViewUtils.isListEmpty(courseEntities)) {
                    int i = 0;
                    for (CourseEntity item : courseEntities) {
                        // Leading entries that ended by the current hour are skipped, since i
                        // grows only past this check; the counting rules match updateWeekProgress.
                        // Example: [ended, type 1 status 3, type 2 status 1] gives 1 of 2.
                        if (i == 0 && item.getEnd() <= DateUtils.getCurrentTime("yyyy-MM-dd HH"))
                            continue;
                        if (item.getType() != 530 && item.getType() != 531 && item.getType() != 0) {
                            total++;
                            if (item.getStatus() == 3) {
                                complete++;
                            }
                        }
                        i++;
                    }
                }

                if (tvWeekCourseComplateNum != null && tvWeekCourseTotleNum != null) {
                    ViewUtils.setText(tvDayCourseComplateNum, String.valueOf(complete));
                    ViewUtils.setText(tvDayCourseTotleNum, String.valueOf(total));
                }

                if (pbDayCourse != null) {
                    if (total == 0 && complete == 0) {//空状态
                        if (context != null) {
                            pbDayCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_progress_empty_bg));
                        }
                    } else {
                        if (context != null) {
                            pbDayCourse.setProgressDrawable(context.getResources().getDrawable(R.drawable.course_day_week_progress_bg));
                        }
                        pbDayCourse.setMax(total);
                        pbDayCourse.setProgress(complete);
                    }

                }


                // A null list leaves the timeline untouched, while an empty one switches to the
                // empty layout.
                if (dayAdapter != null && courseEntities != null) {
                    if (ViewUtils.isListEmpty(courseEntities)) {
                        ViewUtils.setVisibility(mRlDayCourseEmpty, View.VISIBLE);
                        ViewUtils.setVisibility(mFlDayCourse, View.GONE);
                    } else {
                        ViewUtils.setVisibility(mRlDayCourseEmpty, View.GONE);
                        ViewUtils.setVisibility(mFlDayCourse, View.VISIBLE);
                        // Kept for click lookups, because dayPosDtos may hold a changed copy of
                        // the first entry.
                        dayCourses = courseEntities;
                        dayPosDtos = new ArrayList<>();
                        // The first entry is shown from now to its end, as a copy with only its
                        // id, status, type, customer name, start and end. Example: a 9:00–10:00
                        // course seen at 9:30 shows 9:30–10:00. If it has already ended it is
                        // dropped, and later entries keep their original index as pos.
                        for (int i = 0; i < courseEntities.size(); i++) {
                            //第一个课程已经开始，
                            if (i == 0) {
                                //当前时间未超过结束时间
                                if (courseEntities.get(i).getEnd() > DateUtils.toSeconds(System.currentTimeMillis())) {
                                    CourseEntity first = new CourseEntity();
                                    first.setStatus(courseEntities.get(i).getStatus());
                                    first.setType(courseEntities.get(i).getType());
                                    first.setId(courseEntities.get(i).getId());
                                    first.setCustomerName(courseEntities.get(i).getCustomerName());
                                    first.setStart(DateUtils.toSeconds(System.currentTimeMillis()));
                                    first.setEnd(courseEntities.get(i).getEnd());
                                    dayPosDtos.add(new CoursePosDto(i, first));
                                }
                            } else {
                                dayPosDtos.add(new CoursePosDto(i, courseEntities.get(i)));
                            }
                        }
                        dayAdapter.setData(dayPosDtos);
                        // Scrolls to the first shown entry with start < now ≤ end, falling back to
                        // 0. The untrimmed entry from courseEntities is compared, because the
                        // trimmed copy starts at now.
                        long nowSec = System.currentTimeMillis() / 1000;
                        // 滚动到正在进行的课程，没有则回到第一个
                        int scrollPos = 0;
                        for (int i = 0; i < dayPosDtos.size(); i++) {
                            CourseEntity shown = courseEntities.get(dayPosDtos.get(i).getPos());
                            if (nowSec > shown.getStart() && nowSec <= shown.getEnd()) {
                                scrollPos = i;
                                break;
                            }
                        }
                        dayLayoutManager.scrollToPosition(scrollPos);
                    }
                }
                break;
            case "week":
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                    ((HomeFragment) getParentFragment()).dismissLoading();
                }
                ((HomeFragment) getParentFragment()).stopRefresh();
                // Prepending shifts every adapter position by one, so lastSnapPosition moves with
                // it; appending shifts nothing.
                if (isForward) {
                    lastSnapPosition++;
                    weekAdapter.addFirst(new WeekCourseEntity(weekOffset + 2, getWeekStartMillis(weekOffset + 2), toNonNullList(courseEntities)));
                } else {
                    weekAdapter.addLast(new WeekCourseEntity(weekOffset - 2, getWeekStartMillis(weekOffset - 2), toNonNullList(courseEntities)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty result becomes a new empty list, so every week card holds a list.
     */
    private List<CourseEntity> toNonNullList(List<CourseEntity> courseEntities) {
        if (ViewUtils.isListEmpty(courseEntities)) {
            return new ArrayList<>();
        }
        return courseEntities;
    }

    /**
     * Set by the snap helper just before a paging request; it decides whether the reply is
     * prepended or appended.
     */
    boolean isForward = true;

    /**
     * weekOffset here is the offset at request time. Example: a fling from index 2 to 1 sets
     * weekOffset 1 and lastSnapPosition 1; the reply prepends offset 3, and lastSnapPosition
     * becomes 2, the new index of the offset-1 card.
     */
    @Override
    public void showCoursesByPage(List<CourseEntity> courseEntities, int weekOffset) {
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).dismissLoading();
        }
        ((HomeFragment) getParentFragment()).stopRefresh();
        if (isForward) {
            lastSnapPosition++;
            weekAdapter.addFirst(new WeekCourseEntity(weekOffset + 2, getWeekStartMillis(weekOffset + 2), toNonNullList(courseEntities)));
        } else {
            weekAdapter.addLast(new WeekCourseEntity(weekOffset - 2, getWeekStartMillis(weekOffset - 2), toNonNullList(courseEntities)));
        }

    }

    @Override
    public void showTimeConflict() {
        // isRestMode comes from the last onConfirm, so the toast matches what was being added.
        if (isRestMode) {
            ToastHelper.getInstance().showToastContent(1, 8, getString(R.string.str_toast_rest_no_time));
        } else {
            ToastHelper.getInstance().showToastContent(1, 8, getString(R.string.str_toast_course_no_time));
        }
    }

    /**
     * Written by onConfirm and onDayCourseClick, and read by showTimeConflict, showMapResult and
     * showEmpty.
     */
    private boolean isRestMode;

    /**
     * 添加课程弹框确定
     *
     * @param data
     * @param isRest
     */
    @Override
    public void onConfirm(Map<String, Object> data, boolean isRest) {
        // Stored before the request so the result callbacks can tell a rest entry from a course.
        this.isRestMode = isRest;
        if (isRest) {
            ViewUtils.trackEvent(context, "rest_add");
        } else {
            ViewUtils.trackEvent(context, "profile_edit_training_save");
        }

        if (presenter != null) {
            presenter.addCourse(data);
        }
    }

    @Override
    public void showCopiedCourse(CopyCourseEntity copyCourseEntity) {

    }

    @Override
    public void showMapResult(Map<String, Object> map, String id) {
        // A new course opens AddCourseFragment with the returned id. A new rest entry calls
        // refreshWeekCourses(0), which reloads only if a refresh cache flag is set.
        if (!isRestMode) {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_add_course));
            startFragment(AddCourseFragment.newInstance(id));
        } else {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_dadd_rest));
            refreshWeekCourses(0);
        }
    }

    @Override
    public void showEmpty() {
        // The toast uses isRestMode, which a rest-entry click sets to true before the rest dialog
        // can cancel it.
        if (isRestMode) {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_delete_rest));
        } else {
            ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_delete_course));
        }
        refreshWeekCourses(0);
    }

    @Override
    public void showOrderResult(String message) {
        // isAcceptAction was set by onAccept or onRefuse just before the submit.
        if (isAcceptAction) {
            MobclickAgent.onEvent(context, "appointment_accept");
            ToastHelper.getInstance().showToastContent(1, 4, getString(R.string.str_toast_accept_order));
        } else {
            MobclickAgent.onEvent(context, "appointment_decline");
            ToastHelper.getInstance().showToastContent(1, 4, getString(R.string.str_toast_refuse_order));
        }
        // 移除已处理的预约
        if (selectedHandlePos != -1 && !ViewUtils.isListEmpty(handleAdapter.getData())) {
            handleAdapter.getData().remove(selectedHandlePos);
            handleAdapter.notifyItemRemoved(selectedHandlePos);
            if (ViewUtils.isListEmpty(handleAdapter.getData())) {
                hideCourseViews();
            } else {
                showHasCourse();
                ViewUtils.setText(tvHandNum, String.valueOf(handleAdapter.getData().size()));
            }
        }
    }

    @Override
    public void showCourseBasic(CourseBasicEntity courseBasicEntity) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity coachCustomerRelativeEntity) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity coachPointNumEntity) {

    }

    private String selectedOrderId;

    @Override
    public void onAccept(String id, Map<String, Object> params) {
        // Must be set before submitCourse so showOrderResult reports the right action.
        isAcceptAction = true;
        if (presenter != null) {
            presenter.submitCourse(id, params);
        }
    }


    @Override
    public void onRefuse(String id, Map<String, Object> params) {
        // Same request as onAccept; only the flag differs.
        isAcceptAction = false;
        if (presenter != null) {
            presenter.submitCourse(id, params);
        }
    }

    /**
     * 休假
     *
     * @param id
     */
    @Override
    public void onCancel(String id) {
        // Sent from the rest dialog; the entry id goes to deleteCourse2.
        ViewUtils.trackEvent(context, "rest_cancel");
        if (presenter != null) {
            presenter.deleteCourse2(id);
        }
    }

    private boolean isAcceptAction;

    /**
     * Passes the count to the parent HomeFragment's month course number.
     */
    @Override
    public void showStatus(int count) {
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).setMonthCourseNum(count);
        }
    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetailEntity) {
        // The card is hidden when the cached news id equals the incoming one, and shown otherwise.
        // The new id is then cached and becomes the target of the detail page.
        if (newsDetailEntity == null) return;
        putCache("news_show", "true");
        if (!TextUtils.isEmpty(getCache("news_id"))) {
            if (getCache("news_id").equals(newsDetailEntity.getId())) {
                ViewUtils.setVisibility(rlNews, View.GONE);
            } else {
                ViewUtils.setVisibility(rlNews, View.VISIBLE);
            }
        } else {
            ViewUtils.setVisibility(rlNews, View.VISIBLE);
        }

        putCache("news_id", newsDetailEntity.getId());
        currentNewsId = newsDetailEntity.getId();
        if (context != null && ivNewsBg != null) {
            ImageLoader2.loadImage(context, newsDetailEntity.getImgIndex(), ivNewsBg);
        }


        ViewUtils.setText(tvTigerContent, newsDetailEntity.getContent());
        ViewUtils.setText(tvTigerSign, String.format(getString(R.string.str_news_sign), newsDetailEntity.getFootNote()));

        if (TextUtils.isEmpty(newsDetailEntity.getComment())) {
            ViewUtils.setVisibility(tvNoBelieve, View.GONE);
            ViewUtils.setVisibility(tvNoComment, View.GONE);
            ViewUtils.setVisibility(tvGood, View.GONE);
        } else {
            try {
                // The comment field is a JSON array of reaction options. With more than two
                // options all three buttons show; otherwise tvNoComment is hidden. Status 1, 2 and
                // 3 fill tvNoBelieve, tvNoComment and tvGood. Any parse failure hides all three.
                newsComments = JSON.parseArray(newsDetailEntity.getComment(), NewsCommentDto.class);
                if (newsComments.size() > 2) {
                    ViewUtils.setVisibility(tvNoBelieve, View.VISIBLE);
                    ViewUtils.setVisibility(tvNoComment, View.VISIBLE);
                    ViewUtils.setVisibility(tvGood, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(tvNoBelieve, View.VISIBLE);
                    ViewUtils.setVisibility(tvNoComment, View.GONE);
                    ViewUtils.setVisibility(tvGood, View.VISIBLE);
                }
                for (NewsCommentDto item : newsComments) {
                    if (item.getStatus() == 1) {
                        ViewUtils.setText(tvNoBelieve, item.getWords());
                    } else if (item.getStatus() == 2) {
                        ViewUtils.setText(tvNoComment, item.getWords());
                    } else if (item.getStatus() == 3) {
                        ViewUtils.setText(tvGood, item.getWords());
                    }
                }
            } catch (Exception e) {
                ViewUtils.setVisibility(tvNoBelieve, View.GONE);
                ViewUtils.setVisibility(tvNoComment, View.GONE);
                ViewUtils.setVisibility(tvGood, View.GONE);
            }

        }

        // Any non-zero value counts as collected; it is passed to the news detail page.
        newsCollected = newsDetailEntity.getCollected() == 0 ? false : true;
    }

    @Override
    public void refreshData() {
        // Opens the news detail for the id cached by showNewsDetail.
        startFragment(TigerNewsFragment.newInstance(currentNewsId, newsCollected, false));

    }


    @OnClick({R.id.rl_back, R.id.rl_close, R.id.rl_news, R.id.rl_next, R.id.tv_tiger_title, R.id.tv_good, R.id.tv_no_believe, R.id.tv_no_comment, R.id.tv_add_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns to the current week by scrolling to lastSnapPosition + weekOffset. Example:
            // after one fling to index 1 and a prepend, lastSnapPosition is 2 and weekOffset 1, so
            // index 3 holds offset 0. lastSnapPosition is then updated so the next fling compares
            // against the right card.
            case R.id.rl_back:
                ViewUtils.setVisibility(tvWeekTitle, View.VISIBLE);
                ViewUtils.setVisibility(tvWeekDate, View.VISIBLE);
                ViewUtils.setVisibility(rl_back, View.GONE);
                if (weekLayoutManager != null) {
                    weekLayoutManager.scrollToPositionWithOffset(lastSnapPosition + weekOffset, itemPadding);
                }
                lastSnapPosition += weekOffset;
                weekOffset = 0;
                tvWeekTitle.setText(getString(R.string.str_curr_week));
                tvWeekDate.setText(StorageUtils.isLocal(context, "habit") ? DateUtils.getHabitWeekRange(context, weekOffset) : DateUtils.getWeekRange(weekOffset));
                tvWeekTitle.setClickable(false);
                updateWeekProgress();
                break;
            case R.id.rl_close:
                ViewUtils.setVisibility(rlNews, View.GONE);
                break;
            case R.id.rl_news:
                startFragment(TigerNewsFragment.newInstance(currentNewsId, newsCollected, false));
                break;
            case R.id.rl_next:
                startFragment(TigerNewsListFragment.newInstance());
                break;
            case R.id.tv_tiger_title:
                startFragment(TigerNewsListFragment.newInstance());
                break;
            case R.id.tv_good:
                // The numbers match the statuses parsed in showNewsDetail.
                submitNewsComment(3);
                break;
            case R.id.tv_no_believe:
                submitNewsComment(1);
                break;
            case R.id.tv_no_comment:
                submitNewsComment(2);
                break;
            case R.id.tv_add_course:
                // One-hour slot starting at the current hour; the durations here are in seconds.
                long start, end;
                start = DateUtils.getCurrentTime("yyyy-MM-dd HH");
                end = start + 60 * 60;
                showAddCourseDialog(start, end);
                break;
        }
    }

    private void submitNewsComment(int type) {
        // Does nothing when no options were parsed. Each option whose status matches sends its own
        // comment request with that option's status and words.
        if (ViewUtils.isListEmpty(newsComments)) return;
        Map<String, Object> map = new HashMap<>();
        for (NewsCommentDto item : newsComments) {
            if (type == item.getStatus()) {
                map.put("CommentResult", item.getStatus());
                map.put("CommentDescription", item.getWords());
                presenter.commentNews(currentNewsId, map);
            }
        }
    }


    @Override
    public void onScrollToTop() {
        // Runs the same full reload as the first load.
        refreshData2();
    }

    private void placeholder() {
    }


    /**
     * Sends the cached coach id.
     */
    private void requestCoachInfo() {
        if (presenter != null) {
            presenter.getCoachInfo(getCache("coach_id"));
        }
    }

    /**
     * 休假、课程点击事件
     *
     * @param isRest
     * @param data
     */
    @Override
    public void onDayCourseClick(boolean isRest, CourseEntity data) {
        // Rest entries open the cancel dialog; courses open CoachCourseFragment with the course
        // id. Both branches set isRestMode for the later callbacks.
        MobclickAgent.onEvent(context, "appoointment_view");
        if (isRest) {
            isRestMode = true;
            showRestDialog(data);
        } else {
            isRestMode = false;
            startFragment(CoachCourseFragment.newInstance(data.getId()));

        }
    }

    /**
     * 添加至此时间
     *
     * @param pos
     * @param total
     */
    @Override
    public void onCreateCourse(int pos, int total) {
        MobclickAgent.onEvent(context, "course_add");
        // The slot starts pos hours after the current hour. Example: pos 2 at 14:00 gives
        // 16:00–17:00.
        long currHour = DateUtils.getCurrentTime("yyyy-MM-dd HH");
        long currentHourStart = currHour + pos * 60 * 60;
        long currentHourEnd = currHour + (pos + 1) * 60 * 60;
        showAddCourseDialog(currentHourStart, currentHourEnd);
    }

    /**
     * endTime is not used; the dialog is always given one hour from startTime, and nothing happens
     * without a context.
     */
    public void addCourse(long startTime, long endTime) {
        MobclickAgent.onEvent(context, "course_add");
        if (context != null) {
            showAddCourseDialog(startTime, startTime + 3600);
        }

    }

    private void showAddCourseDialog(long start, long end) {
        // The dialog reports its choice through onConfirm.
        LessonTimeDialog dialog = new LessonTimeDialog(hostActivity, false, start, end);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

}
