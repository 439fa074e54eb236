/*
 * Connects the phone pre-bind fragment to its layout. The constructor looks up each required view
 * in the source tree, casts it to the field type and stores it on the fragment, and installs
 * debouncing click listeners that forward the code and bind buttons to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class PhonePreBindFragment_ViewBinding implements Unbinder {
  private PhonePreBindFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View viewGetSmscode;

  private View viewBind;

  @UiThread
  public PhonePreBindFragment_ViewBinding(final PhonePreBindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, and
    // the quoted text names the field in that error.
    target.etUserContactTel = Utils.findRequiredViewAsType(source, R.id.et_user_contact_tel, "field 'etUserContactTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmscode' and method 'onViewClicked'");
    target.tvGetSmscode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmscode'", TextView.class);
    viewGetSmscode = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUserContactCode = Utils.findRequiredViewAsType(source, R.id.et_user_contact_code, "field 'etUserContactCode'", EditText.class);
    target.llBindLayout = Utils.findRequiredViewAsType(source, R.id.ll_bind_layout, "field 'llBindLayout'", LinearLayout.class);
    target.tvBindedTel = Utils.findRequiredViewAsType(source, R.id.tv_binded_tel, "field 'tvBindedTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'tvBindTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhonePreBindFragment target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets callbacks that outlive the view, such as those that
    // null-check tvGetSmscode, detect that the view is gone.
    target.etUserContactTel = null;
    target.tvGetSmscode = null;
    target.etUserContactCode = null;
    target.llBindLayout = null;
    target.tvBindedTel = null;
    target.tvBind = null;
    target.tvBindTip = null;

    viewGetSmscode.setOnClickListener(null);
    viewGetSmscode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
