/*
 * Binds the certificate holder's name text and image fields by id under the card's root, and
 * clears both on unbind.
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

public class UserCenterHonorCertificateHolder_ViewBinding implements Unbinder {
  private UserCenterHonorCertificateHolder target;

  @UiThread
  public UserCenterHonorCertificateHolder_ViewBinding(UserCenterHonorCertificateHolder target,
                                                      View source) {
    this.target = target;

    // Both lookups are required and typed; a missing id or a view of another type throws at
    // construction, naming the field.
    target.mTvUserCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_name, "field 'mTvUserCertificateName'", TextView.class);
    target.mIvCertificateImg = Utils.findRequiredViewAsType(source, R.id.iv_certificate_img, "field 'mIvCertificateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterHonorCertificateHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserCertificateName = null;
    target.mIvCertificateImg = null;
  }
}
