/*
 * Binds UserCertificateManagerFragment's three view fields and its date click handler, and clears
 * them again in unbind. The date view is bound both as a field and as a click source, and a
 * separate reference to it is kept so unbind can remove its listener.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserCertificateManagerFragment_ViewBinding implements Unbinder {
  private UserCertificateManagerFragment target;

  private View viewCertificateDate;

  /**
   * Runs on the UI thread. Each lookup is required and throws if its ID is missing from source or
   * has the wrong type.
   */
  @UiThread
  public UserCertificateManagerFragment_ViewBinding(UserCertificateManagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.etUserCertificateName = Utils.findRequiredViewAsType(source, R.id.et_user_certificate_name, "field 'etUserCertificateName'", EditText.class);
    // Found once and checked as a TextView by castView; the same View is also saved for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_certificate_date, "field 'tvCertificateDate' and method 'onViewClicked'");
    target.tvCertificateDate = Utils.castView(view, R.id.tv_certificate_date, "field 'tvCertificateDate'", TextView.class);
    viewCertificateDate = view;
    // Debounced taps call the fragment's no-argument onViewClicked, so the tapped view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvCertificates = Utils.findRequiredViewAsType(source, R.id.rv_certificates, "field 'rvCertificates'", RecyclerView.class);
  }

  /**
   * Throws if bindings were already cleared. Otherwise it nulls target first, then the fields,
   * then detaches the date listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCertificateManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserCertificateName = null;
    target.tvCertificateDate = null;
    target.rvCertificates = null;

    viewCertificateDate.setOnClickListener(null);
    viewCertificateDate = null;
  }
}
