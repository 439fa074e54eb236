/*
 * Connects MainCourseDayHolder's time label to its view in the row layout and releases it on
 * unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class MainCourseDayHolder_ViewBinding implements Unbinder {
  private MainCourseDayHolder target;

  /**
   * The lookup fails with an error naming tvTime if the id is missing or the view is not a
   * TextView.
   */
  @UiThread
  public MainCourseDayHolder_ViewBinding(MainCourseDayHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * A second call throws because the target is cleared first. After that the label field is
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainCourseDayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
