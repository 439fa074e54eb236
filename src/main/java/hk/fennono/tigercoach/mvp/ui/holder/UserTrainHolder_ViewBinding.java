/*
 * Assigns UserTrainHolder's three text views and delete icon from a row view by id, keeping the
 * target until unbind clears those fields.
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

public class UserTrainHolder_ViewBinding implements Unbinder {
  private UserTrainHolder target;

  @UiThread
  public UserTrainHolder_ViewBinding(UserTrainHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, so the row
    // layout needs all four views.
    target.tvUserCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_name, "field 'tvUserCertificateName'", TextView.class);
    target.tvUserCertificateStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_status, "field 'tvUserCertificateStatus'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_date, "field 'tv_date'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTrainHolder target = this.target;
    // unbind works once; with target already null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserCertificateName = null;
    target.tvUserCertificateStatus = null;
    target.tv_date = null;
    target.ivDel = null;
  }
}
