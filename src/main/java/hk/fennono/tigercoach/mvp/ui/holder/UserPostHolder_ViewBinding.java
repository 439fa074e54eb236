/*
 * Assigns UserPostHolder's image and overlay views from a row view by id and nulls them on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserPostHolder_ViewBinding implements Unbinder {
  private UserPostHolder target;

  @UiThread
  public UserPostHolder_ViewBinding(UserPostHolder target, View source) {
    this.target = target;

    target.ivShape = Utils.findRequiredViewAsType(source, R.id.iv_shape, "field 'ivShape'", ImageView.class);
    // vSelect is only looked up, not cast, since the holder keeps it as a plain View.
    target.vSelect = Utils.findRequiredView(source, R.id.v_select, "field 'vSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPostHolder target = this.target;
    // Unbinding twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShape = null;
    target.vSelect = null;
  }
}
