/*
 * Butter Knife binding for CoachPointDetailHolder. It finds the title, point, time and right-hand
 * container views by id and assigns them to the holder, and unbind nulls all four fields.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class CoachPointDetailHolder_ViewBinding implements Unbinder {
  private CoachPointDetailHolder target;

  @UiThread
  public CoachPointDetailHolder_ViewBinding(CoachPointDetailHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_point must be a MyNumBoldTextView in the layout, or the typed lookup fails.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", MyNumBoldTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachPointDetailHolder target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPoint = null;
    target.tvTime = null;
    target.llRight = null;
  }
}
