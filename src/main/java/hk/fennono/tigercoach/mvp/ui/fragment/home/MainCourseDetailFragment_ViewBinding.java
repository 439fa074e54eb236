/*
 * Binds the fragment's views with ButterKnife. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's field, then wires the back, share and quick
 * course views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * every field and detaching each listener. It must run at most once, since a second call finds
 * target null and throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseDetailView;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseHeaderView;

public class MainCourseDetailFragment_ViewBinding implements Unbinder {
  private MainCourseDetailFragment target;

  private View viewToolbarBack;

  private View viewToolbarFunc;

  private View viewQuickCourse;

  @UiThread
  public MainCourseDetailFragment_ViewBinding(final MainCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the field types must agree.
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", MyWeekCourseDetailView.class);
    target.tvWeekCourseComplateNum = Utils.findRequiredViewAsType(source, R.id.tv_week_course_complate_num, "field 'tvWeekCourseComplateNum'", MyNumBoldTextView.class);
    target.tvWeekCourseTotleNum = Utils.findRequiredViewAsType(source, R.id.tv_week_course_totle_num, "field 'tvWeekCourseTotleNum'", MyNumBoldTextView.class);
    target.pbWeekCourse = Utils.findRequiredViewAsType(source, R.id.pb_week_course, "field 'pbWeekCourse'", ProgressBar.class);
    target.rvCourseMember = Utils.findRequiredViewAsType(source, R.id.rv_course_member, "field 'rvCourseMember'", RecyclerView.class);
    target.mLlCommandMember = Utils.findRequiredViewAsType(source, R.id.ll_command_member, "field 'mLlCommandMember'", LinearLayout.class);
    target.mhvCourse = Utils.findRequiredViewAsType(source, R.id.mhv_course, "field 'mhvCourse'", MyWeekCourseHeaderView.class);
    target.tvActiveTip = Utils.findRequiredViewAsType(source, R.id.tv_active_member_tip, "field 'tvActiveTip'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", MyNumBoldTextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'ivMsg'", ImageView.class);
    // The three click views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which switches
    // on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_func, "method 'onViewClicked'");
    viewToolbarFunc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_quick_course, "method 'onViewClicked'");
    viewQuickCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail straight away instead of repeating the
    // work.
    this.target = null;

    // After this the fragment's view fields are null, which its null checks in callbacks such as
    // showCoursesByTime allow for.
    target.viewCourse = null;
    target.tvWeekCourseComplateNum = null;
    target.tvWeekCourseTotleNum = null;
    target.pbWeekCourse = null;
    target.rvCourseMember = null;
    target.mLlCommandMember = null;
    target.mhvCourse = null;
    target.tvActiveTip = null;
    target.tvToolbarTitle = null;
    target.loadingDialog = null;
    target.ivMsg = null;

    // Removing the listeners leaves the views holding no reference to the fragment.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarFunc.setOnClickListener(null);
    viewToolbarFunc = null;
    viewQuickCourse.setOnClickListener(null);
    viewQuickCourse = null;
  }
}
