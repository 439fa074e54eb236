/*
 * Binds UserCenterShapeHolder's single image field by id under the row's root, and clears it on
 * unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserCenterShapeHolder_ViewBinding implements Unbinder {
  private UserCenterShapeHolder target;

  @UiThread
  public UserCenterShapeHolder_ViewBinding(UserCenterShapeHolder target, View source) {
    this.target = target;

    // Throws at construction if iv_shape is missing or is not an ImageView.
    target.ivShape = Utils.findRequiredViewAsType(source, R.id.iv_shape, "field 'ivShape'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterShapeHolder target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShape = null;
  }
}
