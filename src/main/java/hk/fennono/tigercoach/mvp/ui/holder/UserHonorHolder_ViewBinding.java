/*
 * Assigns UserHonorHolder's image view from a row view by id iv_honor, failing if it is absent or
 * not an ImageView, and clears it on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserHonorHolder_ViewBinding implements Unbinder {
  private UserHonorHolder target;

  @UiThread
  public UserHonorHolder_ViewBinding(UserHonorHolder target, View source) {
    this.target = target;

    target.mIvHonor = Utils.findRequiredViewAsType(source, R.id.iv_honor, "field 'mIvHonor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHonorHolder target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHonor = null;
  }
}
