/*
 * A drag-and-drop weekly scheduling screen. A member row or the rest block is long-pressed to
 * start a system drag that carries a QuickCourseData inside an Intent, and dropping it on the week
 * grid lets the grid place a preview slot. Picking up an existing preview shows one of two delete
 * zones, which remove the preview on drop. The grid reports back through the onDragCourseListener
 * callbacks and onDataChanged, which switch the save and swap actions on and off. Saving sends the
 * grid's unsaved previews to the presenter as a "Plans" map, and showQuickCourses merges the saved
 * result back into the grid.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.model.Item;
import com.example.mylibrary.base.model.Session;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StatusBarUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCourseComponent;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.mode.db.QuickCourseData;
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
import hk.fennono.tigercoach.mvp.ui.adapter.QuickMemberNewAdapter;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.QuickCourseDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.QuickMemberNewHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.view.MyDragWeekCourseView;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyQuickCourseHeaderView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快速排课
 */
public class QuickCourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.CourseView,
        CommonHandleDialog.HandleListener, QuickMemberNewHolder.ContactLongClickListener,
        MyDragWeekCourseView.onDragCourseListener {
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.mhv_course)
    MyQuickCourseHeaderView mhvCourse;
    @BindView(R.id.view_course)
    MyDragWeekCourseView viewCourse;
    @BindView(R.id.civ_rest)
    View vCourseRest;
    private Vibrator vibrator;

    /**
     * Packs the three arguments that initCourseData reads, so the fragment must be built through
     * this method. The key "timestemp" has the same spelling here and in initCourseData, so the
     * two must change together. A null or empty course list is allowed: the grid then shows only
     * the week's dates.
     */
    public static BaseFragment newInstance(String timestemp, int week, ArrayList<CourseEntity> courseEntitys) {
        Bundle args = new Bundle();
        args.putString("timestemp", timestemp);
        args.putInt("week", week);
        args.putParcelableArrayList("data", courseEntitys);
        BaseFragment fragment = new QuickCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message codes for handler. Delete-zone visibility is posted instead of set directly, so the
     * change runs after the current drag callback returns.
     */
    public static final int MSG_DEL_SIDE = 0;//只显示一侧的删除区
    public static final int MSG_HIDE_DEL = 1;//隐藏删除区
    /**
     * Bound to the looper of the thread that constructs the fragment. MSG_DEL_SIDE reads
     * deleteOnRight when the message is handled, so that field must be set before the message is
     * sent, as onDragDelCourse does.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DEL_SIDE:
                    setDelSide(deleteOnRight);
                    break;
                case MSG_HIDE_DEL:
                    setDelVisible(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Week index given to DateUtils to find the first day of the shown week.
     */
    private int week;
    /**
     * Sent back to the presenter in showEmpty when week courses are re-requested.
     */
    private String timestamp;
    /**
     * Empty list handed to the adapter at creation; later presenter results replace it through
     * setContacts.
     */
    private List<ContactEntity> contacts;
    /**
     * Starts as the argument list, is replaced by the grid's ordered courses after a successful
     * save, and is returned as the fragment result on back.
     */
    private ArrayList<CourseEntity> courses;
    @BindView(R.id.rl_del_left)
    RelativeLayout rlDel;
    @BindView(R.id.rl_del_right)
    RelativeLayout rlDelR;
    /**
     * Serves as both the drag origin and the shadow for drags that start inside the grid (see
     * onDragDelCourse).
     */
    @BindView(R.id.v_point)
    View vPoint;
    private QuickMemberNewAdapter memberAdapter;

    @BindView(R.id.tv_toolbar_title)
    MyNumBoldTextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_func)
    TextView tvSave;
    @BindView(R.id.tv_swip)
    TextView tvSwip;
    @BindView(R.id.ll_all_course)
    FrameLayout llAllCourse;


    /**
     * Colors the status bar light grey while this screen is visible, unless DensityUtils says to
     * skip it; onFragmentInvisible and onDestroy set it back to black.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (rootView != null && !DensityUtils.skipStatusBarColor(context)) {
            StatusBarUtils.setColor(rootView, Color.parseColor("#F3F3F3"));
        }
    }

    /**
     * Cancels any running vibration and drops the reference, so later vibrateFeedback calls do
     * nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (rootView != null && !DensityUtils.skipStatusBarColor(context)) {
            StatusBarUtils.setColor(rootView, rootView.getResources().getColor(R.color.black));
        }
    }

    /**
     * Shows or hides both delete zones together; it is used to clear them after every drop and
     * drag end.
     */
    private void setDelVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibility(rlDel, View.VISIBLE);
            ViewUtils.setVisibility(rlDelR, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(rlDel, View.GONE);
            ViewUtils.setVisibility(rlDelR, View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_course;
    }

    /**
     * Builds the course component with this fragment bound as the view, then injects this
     * fragment's dependencies.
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

    /**
     * Side flag written by onDragDelCourse from the grid's isRight value and read when
     * MSG_DEL_SIDE is handled.
     */
    private boolean deleteOnRight;

    /**
     * Shows exactly one zone. When right is true, rlDel (id rl_del_left) is shown and rlDelR
     * hidden; when false, only rlDelR is shown.
     */
    private void setDelSide(boolean right) {
        if (right) {
            ViewUtils.setVisibility(rlDel, View.VISIBLE);
            ViewUtils.setVisibility(rlDelR, View.GONE);
        } else {
            ViewUtils.setVisibility(rlDelR, View.VISIBLE);
            ViewUtils.setVisibility(rlDel, View.GONE);
        }
    }

    /**
     * Registers this fragment as the adapter's long-click listener, so a pressed member row calls
     * onContactLongClick. It needs the bound rvMember, so it runs from initView.
     */
    private void initMemberList() {
        contacts = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberAdapter = new QuickMemberNewAdapter(context, contacts);
        memberAdapter.setListener(this);
        rvMember.setLayoutManager(layoutManager);
        rvMember.setAdapter(memberAdapter);
    }

    /**
     * The order matters here. Dates and courses reach the header and grid first. Save and swap
     * stay disabled until the grid reports data through onDataChanged. Drag listeners are attached
     * before contacts are requested, and the contacts arrive in showContacts.
     */
    @Override
    public void initView() {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        StorageUtils.putInt2(context, "quick_course_img", 1);
        initCourseData();
        initMemberList();

        setSaveEnabled(false);
        setSwipEnabled(false);

        // Long-pressing the rest block starts a drag whose payload has type 503 and isNew true. On
        // drop, the grid receives it through getDayCourseData. Returning true consumes the long
        // press.
        vCourseRest.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //振动
                vibrateFeedback();

                //拖动
                Intent intent = new Intent();
                QuickCourseData quickCourseData = new QuickCourseData();
                quickCourseData.setType(503);
                quickCourseData.setCustomerName(getString(R.string.str_rest));
                quickCourseData.setNew(true);
                intent.putExtra("data", quickCourseData);
                ClipData.Item item = new ClipData.Item(intent);

                // All three drag sources use this label and the plain-text MIME type. Every drop
                // target here accepts a drag only if ACTION_DRAG_STARTED sees that type, so
                // changing it requires changing the listeners as well.
                final ClipData dragData = new ClipData("拖动", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
                final View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);

                // No local state is passed, so the payload reaches targets only through the
                // ClipData they read in ACTION_DROP.
                v.startDrag(dragData, dragShadowBuilder, null, 0);
                return true;
            }
        });
        initCourseDragListener();
        initDelDragListeners();
        viewCourse.setmListener(this);
        showGuideIfNeeded();
        if (presenter != null) {
            presenter.loadAllContacts(getStoredString("coach_id"));
        }
    }

    /**
     * dayStartTime is the part of the week range string before "~", parsed as yyyy-MM-dd into
     * seconds. For a range "A~B", it is the seconds of A. The habit-aware range is used when
     * "habit" is stored locally.
     */
    private void initCourseData() {
        week = getArguments().getInt("week");
        timestamp = getArguments().getString("timestemp");
        if (StorageUtils.isLocal(context, "habit")) {
            dayStartTime = DateUtils.parseToSeconds(DateUtils.getHabitWeekRange(context, week).split("~")[0], "yyyy-MM-dd");
        } else {
            dayStartTime = DateUtils.parseToSeconds(DateUtils.getWeekRange(week).split("~")[0], "yyyy-MM-dd");
        }

        // With courses, the grid gets them together with dayStartTime; without courses it gets
        // only the dates. The header gets the dates in both cases.
        courses = getArguments().getParcelableArrayList("data");
        if (!ViewUtils.isListEmpty(courses)) {
            if (mhvCourse != null) mhvCourse.setTitleDateDatas(dayStartTime);
            if (viewCourse != null) viewCourse.setmCourseDayDatas(courses, dayStartTime);
        } else {
            if (mhvCourse != null) mhvCourse.setTitleDateDatas(dayStartTime);
            if (viewCourse != null) viewCourse.setTitleDateDatas(dayStartTime);
        }
    }

    /**
     * Does nothing when either the layout or the context is null, for example after the fragment
     * is detached.
     */
    private void setLayoutBackground(RelativeLayout layout, int bgId) {
        if (layout == null || context == null) return;
        layout.setBackgroundDrawable(context.getResources().getDrawable(bgId));
    }

    /**
     * on selects the highlighted "enter" drawable; off returns to the normal "exit" drawable.
     */
    private void setDelBackground(RelativeLayout layout, boolean on) {
        if (layout != null) {
            if (on) {
                setLayoutBackground(layout, R.drawable.quick_course_del_enter_bg);
            } else {
                setLayoutBackground(layout, R.drawable.quick_course_exit_bg);
            }
        }
    }

    /**
     * Clears any highlight left from a previous drag before a new delete drag begins.
     */
    private void resetDelBackgrounds() {
        if (rlDel != null) setLayoutBackground(rlDel, R.drawable.quick_course_exit_bg);
        if (rlDelR != null) setLayoutBackground(rlDelR, R.drawable.quick_course_exit_bg);
    }

    /**
     * 删除点拖动进入和移除，震动反馈
     */
    private void initDelDragListeners() {
        // Accepting plain-text drags at start is what lets this zone receive later events.
        // Entering highlights it and vibrates; exiting reverts the highlight and vibrates. A drop
        // hides both zones and asks the grid to delete the preview carried in the payload.
        rlDel.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        // Returning false here means this view gets no further events for the
                        // current drag.
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        setDelBackground(rlDel, true);
                        vibrateFeedback();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        setDelBackground(rlDel, false);
                        vibrateFeedback();
                        return true;

                    case DragEvent.ACTION_DROP:
                        setDelVisible(false);
                        // The payload is the first item's Intent, and its "data" extra is cast to
                        // QuickCourseData. Each drag source in this fragment puts that type there.
                        Intent intent = ((Intent) event.getClipData().getItemAt(0).getIntent());
                        QuickCourseData quickCourseData = (QuickCourseData) intent.getSerializableExtra("data");
                        viewCourse.deletePreviewCourse(quickCourseData);
                        return true;

                    // ENDED reaches every view that accepted the drag, wherever the drop happened,
                    // so the zones are hidden even when a drag is cancelled.
                    case DragEvent.ACTION_DRAG_ENDED:
                        setDelVisible(false);
                        return true;

                    default:
                        break;
                }

                return false;
            }
        });

        // Same handling as rlDel; the two listeners differ only in which zone's background
        // changes.
        rlDelR.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }

                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        setDelBackground(rlDelR, true);
                        vibrateFeedback();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        setDelBackground(rlDelR, false);
                        vibrateFeedback();
                        return true;

                    case DragEvent.ACTION_DROP:
                        setDelVisible(false);
                        Intent intent = ((Intent) event.getClipData().getItemAt(0).getIntent());
                        QuickCourseData quickCourseData = (QuickCourseData) intent.getSerializableExtra("data");
                        viewCourse.deletePreviewCourse(quickCourseData);
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        setDelVisible(false);
                        return true;

                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * ENTERED and LOCATION pass the pointer position, truncated to int, to viewCourse.onDrag, and
     * EXITED calls onDragOver. A drop passes the position and payload to getDayCourseData, which
     * chooses the slot. onDragRelease calls this method again, replacing the listener with a new
     * one.
     */
    private void initCourseDragListener() {
        viewCourse.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        viewCourse.onDrag((int) event.getX(), (int) event.getY());
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        viewCourse.onDrag((int) event.getX(), (int) event.getY());
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        viewCourse.onDragOver();
                        return true;

                    case DragEvent.ACTION_DROP:
                        setDelVisible(false);
                        Intent intent = ((Intent) event.getClipData().getItemAt(0).getIntent());
                        QuickCourseData quickCourseData = (QuickCourseData) intent.getSerializableExtra("data");
                        viewCourse.getDayCourseData((int) event.getX(), (int) event.getY(), quickCourseData);
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        setDelVisible(false);
                        return true;

                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * 震动反馈
     */
    private void vibrateFeedback() {
        // Under Vibrator's pattern rules this waits 10 ms, then vibrates for 100 ms; a repeat
        // index of -1 plays the pattern once.
        long[] pattern = {10, 100};
        if (vibrator != null) {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Seconds of the shown week's first day, set in initCourseData and passed to the grid with
     * every course list.
     */
    private long dayStartTime;

    /**
     * A null or empty result is replaced with a new empty list, so the grid is cleared rather than
     * left as it was. The cast requires the presenter to deliver an ArrayList.
     */
    @Override
    public void showCoursesByTime(List<CourseEntity> courseEntitys, String s) {
        if (ViewUtils.isListEmpty(courseEntitys)) {
            viewCourse.setmCourseDayDatas(new ArrayList<>(), dayStartTime);
        } else {
            viewCourse.setmCourseDayDatas(((ArrayList<CourseEntity>) courseEntitys), dayStartTime);
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (rootView != null) StatusBarUtils.setColor(rootView, rootView.getResources().getColor(R.color.black));
    }

    /**
     * A null or empty result clears the member list.
     */
    @Override
    public void showContacts(List<ContactEntity> memberEntities) {
        if (ViewUtils.isListEmpty(memberEntities)) {
            memberAdapter.setContacts(new ArrayList<>());
        } else {
            memberAdapter.setContacts(memberEntities);
        }
    }

    /**
     * When the presenter signals empty, week courses are re-requested for the stored coach and the
     * timestamp from the arguments.
     */
    @Override
    public void showEmpty() {
        presenter.requestWeekCourses(getStoredString("coach_id"), timestamp);
    }

    /**
     * Handles the save response. An empty result shows an error toast and leaves the previews and
     * buttons as they are. Otherwise both actions are disabled, the label reads "saved", the
     * previews are merged into the grid, and courses is refreshed so that back returns the saved
     * set.
     */
    @Override
    public void showQuickCourses(List<QuickCourseEntity> quickCourseEntities) {
        if (ViewUtils.isListEmpty(quickCourseEntities)) {
            ToastHelper.getInstance().showToast(3, 8, getString(R.string.str_toast_quick_error), true);
        } else {
            setSaveEnabled(false);
            setSwipEnabled(false);
            ViewUtils.setText(tvSave, getString(R.string.str_saved));
            if (viewCourse != null) {
                viewCourse.addPreview2Course(quickCourseEntities);
                courses = viewCourse.getOrderCourses();
            }
        }

    }

    /**
     * When enabled, a click opens the swap confirmation, whose confirm reaches onConfirm and
     * reorders the grid. When disabled, the click listener is removed along with the blue styling.
     */
    private void setSwipEnabled(boolean enabled) {
        if (tvSwip == null || context == null) return;
        if (enabled) {
            setTopDrawable(tvSwip, R.mipmap.course_swipe_img);
            tvSwip.setTextColor(context.getResources().getColor(R.color.common_blue_color));
            tvSwip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSwipDialog("");
                }
            });
        } else {
            setTopDrawable(tvSwip, R.mipmap.quick_course_disable_img);
            tvSwip.setTextColor(context.getResources().getColor(R.color.color_save_disable));
            tvSwip.setOnClickListener(null);
        }
    }

    /**
     * Places the icon above the text at its intrinsic size.
     */
    private void setTopDrawable(TextView textView, int ResId) {
        Drawable drawable = context.getResources().getDrawable(ResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                drawable, null, null);
    }

    /**
     * 引导页判断
     */
    private void showGuideIfNeeded() {
        if (StorageUtils.getInt(context, "quick_course_guide") == -1) {
            showGuideDialog();
        }

        StorageUtils.putInt2(context, "quick_course_guide", 1);
    }

    /**
     * 引导页
     */
    private void showGuideDialog() {
        QuickCourseDialog dialog = new QuickCourseDialog(context);
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * With pending previews, back asks for confirmation first. Otherwise it returns RESULT_OK with
     * courses under "data".
     */
    @OnClick({R.id.tv_toolbar_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_toolbar_back) {
            if (viewCourse.hasPreviewCourse()) {
                showExitDialog("");
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", courses);
                setFragmentResult(Activity.RESULT_OK, bundle);
                goBack();
            }
        }
    }

    /**
     * The dialog's listener is this fragment, so confirming lands in onConfirm below.
     */
    private void showSwipDialog(String msg) {
        if (context == null) return;
        CommonHandleDialog dialog = new CommonHandleDialog(context, msg, 9);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * Confirming leaves through goBack without setting a fragment result, unlike the direct back
     * path.
     */
    private void showExitDialog(String msg) {
        if (context == null) return;
        CommonHandleDialog dialog = new CommonHandleDialog(context, msg, 10);
        dialog.setListener(new CommonHandleDialog.HandleListener() {
            @Override
            public void onConfirm() {
                goBack();
            }
        });
        ViewUtils.showDialog(dialog, getActivity());
    }

    /**
     * Request for a single member course. Type 501 matches the payload type set in
     * onContactLongClick. "Customers" holds one Item, or is empty when entity is null.
     */
    private Map<String, Object> buildAddCourseParams(long startTime, long endTime, ContactEntity entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("coachid", StorageUtils.getString(context, "coach_id"));
        map.put("start", startTime);
        map.put("end", endTime);
        map.put("type", 501);

        List<Item> itemList = new ArrayList<>();
        if (entity != null)
            itemList.add(new Item(entity.getCustomerId(), entity.getCustomer_name(), entity.getCustomer_avatar(),entity.getRealUser()));
        map.put("Customers", itemList);
        return map;
    }

    /**
     * Same keys as the member request, minus "Customers", with type 503 to match the rest payload.
     */
    private Map<String, Object> buildRestParams(long startTime, long endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("coachid", StorageUtils.getString(context, "coach_id"));
        map.put("start", startTime);
        map.put("end", endTime);
        map.put("type", 503);
        return map;
    }

    /**
     * Builds a type 501 payload from the member's fields with isNew true, and uses the pressed row
     * as the drag shadow.
     */
    @Override
    public void onContactLongClick(View view, ContactEntity entity) {
        //振动
        vibrateFeedback();

        //拖动
        Intent intent = new Intent();
        QuickCourseData quickCourseData = new QuickCourseData();
        quickCourseData.setType(501);
        quickCourseData.setNew(true);
        quickCourseData.setAvatar(entity.getCustomer_avatar());
        quickCourseData.setCustomerid(entity.getCustomerId());
        quickCourseData.setCustomerName(entity.getCustomer_name());
        quickCourseData.setRealUser(entity.getRealUser());
        intent.putExtra("data", quickCourseData);
        ClipData.Item item = new ClipData.Item(intent);

        final ClipData dragData = new ClipData("拖动", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        final View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);

        view.startDrag(dragData, dragShadowBuilder, null, 0);
    }

    /**
     * Grid callback once a member drop resolves to a time range; it sends one add request. Nothing
     * happens if no presenter was injected.
     */
    @Override
    public void onDragCourseMember(long startTime, long endTime, ContactEntity entity) {
        if (presenter != null)
            presenter.addCourse(buildAddCourseParams(startTime, endTime, entity));
    }

    /**
     * Grid callback for a rest drop; it sends one type 503 add request.
     */
    @Override
    public void onDragRest(long startTime, long endTime) {
        if (presenter != null)
            presenter.addCourse(buildRestParams(startTime, endTime));
    }

    /**
     * Grid callback when an existing preview is picked up. It stores the side, clears old
     * highlights, vibrates, and posts MSG_DEL_SIDE so the zone appears after this callback. It
     * then starts a new drag from vPoint. A null payload is ignored.
     */
    @Override
    public void onDragDelCourse(QuickCourseData quickCourseData, boolean isRight) {
        if (quickCourseData == null) return;
        deleteOnRight = isRight;
        resetDelBackgrounds();
        vibrateFeedback();
        handler.sendEmptyMessage(MSG_DEL_SIDE);

        //拖动
        Intent intent = new Intent();
        // isNew false sets this payload apart from member and rest drags, which set it to true.
        quickCourseData.setNew(false);
        intent.putExtra("data", quickCourseData);
        ClipData.Item item = new ClipData.Item(intent);
        final ClipData dragData = new ClipData("拖动", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        final View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(vPoint);
        vPoint.startDrag(dragData, dragShadowBuilder, null, 0);
    }

    /**
     * Hides both zones through the handler and installs a new grid drag listener.
     */
    @Override
    public void onDragRelease() {
        handler.sendEmptyMessage(MSG_HIDE_DEL);
        initCourseDragListener();
    }

    /**
     * Any grid change resets the label from "saved" back to "save", and enables save and swap only
     * when the grid reports data.
     */
    @Override
    public void onDataChanged(boolean isDataExist) {
        ViewUtils.setText(tvSave, getString(R.string.str_save));
        setSaveEnabled(isDataExist);
        setSwipEnabled(isDataExist);
        ThreadLocal<Object> threadLocal = new ThreadLocal<>();
        threadLocal.get();
    }

    /**
     * The save click sends the grid's preview list, built by buildSavePlans, only when the
     * presenter and grid exist and that list is non-empty. The response arrives in
     * showQuickCourses.
     */
    private void setSaveEnabled(boolean enabled) {
        if (tvSave == null) return;
        if (enabled) {
            if (context == null) return;
            tvSave.setTextColor(context.getResources().getColor(R.color.color_save_enable));
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null && viewCourse != null)
                        if (!ViewUtils.isListEmpty(viewCourse.getSavePreviewCourse()))
                            presenter.saveQuickCourses(buildSavePlans(viewCourse.getSavePreviewCourse()));
                }
            });
        } else {
            if (context == null) return;
            tvSave.setTextColor(context.getResources().getColor(R.color.color_save_disable));
            tvSave.setOnClickListener(null);
        }
    }

    /**
     * Confirm from the swap dialog opened by showSwipDialog.
     */
    @Override
    public void onConfirm() {
        if (viewCourse != null) viewCourse.reOrderCourse();
    }

    /**
     * Wraps the sessions under the single key "Plans".
     */
    private Map<String, Object> buildSavePlans(List<QuickCourseData> quickCourseData) {
        Map<String, Object> map = new HashMap<>();
        map.put("Plans", buildPlans(quickCourseData));
        return map;
    }

    /**
     * Builds one Session per preview. The title is the coach id, start and end come from the
     * preview, and capacity holds its type. Non-rest sessions get a one-Item list; rest (503)
     * sessions get no items set. Two previews, one 501 and one 503, give two sessions, and only
     * the first has an Item.
     */
    private List<Session> buildPlans(List<QuickCourseData> quickCourseData) {
        if (ViewUtils.isListEmpty(quickCourseData)) return new ArrayList<>();
        List<Session> sessionList = new ArrayList<>();
        for (QuickCourseData data : quickCourseData) {
            Session session = new Session();
            session.setTitle(getStoredString("coach_id"));
            session.setStartTime(data.getStart());
            session.setEndTime(data.getEnd());
            session.setCapacity(data.getType());

            if (data.getType() != 503) {
                List<Item> items = new ArrayList<>();

                if (data != null)
                    items.add(new Item(data.getCustomerid(), data.getCustomerName(), data.getAvatar(),data.getRealUser()));
                session.setItems(items);
            }

            sessionList.add(session);
        }
        return sessionList;
    }

    /**
     * This and the other CourseView callbacks with empty bodies below, including loading and error
     * notices, change nothing on this screen.
     */
    @Override
    public void showMoreCourses(List<CourseEntity> courseEntities, int week) {

    }

    @Override
    public void setData(@Nullable Bundle data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showStatus(int grade) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity coachPointNumEntity) {

    }

    @Override
    public void showRelative(CoachCustomerRelativeEntity coachCustomerRelativeEntity) {

    }

    @Override
    public void showCopiedCourse(CopyCourseEntity copyCourseEntity) {

    }

    @Override
    public void showCourseBasic(CourseBasicEntity courseBasicEntity) {

    }

    @Override
    public void showWeekCourses(CourseWeekEntity courseWeekEntity) {

    }

    @Override
    public void showCoursesByPage(List<CourseEntity> courses, int type) {

    }

    @Override
    public void showLessons(List<LessonEntity> lessonEntities) {

    }

    @Override
    public void showLessonActions(List<LessonActionEntity> lessonActionEntities) {

    }

    @Override
    public void showCourseActions(List<CourseActionEntity> actionEntities) {

    }

    @Override
    public void showCourseMembers(List<CourseMemberEntity> memberEntities) {

    }

    @Override
    public void showRecommendMembers(List<CourseRecommandMemberEntity> memberEntities) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showMapResult(Map<String, Object> lessonMap, String customerid) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity newsDetailEntity) {

    }

    @Override
    public void showCourseOrders(List<CourseOrderEntity> orderEntities) {

    }

    /**
     * Returns the host activity from the base getActivity, which is null when the fragment is not
     * attached.
     */
    @Nullable
    @Override
    public Activity getActivity3() {
        return super.getActivity();
    }
}
