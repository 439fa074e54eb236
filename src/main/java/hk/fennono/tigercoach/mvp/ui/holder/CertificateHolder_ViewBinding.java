/*
 * Butter Knife binding that finds tv_gym_name in the row view as a TextView and stores it in
 * CertificateHolder.tvGymName. unbind clears that field again.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class CertificateHolder_ViewBinding implements Unbinder {
  private CertificateHolder target;

  @UiThread
  public CertificateHolder_ViewBinding(CertificateHolder target, View source) {
    this.target = target;

    target.tvGymName = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'tvGymName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGymName = null;
  }
}
