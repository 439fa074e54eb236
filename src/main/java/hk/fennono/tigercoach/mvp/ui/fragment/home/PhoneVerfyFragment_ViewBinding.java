/*
 * Binds PhoneVerfyFragment's view fields to the views in an inflated layout, and routes clicks on
 * the bind and SMS-code views to the fragment's onViewClicked. The constructor looks up every view
 * under the given root at once. unbind later clears those fields and detaches both listeners, and
 * may be called only once per binding.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class PhoneVerfyFragment_ViewBinding implements Unbinder {
  private PhoneVerfyFragment target;

  private View tvBindView;

  private View tvGetSmscodeView;

  @UiThread
  public PhoneVerfyFragment_ViewBinding(final PhoneVerfyFragment target, View source) {
    this.target = target;

    View view;
    target.etUserContactTel = Utils.findRequiredViewAsType(source, R.id.et_user_contact_tel, "field 'etUserContactTel'", EditText.class);
    // If the view is missing, this throws with this description text, which names both the field
    // and the click handler that need the view.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    // The raw view is kept separately so that unbind can still remove the listener after the
    // fragment's field has been cleared.
    tvBindView = view;
    // Both listeners pass the clicked view to the same onViewClicked, and the view's id tells the
    // two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBindTel = Utils.findRequiredViewAsType(source, R.id.tv_binded_tel, "field 'tvBindTel'", TextView.class);
    target.tvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'tvBindTip'", TextView.class);
    target.rlBindLayout = Utils.findRequiredViewAsType(source, R.id.rl_bind_layout, "field 'rlBindLayout'", RelativeLayout.class);
    target.rlCodeLayout = Utils.findRequiredViewAsType(source, R.id.rl_code_layout, "field 'rlCodeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_smscode, "field 'tvGetSmscode' and method 'onViewClicked'");
    target.tvGetSmscode = Utils.castView(view, R.id.tv_get_smscode, "field 'tvGetSmscode'", TextView.class);
    tvGetSmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_bind_layout, "field 'llLayout'", LinearLayout.class);
    target.etUserContactCode = Utils.findRequiredViewAsType(source, R.id.et_user_contact_code, "field 'etUserContactCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerfyFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws, instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserContactTel = null;
    target.tvBind = null;
    target.tvBindTel = null;
    target.tvBindTip = null;
    target.rlBindLayout = null;
    target.rlCodeLayout = null;
    target.tvGetSmscode = null;
    target.llLayout = null;
    target.etUserContactCode = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvGetSmscodeView.setOnClickListener(null);
    tvGetSmscodeView = null;
  }
}
