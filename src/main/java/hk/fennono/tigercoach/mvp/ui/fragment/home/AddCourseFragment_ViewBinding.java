/*
 * Wires the course-editing layout into AddCourseFragment: it assigns nineteen view fields and
 * attaches click handling to eight views, all of which call the same onViewClicked with the tapped
 * view. The four lesson date and time labels are both fields and click targets. The import,
 * add-lesson, member-add and select-date views are click targets with no field. unbind reverses
 * this, nulling every field and detaching every listener, and it can run only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;

public class AddCourseFragment_ViewBinding implements Unbinder {
  private AddCourseFragment target;

  /**
   * One reference per click target is kept here rather than read from the fragment, so unbind can
   * still reach the four views that have no field.
   */
  private View viewTvLessonStartDate;

  private View viewTvLessonStartTime;

  private View viewTvLessonEndDate;

  private View viewTvLessonEndTime;

  private View viewTvImportLesson;

  private View viewTvAddLesson;

  private View viewIvMemberAdd;

  private View viewRlSelectDate;

  @UiThread
  public AddCourseFragment_ViewBinding(final AddCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, and castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_lesson_start_date, "field 'tvLessonStartDate' and method 'onViewClicked'");
    target.tvLessonStartDate = Utils.castView(view, R.id.tv_lesson_start_date, "field 'tvLessonStartDate'", TextView.class);
    viewTvLessonStartDate = view;
    // Each listener holds the final target, so the view keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the start date: lookup, cast, store for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_lesson_start_time, "field 'tvLessonStartTime' and method 'onViewClicked'");
    target.tvLessonStartTime = Utils.castView(view, R.id.tv_lesson_start_time, "field 'tvLessonStartTime'", TextView.class);
    viewTvLessonStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_end_date, "field 'tvLessonEndDate' and method 'onViewClicked'");
    target.tvLessonEndDate = Utils.castView(view, R.id.tv_lesson_end_date, "field 'tvLessonEndDate'", TextView.class);
    viewTvLessonEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_end_time, "field 'tvLessonEndTime' and method 'onViewClicked'");
    target.tvLessonEndTime = Utils.castView(view, R.id.tv_lesson_end_time, "field 'tvLessonEndTime'", TextView.class);
    viewTvLessonEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through tvEveryDay the views are fields only, with no click handling.
    target.etUserAddLessonContentAddress = Utils.findRequiredViewAsType(source, R.id.et_user_add_lesson_content_address, "field 'etUserAddLessonContentAddress'", EditText.class);
    target.etUserAddLessonContentName = Utils.findRequiredViewAsType(source, R.id.et_user_add_lesson_content_name, "field 'etUserAddLessonContentName'", EditText.class);
    target.etUserAddLessonContentMark = Utils.findRequiredViewAsType(source, R.id.et_user_add_lesson_content_mark, "field 'etUserAddLessonContentMark'", EditText.class);
    // Both RecyclerViews are bound without adapters; filling them is up to the fragment.
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.rvLessonActions = Utils.findRequiredViewAsType(source, R.id.rv_lesson_actions, "field 'rvLessonActions'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
    target.rbExperenceCourse = Utils.findRequiredViewAsType(source, R.id.rb_experence_course, "field 'rbExperenceCourse'", CheckBox.class);
    target.tvExperenceCourse = Utils.findRequiredViewAsType(source, R.id.tv_experence_course, "field 'tvExperenceCourse'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.svCopyLesson = Utils.findRequiredViewAsType(source, R.id.sv_copy_lesson, "field 'svCopyLesson'", SwitchView.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    // vSwitch and vFixDate are declared as plain View, so no cast type is given.
    target.vSwitch = Utils.findRequiredView(source, R.id.v_switch, "field 'vSwitch'");
    target.rlFixDate = Utils.findRequiredViewAsType(source, R.id.rl_fix_date, "field 'rlFixDate'", RelativeLayout.class);
    target.vFixDate = Utils.findRequiredView(source, R.id.v_fix_date, "field 'vFixDate'");
    target.tvEveryDay = Utils.findRequiredViewAsType(source, R.id.tv_every_day, "field 'tvEveryDay'", TextView.class);
    // These four lookups name only the method, since the fragment keeps no field for these views;
    // each view is looked up only to carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_import_lesson, "method 'onViewClicked'");
    viewTvImportLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_lesson, "method 'onViewClicked'");
    viewTvAddLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_add, "method 'onViewClicked'");
    viewIvMemberAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'onViewClicked'");
    viewRlSelectDate = view;
    // As with the other click targets, the debouncing listener lets one tap through until the main
    // thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddCourseFragment target = this.target;
    // target is nulled before any field is touched, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are cleared, so the fragment stops holding views from this layout.
    target.tvLessonStartDate = null;
    target.tvLessonStartTime = null;
    target.tvLessonEndDate = null;
    target.tvLessonEndTime = null;
    target.etUserAddLessonContentAddress = null;
    target.etUserAddLessonContentName = null;
    target.etUserAddLessonContentMark = null;
    target.rvMember = null;
    target.rvLessonActions = null;
    target.root = null;
    target.rbExperenceCourse = null;
    target.tvExperenceCourse = null;
    target.tvSelectDate = null;
    target.svCopyLesson = null;
    target.rlSwitch = null;
    target.vSwitch = null;
    target.rlFixDate = null;
    target.vFixDate = null;
    target.tvEveryDay = null;

    // Each of the eight click targets loses its listener, which releases the captured fragment,
    // and then the stored reference is dropped.
    viewTvLessonStartDate.setOnClickListener(null);
    viewTvLessonStartDate = null;
    viewTvLessonStartTime.setOnClickListener(null);
    viewTvLessonStartTime = null;
    viewTvLessonEndDate.setOnClickListener(null);
    viewTvLessonEndDate = null;
    viewTvLessonEndTime.setOnClickListener(null);
    viewTvLessonEndTime = null;
    viewTvImportLesson.setOnClickListener(null);
    viewTvImportLesson = null;
    viewTvAddLesson.setOnClickListener(null);
    viewTvAddLesson = null;
    viewIvMemberAdd.setOnClickListener(null);
    viewIvMemberAdd = null;
    viewRlSelectDate.setOnClickListener(null);
    viewRlSelectDate = null;
  }
}
