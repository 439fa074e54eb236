/*
 * Finds the eight child views of one body-measure row inside the given source view and stores them
 * on the holder's fields. unbind later clears those fields so the holder no longer refers to the
 * row's views.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class BodyMeasureAdapter$BodyInnerMeasureHolder_ViewBinding implements Unbinder {
  private BodyMeasureAdapter.BodyInnerMeasureHolder target;

  @UiThread
  public BodyMeasureAdapter$BodyInnerMeasureHolder_ViewBinding(BodyMeasureAdapter.BodyInnerMeasureHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in that error.
    target.tvDateLast = Utils.findRequiredViewAsType(source, R.id.tv_date_last, "field 'tvDateLast'", TextView.class);
    target.tvDateFirst = Utils.findRequiredViewAsType(source, R.id.tv_date_first, "field 'tvDateFirst'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvEmoj = Utils.findRequiredViewAsType(source, R.id.tv_emoj, "field 'tvEmoj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyMeasureAdapter.BodyInnerMeasureHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateLast = null;
    target.tvDateFirst = null;
    target.rlLeft = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.vLine = null;
    target.tvEmoj = null;
  }
}
