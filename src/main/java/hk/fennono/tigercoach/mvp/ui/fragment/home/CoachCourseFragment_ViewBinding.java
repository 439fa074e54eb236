/*
 * Wires a CoachCourseFragment to the views inside a root view. The constructor looks up each
 * required view by id and stores it in the matching fragment field. It also attaches listeners to
 * five clickable views, and every one of them forwards to the fragment's single
 * onViewClicked(View) handler. The five clickable views are kept here so that unbind can detach
 * their listeners later. Unbind then nulls the fragment's view fields, and a second unbind throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;

public class CoachCourseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. Unbind sets it back to null, and that null is how
     * a repeated unbind is detected.
     */
    private CoachCourseFragment target;

    /**
     * Clickable views are kept only so that unbind can remove the listeners set on them. The
     * fragment gets no field for any of these five.
     */
    private View viewAddAction;
    private View viewToolbarEdit;
    private View viewToolbarShare;
    private View viewToolbarDel;
    private View viewToolbarBack;

    @UiThread
    public CoachCourseFragment_ViewBinding(final CoachCourseFragment target, View source) {
        this.target = target;

        // Reused holder for each clickable view while its listener is being attached.
        View view;
        // Each lookup throws if the id is missing from source or if the view is not of the
        // requested class. The quoted string names the field in that error. A layout change that
        // drops or retypes one of these ids therefore fails here at bind time, not later as a null
        // field.
        target.tvLessonStartDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_start_date, "field 'tvLessonStartDate'", TextView.class);
        target.tvLessonStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lesson_start_time, "field 'tvLessonStartTime'", TextView.class);
        target.tvLessonEndDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_end_date, "field 'tvLessonEndDate'", TextView.class);
        target.tvLessonEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lesson_end_time, "field 'tvLessonEndTime'", TextView.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.rvLessonActions = Utils.findRequiredViewAsType(source, R.id.rv_lesson_actions, "field 'rvLessonActions'", RecyclerView.class);
        target.flMember = Utils.findRequiredViewAsType(source, R.id.fl_member, "field 'flMember'", FrameLayout.class);
        target.rvLessonMembers = Utils.findRequiredViewAsType(source, R.id.rv_lesson_members, "field 'rvLessonMembers'", RecyclerView.class);
        target.tvCourseMark = Utils.findRequiredViewAsType(source, R.id.tv_coach_course_mark, "field 'tvCourseMark'", TextView.class);
        target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", LinearLayout.class);
        // vLine needs no cast, so it is looked up as a plain View.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.rlTrain = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rlTrain'", RelativeLayout.class);
        target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
        // The location field is read from the tv_gym_name id, so renaming either side must keep
        // the two paired.
        target.tvCoachCourseLocation = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'tvCoachCourseLocation'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_course_empty, "field 'llEmpty'", LinearLayout.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
        target.mCivHeadOne = Utils.findRequiredViewAsType(source, R.id.civ_head_one, "field 'mCivHeadOne'", CircleImageView.class);
        target.mTvUserHeadOne = Utils.findRequiredViewAsType(source, R.id.tv_user_head_one, "field 'mTvUserHeadOne'", CircleTextView.class);
        target.mFlHeadOne = Utils.findRequiredViewAsType(source, R.id.fl_head_one, "field 'mFlHeadOne'", FrameLayout.class);
        target.mCivHeadTwo = Utils.findRequiredViewAsType(source, R.id.civ_head_two, "field 'mCivHeadTwo'", CircleImageView.class);
        target.mTvUserHeadTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_head_two, "field 'mTvUserHeadTwo'", CircleTextView.class);
        target.mFlHeadTwo = Utils.findRequiredViewAsType(source, R.id.fl_head_two, "field 'mFlHeadTwo'", FrameLayout.class);
        target.tvExperenceCourse = Utils.findRequiredViewAsType(source, R.id.tv_experence_course, "field 'tvExperenceCourse'", TextView.class);
        target.svCopyLesson = Utils.findRequiredViewAsType(source, R.id.sv_copy_lesson, "field 'svCopyLesson'", SwitchView.class);
        target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
        // All five clickable views share one handler. The fragment tells them apart by the View
        // passed in, which is the same view the listener was set on.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
        viewToolbarBack = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // dispatched. A fast double tap on back, edit, share, delete or add therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_edit, "method 'onViewClicked'");
        viewToolbarEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onViewClicked'");
        viewToolbarShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_del, "method 'onViewClicked'");
        viewToolbarDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_action, "method 'onViewClicked'");
        viewAddAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor. It nulls the fragment's view fields and removes the five
     * listeners, whose anonymous classes capture the fragment, so the views stop referencing it.
     */
    @CallSuper
    @Override
    public void unbind() {
        CoachCourseFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call even if a step
        // below throws.
        this.target = null;

        target.tvLessonStartDate = null;
        target.tvLessonStartTime = null;
        target.tvLessonEndDate = null;
        target.tvLessonEndTime = null;
        target.tvMainTitle = null;
        target.rvLessonActions = null;
        target.flMember = null;
        target.rvLessonMembers = null;
        target.tvCourseMark = null;
        target.rlMember = null;
        target.vLine = null;
        target.rlTrain = null;
        target.rlMark = null;
        target.tvCoachCourseLocation = null;
        target.llEmpty = null;
        target.loadingDialog = null;
        target.mCivHeadOne = null;
        target.mTvUserHeadOne = null;
        target.mFlHeadOne = null;
        target.mCivHeadTwo = null;
        target.mTvUserHeadTwo = null;
        target.mFlHeadTwo = null;
        target.tvExperenceCourse = null;
        target.svCopyLesson = null;
        target.rlSwitch = null;

        // Each listener is removed through the stored view before that reference is dropped. The
        // fragment never held these five views, so this is the only place they are cleared.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewToolbarEdit.setOnClickListener(null);
        viewToolbarEdit = null;
        viewToolbarShare.setOnClickListener(null);
        viewToolbarShare = null;
        viewToolbarDel.setOnClickListener(null);
        viewToolbarDel = null;
        viewAddAction.setOnClickListener(null);
        viewAddAction = null;
    }
}
