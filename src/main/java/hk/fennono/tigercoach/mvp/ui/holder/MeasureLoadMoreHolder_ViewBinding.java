/*
 * Connects MeasureLoadMoreHolder's loading text, container and progress bar to the views found by
 * id in the footer layout, and releases them on unbind.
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

public class MeasureLoadMoreHolder_ViewBinding implements Unbinder {
  private MeasureLoadMoreHolder target;

  /**
   * Each lookup fails with an error naming the field if its id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public MeasureLoadMoreHolder_ViewBinding(MeasureLoadMoreHolder target, View source) {
    this.target = target;

    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  /**
   * Works only once. The target is cleared first, so a second call throws. Then all three view
   * fields are nulled. A hide message still pending after this goes through
   * ViewUtils.setVisibility with a null layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeasureLoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoading = null;
    target.llLoading = null;
    target.pbLoading = null;
  }
}
