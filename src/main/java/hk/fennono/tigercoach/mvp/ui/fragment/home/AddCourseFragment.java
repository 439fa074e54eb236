/*
 * Edits an existing course, or in fix mode copies it onto several calendar dates, using a member
 * grid, a draggable list of training actions with sets, and start and end times. initViews reads
 * planId and the mode flag from the arguments, sets up both lists, and asks the presenter for the
 * course detail, members and actions, which come back through showCourseBasic, showCourseMembers
 * and showCourseActions. Child screens for members, actions and lesson plans report back through
 * onActivityResult by request code, and the time, value and calendar pickers write into the
 * startTime, endTime and selectedDates fields and the action adapter. onSaveClicked checks the
 * time range, builds a nested parameter map from those fields and the adapter data, and sends it
 * as an update or, in fix mode, as a multi-date create.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.model.Category;
import com.example.mylibrary.base.model.Item;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.dto.ActionDto;
import hk.fennono.tigercoach.mvp.mode.dto.CalenderSaveDto;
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
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter2;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.DragStartListener;
import hk.fennono.tigercoach.mvp.ui.adapter.touch.TouchHelperCallback;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CalenderDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCourseFragment extends BaseFragment<CoursePresenter> implements BaseView, CourseContract.CourseView, DragStartListener, CalenderDialog.CalenderCallback, SelectMemberHolder.MemberActionListener, LessonActionsView.onDeleteActionListener {
    /**
     * Request codes for the child screens, matched in onActivityResult: REQUEST_PLAN for imported
     * lesson plans, REQUEST_ACTION for picked actions, REQUEST_MEMBER for picked members.
     */
    public static final int REQUEST_PLAN = 1, REQUEST_ACTION = 8, REQUEST_MEMBER = 18;

    @BindView(R.id.root)
    NestedScrollView root;
    @BindView(R.id.rl_fix_date)
    RelativeLayout rlFixDate;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.v_fix_date)
    View vFixDate;
    @BindView(R.id.sv_copy_lesson)
    SwitchView svCopyLesson;
    @BindView(R.id.v_switch)
    View vSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_every_day)
    TextView tvEveryDay;
    @BindView(R.id.tv_lesson_start_date)
    TextView tvLessonStartDate;
    @BindView(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;
    @BindView(R.id.tv_lesson_end_date)
    TextView tvLessonEndDate;
    @BindView(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;
    @BindView(R.id.et_user_add_lesson_content_address)
    EditText etUserAddLessonContentAddress;
    @BindView(R.id.et_user_add_lesson_content_name)
    EditText etUserAddLessonContentName;
    @BindView(R.id.rb_experence_course)
    CheckBox rbExperenceCourse;
    @BindView(R.id.tv_experence_course)
    TextView tvExperenceCourse;
    @BindView(R.id.et_user_add_lesson_content_mark)
    EditText etUserAddLessonContentMark;

    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    @BindView(R.id.rv_lesson_actions)
    RecyclerView rvLessonActions;

    private boolean copyMode = false;
    private int index;
    /**
     * Course bounds in epoch seconds; each call that formats or anchors them multiplies by 1000 to
     * get milliseconds.
     */
    private long startTime, endTime;
    private boolean pickingStart;//yes:start,false:end

    /**
     * Members currently on the course; replaced wholesale by the member picker result and by
     * showCourseMembers, and read by buildCustomerList when saving.
     */
    private ArrayList<ContactEntity> members;
    private List<Item> addedContacts = new ArrayList<>();
    private SelectMemberAdapter2 memberAdapter;
    private CourseBasicEntity courseBasic;
    private List<LessonActionEntity> lessonActions;//训练项目
    private LessonActionAdapter lessonActionAdapter;

    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    private String planId;

    private ItemTouchHelper touchHelper;
    private ContactEntity currentContact;
    private boolean fixCourse = false;
    /**
     * Comma-separated lesson plan ids collected from REQUEST_PLAN results and sent as
     * PreparationIds.
     */
    private StringBuilder preparationIds;
    /**
     * Dates chosen in the calendar dialog (epoch seconds, sorted in onSave); fix mode refuses to
     * save while this is empty.
     */
    private List<Long> selectedDates;
    private CalenderDialog dateDialog;
    /**
     * Arrangement saved from the calendar dialog; once non-empty, the date row reopens the dialog
     * with it instead of requesting occupied dates again.
     */
    private List<CalenderSaveDto> calenderSaveDtos;
    private List<String> repNumbers;

    private com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;
    private List<String> weightUnits;
    private List<String> repUnits;
    /**
     * Mode and target set of the current value pick, stored in fields because the options picker
     * and its listener are built only once and must read them at selection time.
     */
    private boolean pickingUnit;
    private int selectedActionIndex;
    private int selectedSetIndex;

    @Nullable
    @Override
    public Activity getActivity3() {
        return super.getActivity();
    }

    /**
     * Leaves the fixcourse argument unset, so initViews and onActionBarSetup read it as false and
     * the screen edits the course in place.
     */
    public static BaseFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("planId", id);
        AddCourseFragment fragment = new AddCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but also stores the fix-mode flag that switches the screen to copying
     * onto dates.
     */
    public static BaseFragment newFixInstance(String id, boolean fixCourse) {
        Bundle args = new Bundle();
        args.putString("planId", id);
        args.putBoolean("fixcourse", fixCourse);
        AddCourseFragment fragment = new AddCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter; the many null checks on mPresenter skip server
        // calls if injection has not happened.
        DaggerCourseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * The field's list is handed to the adapter here; showCourseActions later swaps both the field
     * and the adapter data to a new list.
     */
    private void initLessonActions() {
        lessonActions = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        lessonActionAdapter = new LessonActionAdapter(mContext, lessonActions, this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLessonActions.setLayoutManager(linearLayoutManager);
        rvLessonActions.addItemDecoration(new LinearDividerDecoration(DensityUtils.dp2px(mContext, 8), Color.TRANSPARENT));
        lessonActionAdapter.setPicker(this);
        rvLessonActions.setAdapter(lessonActionAdapter);

        // Drag support: onStartDrag forwards to this touchHelper, so it must be attached before
        // any row asks to start a drag.
        TouchHelperCallback touchHelperCallback = new TouchHelperCallback(lessonActionAdapter);
        touchHelper = new ItemTouchHelper(touchHelperCallback);
        touchHelper.attachToRecyclerView(rvLessonActions);
    }

    /**
     * Column data for the value picker: weightUnits holds the strings "0" to "199", repUnits holds
     * kg and lbs, and repNumbers holds s and rep.
     */
    private void initPickerData() {
        weightUnits = new ArrayList<>();
        repUnits = new ArrayList<>();
        repNumbers = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            weightUnits.add(String.valueOf(i));
        }
        repUnits.add("kg");
        repUnits.add("lbs");

        repNumbers.add("s");
        repNumbers.add("rep");
    }

    @Override
    public void initViews() {
        // getArguments is assumed non-null, which holds when the fragment is made through
        // newInstance or newFixInstance.
        planId = getArguments().getString("planId");
        fixCourse = getArguments().getBoolean("fixcourse", false);
        // Visibility 0 is View.VISIBLE. In fix mode the date rows are hidden and only times show,
        // because the dates come from the calendar dialog.
        if (fixCourse) {
            ViewUtils.setVisibility(rlFixDate, 0);
            ViewUtils.setVisibility(rlSwitch, 0);
            ViewUtils.setVisibility(vFixDate, 0);
            ViewUtils.setVisibility(vSwitch, 0);
            ViewUtils.setVisibility(tvEveryDay, 0);
            ViewUtils.setVisibility(tvLessonStartDate, View.GONE);
            ViewUtils.setVisibility(tvLessonEndDate, View.GONE);
            ViewUtils.setTextColor(mContext, tvLessonStartTime, ThemeColors.getIconBlueColor(mContext));
            ViewUtils.setTextColor(mContext, tvLessonEndTime, ThemeColors.getIconBlueColor(mContext));
        } else {
            ViewUtils.setVisibility(rlFixDate, View.GONE);
            ViewUtils.setVisibility(rlSwitch, View.GONE);
            ViewUtils.setVisibility(vFixDate, View.GONE);
            ViewUtils.setVisibility(vSwitch, View.GONE);
            ViewUtils.setVisibility(tvEveryDay, View.GONE);
            ViewUtils.setVisibility(tvLessonStartDate, View.VISIBLE);
            ViewUtils.setVisibility(tvLessonEndDate, View.VISIBLE);
            ViewUtils.setTextColor(mContext, tvLessonStartDate, R.color.common_blue_color);
            ViewUtils.setTextColor(mContext, tvLessonStartTime, R.color.common_blue_color);
            ViewUtils.setTextColor(mContext, tvLessonEndDate, R.color.common_blue_color);
            ViewUtils.setTextColor(mContext, tvLessonEndTime, R.color.common_blue_color);
        }
        preparationIds = new StringBuilder();
        initPickerData();
        initMembers();
        initLessonActions();
        // Closing the copy switch pops this screen once the switch animation ends; opening it does
        // nothing.
        svCopyLesson.setmEndListener(new SwitchView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!svCopyLesson.isOpened()) {
                    pop();
                }
            }
        });
        // The three loads return asynchronously through showCourseBasic, showCourseMembers and
        // showCourseActions, so the form fills in after the views exist.
        if (!TextUtils.isEmpty(planId) && mPresenter != null) {
            mPresenter.loadCourseDetail(planId);
            mPresenter.loadCourseMembers(planId);
            mPresenter.loadCourseActions(planId);
        }
    }

    private void initMembers() {
        members = new ArrayList<>();
        // Members are laid out five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        memberAdapter = new SelectMemberAdapter2(mContext, members, 2, this);
        rvMember.setLayoutManager(gridLayoutManager);
        rvMember.addItemDecoration(new LinearDividerDecoration(DensityUtils.dp2px(mContext, 4), Color.TRANSPARENT));
        rvMember.setAdapter(memberAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_lesson_content;
    }

    @Override
    public void onActionBarSetup() {
        super.onActionBarSetup();
        mActionBar.setHomeAsUpEnabled(true);
        // The flag is read from the arguments again here so the title matches the mode.
        fixCourse = getArguments().getBoolean("fixcourse", false);
        if (fixCourse) {
            mActionBar.setTitle(R.string.user_copy_lesson_content_title);
        } else {
            mActionBar.setTitle(R.string.user_add_lesson_content_title);
        }
    }

    private void showDateDialog(List<Long> courseTimes) {
        // The dialog is anchored on the day start of the course start, converted to milliseconds,
        // and marks the given occupied times.
        dateDialog = new CalenderDialog(mContext, DateUtils.getDayStartTimestamp(startTime * 1000L), courseTimes);
        dateDialog.setCallback(this);
        ViewUtils.showDialog(dateDialog, mRootView);
    }

    @OnClick({R.id.iv_member_add, R.id.rl_select_date, R.id.tv_add_lesson, R.id.tv_import_lesson, R.id.tv_lesson_end_date, R.id.tv_lesson_end_time, R.id.tv_lesson_start_date, R.id.tv_lesson_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_member_add:
                ViewUtils.trackEvent(mContext, "courseedit_customer_add");
                if (mPresenter != null) {
                    // The contact list comes back through showContacts, which opens the member
                    // selector only when the coach has contacts.
                    mPresenter.searchContacts(getPreference("coach_id"));
                }
                break;
            case R.id.rl_select_date:
                // The first tap, with nothing saved from the calendar yet, only requests occupied
                // dates; showCopiedCourse then opens the dialog. Later taps reopen the dialog with
                // the saved arrangement, or make a fresh one if the dialog was cleared in
                // onFinished or is already showing.
                if (ViewUtils.isListEmpty(calenderSaveDtos)) {
                    if (mPresenter != null) {
                        // The current start is passed both as the month and as the start bound,
                        // together with the current end.
                        mPresenter.loadCopyCourse(String.valueOf(startTime), String.valueOf(startTime), String.valueOf(endTime));
                    }
                } else {
                    if (null != dateDialog && !dateDialog.isShowing()) {
                        dateDialog.show();
                        dateDialog.showMonth(DateUtils.getDayStartTimestamp(startTime * 1000L), calenderSaveDtos);
                    } else {
                        dateDialog = new CalenderDialog(mContext);
                        dateDialog.setCallback(this);
                        dateDialog.show();
                        dateDialog.showMonth(DateUtils.getDayStartTimestamp(startTime * 1000L), calenderSaveDtos);
                    }
                }
                break;
            case R.id.tv_add_lesson:
                ViewUtils.trackEvent(mContext, "courseedit_action_add");
                // Picked actions return through onActivityResult under REQUEST_ACTION.
                extraTransaction()
                        .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_enter, R.anim.fragment_exit)
                        .startForResult(SelectActionFragment.newInstance(), REQUEST_ACTION);
                break;
            case R.id.tv_import_lesson:
                ViewUtils.trackEvent(mContext, "courseedit_plan_add");
                if (mPresenter != null) {
                    // The lesson list comes back through showLessons, which opens the plan
                    // selector when the coach has lessons.
                    mPresenter.loadLessons(getPreference("coach_id"));
                }
                break;
            case R.id.tv_lesson_end_date:
                // In fix mode start and end cannot be edited here; each time tap returns before
                // the picker opens.
                if (fixCourse) return;
                pickingStart = false;
                showTimePicker(endTime);
                break;
            case R.id.tv_lesson_end_time:
                if (fixCourse) return;
                pickingStart = false;
                showTimePicker(endTime);
                break;
            case R.id.tv_lesson_start_date:
                if (fixCourse) return;
                pickingStart = true;
                showTimePicker(startTime);
                break;
            case R.id.tv_lesson_start_time:
                if (fixCourse) return;
                pickingStart = true;
                showTimePicker(startTime);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the range is invalid (equal bounds, or end before start) after showing a
     * toast, so onSaveClicked aborts on true.
     */
    private boolean validateTimeRange() {
        if (startTime == endTime) {
            ToastHelper.getInstance().showToastContent(2, 8, mContext.getString(R.string.str_course_time_error1));
            return true;
        } else if (endTime < startTime) {
            ToastHelper.getInstance().showToastContent(2, 8, mContext.getString(R.string.str_course_time_error2));
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLAN && resultCode == Activity.RESULT_OK) {
            MobclickAgent.onEvent(mContext, "courseedit_plan_success");
            // Joins ids with single commas. For example, an empty builder plus "a,b" gives "a,b",
            // then "c" gives "a,b,c", and if the text already ends in a comma, "c" is appended
            // without another one.
            if (preparationIds.length() == 0) {
                preparationIds.append(data.getString("ids"));
            } else if (preparationIds.toString().endsWith(",")) {
                preparationIds.append(data.getString("ids"));
            } else {
                preparationIds.append(",").append(data.getString("ids"));
            }
            if (mPresenter != null) {
                // Only the newly returned ids are loaded; their actions arrive through
                // showLessonActions and are added after the existing ones.
                mPresenter.loadMoreLessonActions(getPreference("coach_id"), data.getString("ids"));
            }
        } else if (requestCode == REQUEST_ACTION && resultCode == Activity.RESULT_OK) {
            MobclickAgent.onEvent(mContext, "courseedit_action_add_success");
            // Each picked action becomes a LessonActionEntity with getActionNums default sets, so
            // an action with 3 sets gets three "8 rep" / "10kg" entries.
            ArrayList<ActionDto> actions = (ArrayList) data.get("actions");
            if (ViewUtils.isListEmpty(actions)) return;
            List<LessonActionEntity> lessonActions = new ArrayList<>();
            for (ActionDto action : actions) {
                LessonActionEntity lessonAction = new LessonActionEntity();
                lessonAction.setAction_name(action.getActionName());
                lessonAction.setActionid(action.getActionId());
                lessonAction.setTrain_bodypart(action.getBodyName());
                lessonAction.setExpect(buildDefaultSets(action.getActionNums()));
                lessonActions.add(lessonAction);
            }
            showLessonActions(lessonActions);
        } else if (requestCode == REQUEST_MEMBER && resultCode == Activity.RESULT_OK) {
            MobclickAgent.onEvent(mContext, "courseedit_customer_add_success");
            // An empty result returns early and keeps the current members; otherwise the picked
            // list replaces them.
            ArrayList<ContactEntity> members = (ArrayList) data.get("members");
            if (ViewUtils.isListEmpty(members)) return;
            this.members = members;
            if (null != memberAdapter)
                memberAdapter.setContacts(members);
            // With exactly one member the presenter loads the coach–customer relation, whose
            // answer in showRelative ticks or clears the experience checkbox and shows the tip,
            // which names the member cut to 8 characters by PinyinUtils.truncate.
            if (!ViewUtils.isListEmpty(members) && members.size() == 1) {
                //1v1.
                if (mPresenter != null) {
                    mPresenter.loadRelative(getPreference("coach_id"), members.get(0).getCustomerId());
                    ViewUtils.setText(tvExperenceCourse, String.format(getString(R.string.str_experence_course_tip), PinyinUtils.truncate(members.get(0).getCustomer_name(), 8)));
                }
            }
        }
    }

    /**
     * Builds actionNums identical default sets; zero or a negative count yields an empty list.
     */
    private List<SingleActionEntity> buildDefaultSets(int actionNums) {
        List<SingleActionEntity> expects = new ArrayList<>();
        for (int i = 0; i < actionNums; i++) {
            SingleActionEntity singleAction = new SingleActionEntity();
            singleAction.setUnit("8 rep");
            singleAction.setWeight("10kg");
            expects.add(singleAction);
        }
        return expects;
    }

    /**
     * The picker is built on first use and reused; its listener reads pickingStart at selection
     * time, so the field must be set before showTimePicker is called, as onViewClicked does.
     */
    private void showTimePicker(long time) {
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {//选中事件回调
                    // Splitting the "M月d日 HH:mm" text on its one space gives the date part in [0]
                    // and the time part in [1].
                    String[] times = DateUtils.formatDate(date, "M月d日 HH:mm").toString().split(" ");
                    if (pickingStart) {
                        startTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-M-d HH:mm:ss");
                        ViewUtils.setText(tvLessonStartDate, times[0]);
                        ViewUtils.setText(tvLessonStartTime, times[1]);
                        //设置结束时间为开始时间+1h
                        endTime = startTime + 3600 * 1;
                        String[] endTimes = DateUtils.formatTimestamp(endTime * 1000, "M月d日 HH:mm").split(" ");
                        ViewUtils.setText(tvLessonEndDate, endTimes[0]);
                        ViewUtils.setText(tvLessonEndTime, endTimes[1]);
                    } else {
                        //课程结束时间，开始时间48小时限制
                        long temp = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-M-d HH:mm:ss");
                        if (temp - startTime > 48 * 3600) {
                            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_course_limit_time));
                        } else {
                            endTime = DateUtils.parseToSeconds(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-M-d HH:mm:ss");
                            ViewUtils.setText(tvLessonEndDate, times[0]);
                            ViewUtils.setText(tvLessonEndTime, times[1]);
                        }
                    }
                    if (null != timePicker) {
                        timePicker.dismiss();
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("", "", "", "", "", "")
                    .isCyclic(false)
                    .setSubmitColor(mContext.getResources().getColor(ThemeColors.secondaryTextColor(mContext)))
                    .setCancelColor(mContext.getResources().getColor(ThemeColors.getIconBlueColor(mContext)))
                    .setTitleBgColor(mContext.getResources().getColor(ThemeColors.getMainBgColor(mContext)))
                    .setBgColor(mContext.getResources().getColor(ThemeColors.getMainBgColor(mContext)))
                    .build();
        }
        // Positions the wheels on the bound being edited before showing.
        timePicker.setDate(DateUtils.toCalendar(time));
        timePicker.show();
    }


    /**
     * Fix-mode payload: the full course map tagged with its own Id, the source plan id, and the
     * chosen dates under time.
     */
    private Map<String, Object> buildCreateParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> course = buildCourseParams();
        course.put("Id", planId);
        params.put("plan", course);
        params.put("sourcePlanId", planId);
        params.put("time", selectedDates);

        return params;
    }

    private Map<String, Object> buildCourseParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> planNums = new HashMap<>();
        params.put("coachid", getPreference("coach_id"));
        params.put("start", startTime);
        params.put("end", endTime);
        // Type is 504 when the experience checkbox is ticked and 501 otherwise.
        params.put("type", rbExperenceCourse.isChecked() ? 504 : 501);
        params.put("name", ViewUtils.getText(etUserAddLessonContentName));
        params.put("addr", ViewUtils.getText(etUserAddLessonContentAddress));
        params.put("PreparationIds", preparationIds.toString());
        params.put("PlanNote", ViewUtils.getText(etUserAddLessonContentMark));//备注
        //增加客户列表
        params.put("Customers", buildCustomerList());
        //训练项目设置
        List<Category> actions = new ArrayList<>();
        // Actions are read from the adapter data, so their order after drags and the set edits
        // made through the pickers are what gets saved.
        if (!ViewUtils.isListEmpty(lessonActionAdapter.getData())) {
            for (LessonActionEntity action : lessonActionAdapter.getData()) {
                actions.add(toActionDto(action));
            }
        }
        params.put("Actions", actions);
        return params;
    }

    /**
     * Returns an empty list when there are no members, so Customers is always present in the map.
     */
    private List<Item> buildCustomerList() {
        List<Item> customerses = new ArrayList<>();
        if (ViewUtils.isListEmpty(members)) return customerses;
        for (ContactEntity contact : members) {
            customerses.add(new Item(contact.getCustomerId(), contact.getCustomer_name(), contact.getCustomer_avatar(), contact.getRealUser()));
        }
        return customerses;
    }

    @NonNull
    private Category toActionDto(LessonActionEntity action) {
        Category actionDto = new Category();
        actionDto.setSlug(action.getAction_name());
        actionDto.setName(action.getActionid());
        List<Category.Option> expects = new ArrayList<>();
        if (!ViewUtils.isListEmpty(action.getExpect())) {
            for (SingleActionEntity singleAction : action.getExpect()) {
                Category.Option singleActionDto = new Category.Option();
                singleActionDto.setValue(singleAction.getUnit());
                singleActionDto.setLabel(singleAction.getWeight());
                expects.add(singleActionDto);
            }
        }
        actionDto.setOptions(expects);
        return actionDto;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        mLoadingView.hide();
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_update_course));
        CoachCourseFragment coachCourseFragment = findFragment(CoachCourseFragment.class);
        if (coachCourseFragment == null) {
            startFragment(CoachCourseFragment.newInstance(planId));
        } else {
            Bundle args = new Bundle();
            args.putString("id", planId);
            coachCourseFragment.putNewBundle(args);
            replaceFragment(coachCourseFragment, 2);
        }

    }

    @Override
    public void showMapResult(Map<String, Object> result, String id) {
        startFragment(CoachCourseFragment.newInstance(id));
    }

    @Override
    public void showError(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity courseBasic) {
        // A null detail leaves the form unchanged.
        if (courseBasic == null) return;
        this.courseBasic = courseBasic;
        this.startTime = courseBasic.getStart();
        this.endTime = courseBasic.getEnd();
        // An empty course address falls back to the stored gym_address preference when that
        // preference is not empty.
        if (TextUtils.isEmpty(courseBasic.getAddr()) && null != etUserAddLessonContentAddress && !TextUtils.isEmpty(getPreference("gym_address"))) {
            ViewUtils.setText(etUserAddLessonContentAddress, getPreference("gym_address"));
        } else {
            ViewUtils.setText(etUserAddLessonContentAddress, ViewUtils.emptyIfNull(courseBasic.getAddr()));
        }
        ViewUtils.setText(tvLessonStartDate, DateUtils.formatDateWithPattern(courseBasic.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
        ViewUtils.setText(tvLessonEndDate, DateUtils.formatDateWithPattern(courseBasic.getEnd(), DateUtils.TimeUnit.SECONDS, "M月d日"));
        ViewUtils.setText(tvLessonStartTime, DateUtils.formatHourMinuteOf(courseBasic.getStart(), DateUtils.TimeUnit.SECONDS));
        ViewUtils.setText(tvLessonEndTime, DateUtils.formatHourMinuteOf(courseBasic.getEnd(), DateUtils.TimeUnit.SECONDS));
        ViewUtils.setText(etUserAddLessonContentName, ViewUtils.emptyIfNull(courseBasic.getName()));
        ViewUtils.setText(etUserAddLessonContentMark, ViewUtils.emptyIfNull(courseBasic.getPlanNote()));

        // The checkbox is ticked only when the loaded type is 504, 540 or 541. notify is false here, so
        // the tip stays hidden after loading.
        updateExperienceTip(courseBasic.getType() != 504 && courseBasic.getType() != 540 && courseBasic.getType() != 541, false);
    }

    /**
     * regularCourse true clears the checkbox and hides the tip; false ticks it, and the tip shows
     * only when notify is also true.
     */
    private void updateExperienceTip(boolean regularCourse, boolean notify) {
        if (null == rbExperenceCourse) return;
        ViewUtils.setVisibility(tvExperenceCourse, regularCourse || !notify ? View.GONE : View.VISIBLE);
        if (regularCourse) {
            rbExperenceCourse.setChecked(false);
        } else {
            rbExperenceCourse.setChecked(true);
        }
    }


    @Override
    public void showContacts(List<ContactEntity> allMembers) {
        if (ViewUtils.isListEmpty(allMembers)) {
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_toast_no_member));
        } else {
            // The current members are passed in so the selector starts from them; its result comes
            // back under REQUEST_MEMBER.
            startFragmentForResult(SelectCourseMemberFragment.newInstance(members), REQUEST_MEMBER);
        }
    }

    private boolean containsMember(ContactEntity contact) {
        // Compares customer ids after trimming whitespace, so " 12" and "12" count as the same
        // member.
        if (ViewUtils.isListEmpty(members)) return false;
        for (ContactEntity member : members) {
            if (member.getCustomerId().trim().equals(contact.getCustomerId().trim())) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> buildFreeTimeParams() {
        Map<String, Object> map = new HashMap<>();
        // Start and end seconds are narrowed to int for this map, unlike buildOccupyParams, which
        // sends them as long.
        map.put("start", (int) startTime);
        map.put("end", (int) endTime);
        map.put("customerid", currentContact.getCustomerId());
        return map;
    }

    private void requestOccupiedDates() {
        if (mPresenter != null) {
            mPresenter.checkCoachTime(buildOccupyParams());
        }
    }

    private Map<String, Object> buildOccupyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", startTime);
        map.put("end", endTime);
        map.put("coachid", getPreference("coach_id"));
        return map;
    }

    @Override
    public void showLessons(List<LessonEntity> lessons) {
        if (ViewUtils.isListEmpty(lessons)) {
            ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_toast_no_lesson));
        } else {
            extraTransaction()
                    .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_enter, R.anim.fragment_exit)
                    .startForResult(SelectLessonFragment.newInstance(), REQUEST_PLAN);
        }
    }

    @Override
    public void showLessonActions(List<LessonActionEntity> actions) {
        // Adds the new actions to what the adapter already shows; an empty list or a missing
        // adapter changes nothing.
        if (ViewUtils.isListEmpty(actions) || null == lessonActionAdapter) return;
        lessonActionAdapter.addData(actions);
    }

    @Override
    public void showCoursesByTime(List<CourseEntity> courses, String time) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int pageNo) {

    }

    @Override
    public void showMoreCourses(List<CourseEntity> courses, int pageNo) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> orders) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity courses) {

    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showPointNum(CoachPointNumEntity pointNum) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity news) {

    }

    @Override
    public void showQuickCourses(List<QuickCourseEntity> quickCourses) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> recommandMembers) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> data) {
        // Server actions are copied into LessonActionEntity objects that keep the server id and
        // the expected sets, and replace the adapter data; empty data clears the list.
        if (null == lessonActionAdapter) return;
        if (ViewUtils.isListEmpty(data)) {
            lessonActionAdapter.setData(new ArrayList<LessonActionEntity>());
        } else {
            List<LessonActionEntity> actions = new ArrayList<>();
            for (CourseActionEntity action : data) {
                LessonActionEntity entity = new LessonActionEntity();
                entity.setActionid(action.getActionid());
                entity.setAction_name(action.getAction_name());
                entity.setTrain_bodypart(action.getTrain_bodypart());
                entity.setId(action.getId());
                entity.setExpect(action.getExpect());
                actions.add(entity);
            }
            this.lessonActions = actions;
            lessonActionAdapter.setData(lessonActions);
        }
    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> data) {
        // Server members become ContactEntity objects with id, name and avatar. An empty response
        // clears the adapter but leaves the members field as it was.
        if (null == memberAdapter) return;
        if (ViewUtils.isListEmpty(data)) {
            memberAdapter.setContacts(new ArrayList<ContactEntity>());
        } else {
            ArrayList<ContactEntity> contacts = new ArrayList<>();
            for (CourseMemberEntity action : data) {
                ContactEntity entity = new ContactEntity();
                entity.setCustomerId(action.getCustomerid());
                entity.setCustomer_name(action.getName());
                entity.setCustomer_avatar(action.getAvatar());
                contacts.add(entity);
            }
            this.members = contacts;
            memberAdapter.setContacts(contacts);
        }
    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity relative) {
        // The relation's isCheck value is passed as regularCourse with notify true, so false ticks
        // the checkbox and shows the tip, and true clears both.
        if (null != relative) {
            updateExperienceTip(relative.isCheck(), true);
        }
    }

    @Override
    public void refreshData() {
        mLoadingView.hide();
        pop();
    }

    @Override
    public void showCopiedCourse(CopyCourseEntity copyCourse) {
        if (null == dateDialog) {
            showDateDialog(copyCourse.getOccupyDate());
        } else if (dateDialog.isShowing()) {
            dateDialog.setCourseTimes(copyCourse.getOccupyDate());
        }
    }

    @Override
    public void dismissDialog() {
        DensityUtils.showToast(mActivity, "当前选择时间段已被占用，请重新选择");
    }

    @Override
    public void showLessonsAddedMember() {
        addedContacts.add(new Item(currentContact.getCustomerId(), currentContact.getCustomer_name(), currentContact.getCustomer_avatar()));
        if (members.contains(currentContact)) return;
        members.add(currentContact);
        memberAdapter.setContacts(members);
    }

    @Override
    public void onSaveClicked() {
        MobclickAgent.onEvent(mContext, "courseedit_save");
        // An invalid time range stops the save before any loader is shown.
        if (validateTimeRange()) return;

        if (mPresenter != null) {
            if (fixCourse) {
                if (ViewUtils.isListEmpty(selectedDates)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_fix_course_select_date));
                } else {
                    mLoadingView.show();
                    // The call passes the number of chosen dates with the fix-mode payload; the
                    // empty case has already been handled above.
                    mPresenter.createMoreCourses((ViewUtils.isListEmpty(selectedDates) ? 0 : selectedDates.size()), buildCreateParams());
                }
            } else {
                mLoadingView.show();
                mPresenter.updateCourse2(planId, buildCourseParams());
            }
        }
    }

    @Override
    public void onDelete(int position, int position2) {
        if (null == lessonActionAdapter) return;
        lessonActionAdapter.getData().get(position).getExpect().remove(position2);
        if (ViewUtils.isListEmpty(lessonActionAdapter.getData().get(position).getExpect())) {
            lessonActionAdapter.getData().remove(position);
        }
        lessonActionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdd(int position) {
        if (null == lessonActionAdapter) return;
        SingleActionEntity singleAction = new SingleActionEntity();
        singleAction.setUnit("8 rep");
        singleAction.setWeight("10kg");
        // Appends a set with the same default values as buildDefaultSets.
        lessonActionAdapter.getData().get(position).getExpect().add(singleAction);
        lessonActionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectWeight(int position, int position2) {
        // Weight picks use the kg/lbs column; unit picks use the s/rep column. Both use 0 to 199
        // for the number column.
        showValuePicker(false, position, position2);
    }

    @Override
    public void onSelectUnit(int position, int position2) {
        showValuePicker(true, position, position2);
    }

    private void showValuePicker(boolean pickingUnit, int position, int position2) {
        selectedActionIndex = position;
        selectedSetIndex = position2;
        this.pickingUnit = pickingUnit;
        if (optionsPicker == null) {
            optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    lessonActionAdapter.setSelectedSet(selectedActionIndex, selectedSetIndex);
                    // the picker is built once, so read the current mode from the field
                    if (AddCourseFragment.this.pickingUnit) {
                        lessonActionAdapter.setRepMode(selectedActionIndex, true);
                        // The value joins the number column with the first column's text. For
                        // example, option2 = 8 and options1 = 1 give "8" + "rep" = "8rep", and the
                        // initial selection (1, 10) gives "10lbs" for a weight pick or "10rep" for
                        // a unit pick.
                        lessonActionAdapter.setSetValue(selectedActionIndex, weightUnits.get(option2) + repNumbers.get(options1));
                    } else {
                        lessonActionAdapter.setRepMode(selectedActionIndex, false);
                        lessonActionAdapter.setSetValue(selectedActionIndex, weightUnits.get(option2) + repUnits.get(options1));
                    }
                }
            })
                    .setLabels("", "", "")
                    .setSelectOptions(1, 10)
                    .build();
        }

        // The columns are swapped on every show because the picker instance is shared by both
        // modes.
        if (pickingUnit) {
            optionsPicker.setNPicker(repNumbers, weightUnits, null);
        } else {
            optionsPicker.setNPicker(repUnits, weightUnits, null);
        }
        optionsPicker.show();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onMemberDelete(ContactEntity contact, int position) {
        if (null == memberAdapter) return;

        // Stale positions beyond the list are ignored. The range notification re-binds the rows
        // after the removed one so their positions stay right.
        if (position >= memberAdapter.getContacts().size()) return;
        memberAdapter.getContacts().remove(position);

        memberAdapter.notifyItemRemoved(position);
        memberAdapter.notifyItemRangeChanged(position, memberAdapter.getContacts().size() - position);

        // With one contact left, and the members field also holding exactly one entry, the
        // relation is loaded again as after a member pick. With none left the experience flag is
        // cleared, and with several the tip is hidden.
        if (memberAdapter.getContacts().size() == 1) {
            //1v1.
            if (!ViewUtils.isListEmpty(members) && members.size() == 1) {
                if (mPresenter != null) {
                    mPresenter.loadRelative(getPreference("coach_id"), members.get(0).getCustomerId());
                    ViewUtils.setText(tvExperenceCourse, String.format(getString(R.string.str_experence_course_tip), PinyinUtils.truncate(members.get(0).getCustomer_name(), 8)));
                }
            }
        } else if (ViewUtils.isListEmpty(memberAdapter.getContacts())) {
            if (null != rbExperenceCourse) {
                ViewUtils.setVisibility(tvExperenceCourse, View.GONE);
                rbExperenceCourse.setChecked(false);
            }
        } else {
            ViewUtils.setVisibility(tvExperenceCourse, View.GONE);
        }
    }

    @Override
    public void onMemberChecked(ContactEntity contact, boolean checked) {

    }

    @Override
    public void onMonthChanged(long month) {
        if (mPresenter != null) {
            // Asks for occupied dates in the newly shown month, sending the month value and both
            // course bounds, each reduced by its own DateUtils.secondsIntoDay result and shifted
            // by the month.
            mPresenter.loadCopyCourse(String.valueOf(month), String.valueOf(startTime - DateUtils.secondsIntoDay(startTime * 1000) + month), String.valueOf(month + (endTime - DateUtils.secondsIntoDay(endTime * 1000))));
        }
    }

    @Override
    public void onSave(List<Long> dates, List<CalenderSaveDto> arrangeDatas) {
        if (!ViewUtils.isListEmpty(dates)) {
            this.selectedDates = dates;
            this.calenderSaveDtos = arrangeDatas;
            // The label shows at most four sorted dates, joined by "/", with "..." after the last
            // one shown and the total in brackets. For example, five dates give four "M.d"
            // entries, "...", and a total of 5, and two dates give "3.1/3.2..." followed by a
            // total of 2.
            int count = dates.size() > 4 ? 4 : dates.size();
            // Sorting happens in place, so selectedDates, which is the same list, is sorted as
            // well.
            Collections.sort(dates);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(DateUtils.formatTimestamp(dates.get(i) * 1000, "M.d"));
                if (i == count - 1) {
                    sb.append("...");
                } else {
                    sb.append("/");
                }
            }
            if (count > 0) {
                sb.append("(共").append(dates.size()).append("天)");
            }
            ViewUtils.setText(tvSelectDate, sb.toString());
        } else {
            ViewUtils.setText(tvSelectDate, getString(R.string.str_select_tip));
        }
    }

    @Override
    public void onFinished() {
        // Clearing and dropping the dialog makes the next showCopiedCourse or date-row tap build a
        // new one.
        if (null != dateDialog) {
            dateDialog.clear();
            dateDialog = null;
        }
    }
}
