/*
 * Fills GymHolder's name, address and selection-mark fields by looking each one up by id in the
 * row view. Each lookup checks the type and throws, naming the field, when the view is missing or
 * mismatched. unbind releases those references.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class GymHolder_ViewBinding implements Unbinder {
  private GymHolder target;

  @UiThread
  public GymHolder_ViewBinding(GymHolder target, View source) {
    this.target = target;

    target.mTvGymName = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'mTvGymName'", TextView.class);
    target.mTvGymAddress = Utils.findRequiredViewAsType(source, R.id.tv_gym_address, "field 'mTvGymAddress'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GymHolder target = this.target;
    // Calling unbind twice throws, since the first call clears the target before clearing its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGymName = null;
    target.mTvGymAddress = null;
    target.ivSelect = null;
  }
}
