/*
 * Shows the detail of one coach course plan, identified by `planId`, and lets the coach share,
 * edit, copy or delete it. `initViews` reads the id, builds the member grid and the action list,
 * then `loadCourseData` asks the presenter for the detail, the members and the actions. The
 * results come back through the `CourseContract.CourseView` callbacks `showCourseBasic`,
 * `showCourseMembers` and `showCourseActions`, which fill in the text fields and switch sections
 * on or off. Toolbar clicks go through `onViewClicked`. Delete runs through a confirm dialog whose
 * `onConfirm` hands `planId` to the presenter. Most of the other contract callbacks are left
 * empty.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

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
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter2;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.decoration.ScrollLinearLayoutManager;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 教练教案详情
 */
public class CoachCourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView, CommonHandleDialog.HandleListener, SelectMemberHolder.MemberActionListener {


    /**
     * Current course id. `initViews` sets it from the "planId" argument and `onBundleReceived`
     * replaces it from an "id" bundle key. Every presenter load, the edit and copy screens, and
     * delete all use it.
     */
    private String planId;

    /**
     * Returns the host activity through the superclass. This is null while the fragment is not
     * attached.
     */
    @Override
    @Nullable
    public Activity getActivity3() {
        return super.getActivity();
    }

    /**
     * Last course passed to `showCourseBasic`, and null until one arrives. Share and delete do
     * nothing while it is null, because both need the name or the whole entity.
     */
    private CourseBasicEntity course;

    /**
     * `loadCourseData` starts this loading bar and `showCourseActions` dismisses it, so it stays
     * visible until the action list answers.
     */
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    /**
     * Separator under the note. `showCourseBasic` can only make it visible; hiding it is left to
     * `showCourseActions` when there are no actions and the note text is empty.
     */
    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.tv_coach_course_mark)
    TextView tvCourseMark;
    @BindView(R.id.tv_gym_name)
    TextView tvCoachCourseLocation;

    @BindView(R.id.rl_train)
    RelativeLayout rlTrain;
    @BindView(R.id.tv_lesson_start_date)
    TextView tvLessonStartDate;
    @BindView(R.id.tv_lesson_end_date)
    TextView tvLessonEndDate;
    @BindView(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;
    @BindView(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Copy switch. Opening it starts the copy screen when its animation ends, and
     * `onActionBarSetup` sets it back to closed.
     */
    @BindView(R.id.sv_copy_lesson)
    SwitchView svCopyLesson;


    /**
     * Row holding the copy switch. It is shown only when the course starts and ends on the same
     * day.
     */
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;

    @BindView(R.id.ll_course_empty)
    LinearLayout llEmpty;

    @BindView(R.id.rv_lesson_actions)
    RecyclerView rvLessonActions;
    /**
     * Adapter over `lessonActions` at first. Both `showLessonActions` and `showCourseActions`
     * replace its data through `setData`.
     */
    private LessonActionAdapter lessonActionAdapter;
    private List<LessonActionEntity> lessonActions;

    @BindView(R.id.rl_member)
    LinearLayout rlMember;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.fl_member)
    FrameLayout flMember;

    /**
     * These two head frames show the members when there are one or two of them. With more than
     * two, the grid `rvLessonMembers` is used instead.
     */
    @BindView(R.id.fl_head_one)
    FrameLayout mFlHeadOne;
    @BindView(R.id.fl_head_two)
    FrameLayout mFlHeadTwo;


    @BindView(R.id.civ_head_one)
    CircleImageView mCivHeadOne;
    @BindView(R.id.civ_head_two)
    CircleImageView mCivHeadTwo;
    @BindView(R.id.tv_user_head_one)
    CircleTextView mTvUserHeadOne;
    @BindView(R.id.tv_user_head_two)
    CircleTextView mTvUserHeadTwo;


    /**
     * Starts as an empty list and is then replaced by whatever `showCourseMembers` receives, which
     * may be null. The share button checks it to pick the dialog type.
     */
    private List<CourseMemberEntity> courseMembers;

    private SelectMemberAdapter2 memberAdapter;
    @BindView(R.id.rv_lesson_members)
    RecyclerView rvLessonMembers;

    /**
     * The member adapter's initial list. It is reassigned only when more than two members are
     * shown.
     */
    private List<ContactEntity> contacts;
    @BindView(R.id.tv_experence_course)
    TextView tvExperenceCourse;

    /**
     * Puts `planId` under the "planId" key, which `initViews` reads back. A fragment created
     * without this has no arguments, and `initViews` would fail on them.
     */
    public static BaseFragment newInstance(String planId) {

        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        CoachCourseFragment fragment = new CoachCourseFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds the Dagger course component from the app component with this fragment as the view,
     * then injects this fragment.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Null-guarded so that a call while the loading bar is not bound does nothing. The two methods
     * below follow the same rule.
     */
    @Override
    public void showProgress() {
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initViews() {
        // Reads the id stored by `newInstance`. Both member views are hidden until
        // `showCourseMembers` decides which layout fits the member count.
        planId = getArguments().getString("planId");
        ViewUtils.setVisibility(flMember, View.GONE);
        ViewUtils.setVisibility(rvLessonMembers, View.GONE);

        ViewUtils.setVisibility(flMember, View.GONE);
        ViewUtils.setVisibility(rvLessonMembers, View.GONE);
        // The adapters are created before `loadCourseData` sends its requests, so results arriving
        // later have a target. The show methods also return early when an adapter is null.
        setupMembers();
        setupLessonActions();
        loadCourseData();

        // Runs after the switch finishes animating. Only the opened state acts: it starts
        // `AddCourseFragment` through `newFixInstance` with this `planId` and `true`. Closing does
        // nothing.
        svCopyLesson.setmEndListener(new SwitchView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {

                if (svCopyLesson.isOpened()) {
                    //复制该课程
                    BaseFragment addCourseFragment = AddCourseFragment.newFixInstance(planId, true);
                    start(addCourseFragment);
                }

            }
        });

    }

    /**
     * Starts the loading bar, then sends three independent requests for the same `planId`. Each
     * answer arrives at its own show callback.
     */
    private void loadCourseData() {
        showProgress();
        mPresenter.loadCourseDetail(planId);
        mPresenter.loadCourseMembers(planId);
        mPresenter.loadCourseActions(planId);
    }

    /**
     * Vertical list using `ScrollLinearLayoutManager`, with an 8 dp gap added by
     * `LinearDividerDecoration`. The adapter starts on the empty `lessonActions` list.
     */
    private void setupLessonActions() {
        lessonActions = new ArrayList<>();
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(mContext);
        lessonActionAdapter = new LessonActionAdapter(mContext, lessonActions, null, true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonActions.setLayoutManager(layoutManager);
        rvLessonActions.addItemDecoration(new LinearDividerDecoration(DensityUtils.dpToPx(mContext, 8.0F), 0));
        rvLessonActions.setAdapter(lessonActionAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coach_course;
    }


    /**
     * Hides the bottom bar, resets the router and closes the copy switch. A switch left open from
     * an earlier copy would otherwise still show as open when the screen is set up again.
     */
    @Override
    public void onActionBarSetup() {
        super.onActionBarSetup();
        mBottomBar.setVisible(false);
        mRouter.reset();
        svCopyLesson.setOpened(false);
    }

    /**
     * Uses the "id" key, unlike the "planId" argument key, then reloads the detail, members and
     * actions for the new id.
     */
    @Override
    public void onBundleReceived(Bundle bundle) {
        planId = bundle.getString("id");
        loadCourseData();

    }

    /**
     * Shows or hides the experience-course label.
     */
    private void setExperienceVisible(boolean isVisible) {
        if (isVisible) {
            ViewUtils.setVisibility(tvExperenceCourse, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvExperenceCourse, View.GONE);
        }
    }


    /**
     * Grid of five columns with a 4 dp decoration. The adapter gets `contacts`, the mode value 1
     * and this fragment as listener; that listener's two callbacks are empty here.
     */
    private void setupMembers() {
        contacts = new ArrayList<ContactEntity>();
        courseMembers = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        memberAdapter = new SelectMemberAdapter2(mContext, contacts, 1, this);

        rvLessonMembers.setLayoutManager(layoutManager);
        rvLessonMembers.addItemDecoration(new LinearDividerDecoration(DensityUtils.dpToPx(mContext, 4.0F), 0));
        rvLessonMembers.setAdapter(memberAdapter);
    }

    /**
     * Back pops the fragment. Share, edit and delete first log an analytics event. Edit and
     * add-action both open `AddCourseFragment.newInstance(planId)`.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_share, R.id.iv_toolbar_edit, R.id.iv_toolbar_del, R.id.tv_add_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_toolbar_back:
                pop();
                break;
            case R.id.iv_toolbar_share:
                MobclickAgent.onEvent(mContext, "course_share");
                //分享课程
                if (ViewUtils.isListEmpty(courseMembers)) {
                    showCourseDialog(21);
                } else {
                    showCourseDialog(20);
                }
                break;
            case R.id.iv_toolbar_edit:
                MobclickAgent.onEvent(mContext, "course_edit");
                BaseFragment addCourseFragment = AddCourseFragment.newInstance(planId);
                start(addCourseFragment);

                break;
            case R.id.iv_toolbar_del:
                MobclickAgent.onEvent(mContext, "course_delete");
                //删除该课程
                if (course == null) {
                    return;
                }
                showDeleteDialog(course.getName());
                break;
            case R.id.tv_add_action:

                BaseFragment courseFragment = AddCourseFragment.newInstance(planId);
                start(courseFragment);
                break;

        }
    }

    /**
     * Does nothing without a context or a loaded course. Otherwise it builds a `SharePosterDialog`
     * from the type and course and shows it over the activity.
     */
    private void showCourseDialog(int type) {
        if (mContext == null || course == null) {
            return;
        }
        SharePosterDialog courseDialog = new SharePosterDialog(mContext, type, course);
        ViewUtils.showDialog(courseDialog, getActivity());
    }

    /**
     * Confirm dialog showing the given name with mode 2. Registering this fragment as listener
     * sends a confirm to `onConfirm`.
     */
    private void showDeleteDialog(String packageName) {
        CommonHandleDialog dialog = new CommonHandleDialog(mContext, packageName, 2);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * The field is assigned before the null check, so a null result clears `course` and turns
     * share and delete into no-ops.
     */
    @Override
    public void showCourseBasic(CourseBasicEntity data) {
        this.course = data;
        if (data == null) {
            return;
        }
        // Start and end are given in seconds. The dates use a fixed month/day pattern and the
        // times use hour and minute.
        ViewUtils.setText(tvLessonStartDate, DateUtils.formatDateWithPattern(data.getStart(), DateUtils.TimeUnit.SECONDS, "M\u6708d\u65e5"));
        ViewUtils.setText(tvLessonEndDate, DateUtils.formatDateWithPattern(data.getEnd(), DateUtils.TimeUnit.SECONDS, "M\u6708d\u65e5"));
        ViewUtils.setText(tvLessonStartTime, DateUtils.formatHourMinuteOf(data.getStart(), DateUtils.TimeUnit.SECONDS));
        ViewUtils.setText(tvLessonEndTime, DateUtils.formatHourMinuteOf(data.getEnd(), DateUtils.TimeUnit.SECONDS));
        ViewUtils.setText(tvMainTitle, ViewUtils.emptyIfNull(data.getName()));

        // Converts seconds to milliseconds for `isSameDay`. For example, 90 becomes 90000. The
        // long literal keeps the product in long arithmetic.
        boolean sameDay = DateUtils.isSameDay(data.getStart() * 1000L, data.getEnd() * 1000L);
        // A course spanning more than one day hides the copy row.
        if (!sameDay) {
            ViewUtils.setVisibility(rlSwitch, View.GONE);
        } else {
            ViewUtils.setVisibility(rlSwitch, View.VISIBLE);
        }

        // Either of these two type codes shows the experience label; any other type hides it.
        if (data.getType() == 540 || data.getType() == 541) {
            //体验课程
            setExperienceVisible(true);
        } else {
            setExperienceVisible(false);
        }

        // An empty or null note hides the note row and leaves `vLine` untouched. A non-empty note
        // shows both and fills the text.
        if (TextUtils.isEmpty(data.getPlanNote())) {
            ViewUtils.setVisibility(rlMark, View.GONE);
        } else {
            ViewUtils.setVisibility(rlMark, View.VISIBLE);
            ViewUtils.setVisibility(vLine, View.VISIBLE);
            ViewUtils.setText(tvCourseMark, ViewUtils.emptyIfNull(data.getPlanNote()));
        }
        // The address view is shown only when the address is non-empty.
        if (TextUtils.isEmpty(data.getAddr())) {
            ViewUtils.setVisibility(tvCoachCourseLocation, View.GONE);
        } else {
            ViewUtils.setVisibility(tvCoachCourseLocation, View.VISIBLE);
            ViewUtils.setText(tvCoachCourseLocation, ViewUtils.emptyIfNull(data.getAddr()));

        }

    }

    /**
     * An empty or null list, or an adapter that is not ready yet, leaves the current list as it
     * is.
     */
    @Override
    public void showLessonActions(List<LessonActionEntity> data) {

        if (ViewUtils.isListEmpty(data) || lessonActionAdapter == null) {
            return;
        }
        lessonActionAdapter.setData(data);
    }

    /**
     * Dismisses the loading bar whether or not there are actions. With no actions, the list is
     * swapped for the empty placeholder.
     */
    @Override
    public void showCourseActions(List<CourseActionEntity> data) {
        dismissLoading();
        if (ViewUtils.isListEmpty(data)) {
            ViewUtils.setVisibility(rlTrain, View.GONE);
            ViewUtils.setVisibility(llEmpty, View.VISIBLE);
            // Reads the note text already on screen. If the actions answer arrives before
            // `showCourseBasic` has filled the note, the text is still empty and the separator is
            // hidden.
            if (tvCourseMark == null || TextUtils.isEmpty(tvCourseMark.getText().toString())) {
                ViewUtils.setVisibility(vLine, View.GONE);
            } else {
                ViewUtils.setVisibility(vLine, View.VISIBLE);
            }


        } else {
            ViewUtils.setVisibility(rlTrain, View.VISIBLE);
            ViewUtils.setVisibility(llEmpty, View.GONE);
            // Copies id, action id, name, trained body part and expected value from each course
            // action into a new `LessonActionEntity`, because the adapter works on that type.
            List<LessonActionEntity> actions = new ArrayList<>();
            for (CourseActionEntity entity : data) {
                LessonActionEntity actionEntity = new LessonActionEntity();
                actionEntity.setActionid(entity.getActionid());
                actionEntity.setAction_name(entity.getAction_name());
                actionEntity.setTrain_bodypart(entity.getTrain_bodypart());
                actionEntity.setId(entity.getId());
                actionEntity.setExpect(entity.getExpect());
                actions.add(actionEntity);

            }
            if (lessonActionAdapter != null) {
                lessonActionAdapter.setData(actions);
            }
        }
    }

    /**
     * Stores the list, even when null, for the share check. It then picks a layout by size: none
     * hides the whole member section, one or two use the head frames, and more use the grid.
     */
    @Override
    public void showCourseMembers(List<CourseMemberEntity> data) {
        this.courseMembers = data;
        if (ViewUtils.isListEmpty(data)) {
            ViewUtils.setVisibility(rlMember, View.GONE);
            ViewUtils.setVisibility(flMember, View.GONE);
            ViewUtils.setVisibility(rvLessonMembers, View.GONE);

        } else {
            ViewUtils.setVisibility(rlMember, View.VISIBLE);
            if (data.size() == 1) {
                ViewUtils.setVisibility(flMember, View.VISIBLE);
                ViewUtils.setVisibility(mFlHeadOne, View.VISIBLE);
                ViewUtils.setVisibility(mFlHeadTwo, View.GONE);
                ViewUtils.setVisibility(rvLessonMembers, View.GONE);
                // With no avatar, a text circle shows the first character of the name on the
                // colour from `getSexColor` with 1. Otherwise the image loads with `order_aver` as
                // placeholder.
                if (TextUtils.isEmpty(data.get(0).getAvatar())) {
                    ViewUtils.setVisibility(mTvUserHeadOne, View.VISIBLE);
                    ViewUtils.setVisibility(mCivHeadOne, View.GONE);

                    if (mTvUserHeadOne != null) {
                        mTvUserHeadOne.setBgColor(ThemeColors.getSexColor(mContext, 1));
                        if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(data.get(0).getName()))) {
                            // Takes the first character: a name of "Ann" shows "A". The emptiness
                            // check above keeps `substring` from running on an empty name.
                            ViewUtils.setText(mTvUserHeadOne, ViewUtils.emptyIfNull(data.get(0).getName().substring(0, 1)));

                        }
                    }
                } else {
                    ViewUtils.setVisibility(mTvUserHeadOne, View.GONE);
                    ViewUtils.setVisibility(mCivHeadOne, View.VISIBLE);
                    // Returning here ends the whole method. Nothing after this point is updated
                    // when the context or view is gone.
                    if (mContext == null || mCivHeadOne == null) {
                        return;
                    }

                    ImageLoader2.loadImageWithPlaceholder(mContext, data.get(0).getAvatar(), mCivHeadOne, R.mipmap.order_aver);
                }

            } else if (data.size() == 2) {
                ViewUtils.setVisibility(flMember, View.VISIBLE);
                ViewUtils.setVisibility(mFlHeadOne, View.VISIBLE);
                ViewUtils.setVisibility(mFlHeadTwo, View.VISIBLE);
                ViewUtils.setVisibility(rvLessonMembers, View.GONE);
                if (TextUtils.isEmpty(data.get(0).getAvatar())) {
                    ViewUtils.setVisibility(mTvUserHeadOne, View.VISIBLE);
                    ViewUtils.setVisibility(mCivHeadOne, View.GONE);
                    if (mTvUserHeadOne != null) {
                        mTvUserHeadOne.setBgColor(ThemeColors.getSexColor(mContext, 1));
                        if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(data.get(0).getName()))) {
                            ViewUtils.setText(mTvUserHeadOne, ViewUtils.emptyIfNull(data.get(0).getName().substring(0, 1)));
                        }

                    }
                } else {
                    ViewUtils.setVisibility(mTvUserHeadOne, View.GONE);
                    ViewUtils.setVisibility(mCivHeadOne, View.VISIBLE);
                    // In the two-member case this return also skips the second head, so it keeps
                    // whatever it showed before.
                    if (mContext == null || mCivHeadOne == null) {
                        return;
                    }
                    ImageLoader2.loadImageWithPlaceholder(mContext, data.get(0).getAvatar(), mCivHeadOne, R.mipmap.order_aver);

                }

                // Same choice for the second member: initial circle when there is no avatar,
                // loaded image otherwise.
                if (TextUtils.isEmpty(data.get(1).getAvatar())) {
                    ViewUtils.setVisibility(mTvUserHeadTwo, View.VISIBLE);
                    ViewUtils.setVisibility(mCivHeadTwo, View.GONE);
                    if (mTvUserHeadTwo != null) {
                        mTvUserHeadTwo.setBgColor(ThemeColors.getSexColor(mContext, 1));
                        if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(data.get(1).getName()))) {
                            ViewUtils.setText(mTvUserHeadTwo, ViewUtils.emptyIfNull(data.get(1).getName().substring(0, 1)));
                        }

                    }
                } else {
                    ViewUtils.setVisibility(mTvUserHeadTwo, View.GONE);
                    ViewUtils.setVisibility(mCivHeadTwo, View.VISIBLE);
                    if (mContext == null || mCivHeadTwo == null) {
                        return;
                    }
                    ImageLoader2.loadImageWithPlaceholder(mContext, data.get(1).getAvatar(), mCivHeadTwo, R.mipmap.order_aver);

                }


            } else if (data.size() > 2) {
                // Hides the head frames, shows the grid, and converts each member into a
                // `ContactEntity` holding customer id, name and avatar for the adapter.
                ViewUtils.setVisibility(flMember, View.GONE);
                ViewUtils.setVisibility(rvLessonMembers, View.VISIBLE);
                List<ContactEntity> contactData = new ArrayList<>();
                for (CourseMemberEntity entity : data) {
                    ContactEntity contact = new ContactEntity();
                    contact.setCustomerId(entity.getCustomerid());
                    contact.setCustomer_name(entity.getName());
                    contact.setCustomer_avatar(entity.getAvatar());
                    contactData.add(contact);
                }
                // Without an adapter the method stops before `contacts` is replaced, so the field
                // and the adapter keep matching.
                if (memberAdapter == null) {
                    return;
                }
                contacts = contactData;
                memberAdapter.setContacts(contactData);
            }
        }
    }

    /**
     * Shows a toast from a string resource and then leaves this screen.
     */
    @Override
    public void showEmpty() {
        ToastHelper.getInstance().showToastContent(1, 5,
                getString(R.string.str_toast_delete_course));
        pop();
    }

    /**
     * Releases the loading bar after the base class teardown. The null check covers a bar that was
     * never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
    }

    /**
     * Called by the delete dialog's confirm. It logs an analytics event and asks the presenter to
     * delete the current `planId`.
     */
    @Override
    public void onConfirm() {
        MobclickAgent.onEvent(mContext, "course_delete_confirm");
        if (mPresenter != null) {
            mPresenter.deleteCourse2(planId);
        }
    }

    /**
     * This callback and the other empty contract methods below do nothing on this screen, so any
     * data passed to them is dropped.
     */
    @Override
    public void showCopiedCourse(CopyCourseEntity data) {

    }

    @Override
    public void showMessage(String data) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showStatus(int status) {

    }


    @Override
    public void showLessons(List<LessonEntity> data) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity data) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> data, int month) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> data, int month) {

    }

    @Override
    public void showCoursesByTime(List<CourseEntity> data, String time) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> data) {

    }

    @Override
    public void showContacts(List<ContactEntity> data) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> data) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity data) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity data) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity data) {

    }

    @Override
    public void showMapResult(Map<String, Object> map, String testId) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> data) {

    }

    /**
     * Left empty. `initViews` does the setup and the first load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Left empty. Progress is driven by `showProgress`, `hideProgress` and `dismissLoading`
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(@NonNull String message) {

    }

    /**
     * Member grid callbacks are ignored, so the grid here only displays members and never changes
     * them.
     */
    @Override
    public void onMemberDelete(ContactEntity entity, int position) {

    }

    @Override
    public void onMemberChecked(ContactEntity entity, boolean isChecked) {

    }


}
