/*
 * Binds ComplianFragment's single WebView field to R.id.wv_complain on construction and clears it
 * on unbind, which throws if called a second time.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class ComplianFragment_ViewBinding implements Unbinder {
  private ComplianFragment target;

  @UiThread
  public ComplianFragment_ViewBinding(ComplianFragment target, View source) {
    this.target = target;

    target.wvComplain = Utils.findRequiredViewAsType(source, R.id.wv_complain, "field 'wvComplain'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplianFragment target = this.target;
    // target doubles as the bound flag and is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvComplain = null;
  }
}
