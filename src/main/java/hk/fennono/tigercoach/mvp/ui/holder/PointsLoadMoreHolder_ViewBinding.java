/*
 * Attaches PointsLoadMoreHolder's text, layout and progress views by id, each checked for its
 * expected class, and nulls them on unbind. unbind may run once; later calls throw
 * IllegalStateException.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class PointsLoadMoreHolder_ViewBinding implements Unbinder {
  private PointsLoadMoreHolder target;

  @UiThread
  public PointsLoadMoreHolder_ViewBinding(PointsLoadMoreHolder target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the view is missing or of
    // another class.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsLoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoading = null;
    target.llLoading = null;
    target.pbLoading = null;
  }
}
