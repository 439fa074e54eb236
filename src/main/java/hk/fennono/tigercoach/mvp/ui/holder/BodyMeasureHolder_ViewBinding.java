/*
 * Butter Knife binding for BodyMeasureHolder. The constructor finds each of the seven views by id
 * in the row view and assigns them to the holder's fields, failing if a required view is missing
 * or of another type. unbind nulls all seven fields and can run only once.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class BodyMeasureHolder_ViewBinding implements Unbinder {
  private BodyMeasureHolder target;

  @UiThread
  public BodyMeasureHolder_ViewBinding(BodyMeasureHolder target, View source) {
    this.target = target;

    target.tvDateLast = Utils.findRequiredViewAsType(source, R.id.tv_date_last, "field 'tvDateLast'", TextView.class);
    target.tvDateFirst = Utils.findRequiredViewAsType(source, R.id.tv_date_first, "field 'tvDateFirst'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // v_line is used only as a plain View, so no type check is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyMeasureHolder target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateLast = null;
    target.tvDateFirst = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.vLine = null;
  }
}
