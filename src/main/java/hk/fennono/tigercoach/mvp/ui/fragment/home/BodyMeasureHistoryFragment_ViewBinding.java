/*
 * Binds BodyMeasureHistoryFragment's recycler view from the layout by id and clears it again on
 * unbind; the lookup throws if the id is absent, and a second unbind throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class BodyMeasureHistoryFragment_ViewBinding implements Unbinder {
  private BodyMeasureHistoryFragment target;

  @UiThread
  public BodyMeasureHistoryFragment_ViewBinding(BodyMeasureHistoryFragment target, View source) {
    this.target = target;

    target.rvBodyMeasureHistory = Utils.findRequiredViewAsType(source, R.id.rv_body_measure_history, "field 'rvBodyMeasureHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyMeasureHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's recycler field is null.
    target.rvBodyMeasureHistory = null;
  }
}
