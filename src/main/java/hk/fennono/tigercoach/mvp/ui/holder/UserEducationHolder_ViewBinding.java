/*
 * Binds UserEducationHolder's image field and two text fields by id under the row's root, and
 * clears them on unbind.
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

public class UserEducationHolder_ViewBinding implements Unbinder {
  private UserEducationHolder target;

  @UiThread
  public UserEducationHolder_ViewBinding(UserEducationHolder target, View source) {
    this.target = target;

    // Each lookup is required and cast; a missing id or a wrong view type throws at construction
    // with the field name.
    target.mIvHonor = Utils.findRequiredViewAsType(source, R.id.iv_honor, "field 'mIvHonor'", ImageView.class);
    target.mTvHonorName = Utils.findRequiredViewAsType(source, R.id.tv_honor_name, "field 'mTvHonorName'", TextView.class);
    target.mTvHonorTime = Utils.findRequiredViewAsType(source, R.id.tv_honor_time, "field 'mTvHonorTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEducationHolder target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHonor = null;
    target.mTvHonorName = null;
    target.mTvHonorTime = null;
  }
}
