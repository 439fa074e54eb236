/*
 * Connects a QuickCourseFragment to its inflated layout. The constructor looks up eleven views by
 * resource id and stores them in the fragment's fields, then sends clicks on the toolbar back view
 * to the fragment's onViewClicked. unbind undoes this by clearing the fields and the listener, and
 * it may run only once per binding.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyDragWeekCourseView;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyQuickCourseHeaderView;

public class QuickCourseFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private QuickCourseFragment target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View backButton;

  @UiThread
  public QuickCourseFragment_ViewBinding(final QuickCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout mismatch shows up at bind time instead of as
    // a later null field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_toolbar_title, "field 'tvToolbarTitle'", MyNumBoldTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source,
        R.id.tv_toolbar_func, "field 'tvSave'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted; vPoint below is bound the
    // same way.
    target.vCourseRest = Utils.findRequiredView(source, R.id.civ_rest, "field 'vCourseRest'");
    target.rvMember = Utils.findRequiredViewAsType(source,
        R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.mhvCourse = Utils.findRequiredViewAsType(source,
        R.id.mhv_course, "field 'mhvCourse'", MyQuickCourseHeaderView.class);
    target.viewCourse = Utils.findRequiredViewAsType(source,
        R.id.view_course, "field 'viewCourse'", MyDragWeekCourseView.class);
    target.rlDel = Utils.findRequiredViewAsType(source,
        R.id.rl_del_left, "field 'rlDel'", RelativeLayout.class);
    target.rlDelR = Utils.findRequiredViewAsType(source,
        R.id.rl_del_right, "field 'rlDelR'", RelativeLayout.class);
    target.tvSwip = Utils.findRequiredViewAsType(source,
        R.id.tv_swip, "field 'tvSwip'", TextView.class);
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
    target.llAllCourse = Utils.findRequiredViewAsType(source,
        R.id.ll_all_course, "field 'llAllCourse'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickCourseFragment target = this.target;
    // Clearing this.target before touching the fields makes a second unbind call throw here
    // instead of nulling the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvSave = null;
    target.vCourseRest = null;
    target.rvMember = null;
    target.mhvCourse = null;
    target.viewCourse = null;
    target.rlDel = null;
    target.rlDelR = null;
    target.tvSwip = null;
    target.vPoint = null;
    target.llAllCourse = null;

    // Removing the listener drops the reference its anonymous class holds to the fragment.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
