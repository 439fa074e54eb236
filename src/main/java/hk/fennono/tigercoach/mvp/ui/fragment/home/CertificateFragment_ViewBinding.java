/*
 * Binds CertificateFragment's RecyclerView by id on construction and clears it on unbind, after
 * which the field is null.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class CertificateFragment_ViewBinding implements Unbinder {
  private CertificateFragment target;

  @UiThread
  public CertificateFragment_ViewBinding(CertificateFragment target, View source) {
    this.target = target;

    // Fails with an error naming mRvCertificate if the layout has no RecyclerView with this id.
    target.mRvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'mRvCertificate'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CertificateFragment target = this.target;
    // Guards against unbinding twice, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvCertificate = null;
  }
}
