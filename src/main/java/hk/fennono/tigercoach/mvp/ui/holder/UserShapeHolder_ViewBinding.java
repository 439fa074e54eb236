/*
 * Assigns UserShapeHolder's two image views from a row view by id, each required to exist as an
 * ImageView, and clears them on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserShapeHolder_ViewBinding implements Unbinder {
  private UserShapeHolder target;

  @UiThread
  public UserShapeHolder_ViewBinding(UserShapeHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivHeadSub = Utils.findRequiredViewAsType(source, R.id.iv_head_sub, "field 'ivHeadSub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShapeHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivHeadSub = null;
  }
}
