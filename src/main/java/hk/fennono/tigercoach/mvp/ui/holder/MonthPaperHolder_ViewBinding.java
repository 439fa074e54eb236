/*
 * Connects MonthPaperHolder's four view fields to the views in a holder's item layout, and clears
 * them again. The constructor looks each id up in source and checks its type, failing if a view is
 * missing or of another class. unbind nulls the same fields and may be called only once.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class MonthPaperHolder_ViewBinding implements Unbinder {
  private MonthPaperHolder target;

  @UiThread
  public MonthPaperHolder_ViewBinding(MonthPaperHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or of the wrong
    // type.
    target.tvCourseMonth = Utils.findRequiredViewAsType(source, R.id.tv_course_month, "field 'tvCourseMonth'", MyNumBoldTextView.class);
    target.tvMonthCourseTotleNum = Utils.findRequiredViewAsType(source, R.id.tv_month_course_totle_num, "field 'tvMonthCourseTotleNum'", MyNumBoldTextView.class);
    target.tvIncrecePrecent = Utils.findRequiredViewAsType(source, R.id.tv_increce_precent, "field 'tvIncrecePrecent'", TextView.class);
    target.tvIncrecePrecentTip = Utils.findRequiredViewAsType(source, R.id.tv_increce_precent_tip, "field 'tvIncrecePrecentTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPaperHolder target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMonth = null;
    target.tvMonthCourseTotleNum = null;
    target.tvIncrecePrecent = null;
    target.tvIncrecePrecentTip = null;
  }
}
