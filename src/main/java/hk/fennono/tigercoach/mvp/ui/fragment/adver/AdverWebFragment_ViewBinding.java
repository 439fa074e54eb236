/*
 * Butter Knife binding that sets AdverWebFragment's mWebView from the wv_content view and nulls it
 * on unbind. The view must be a BridgeWebView or the lookup throws. A second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class AdverWebFragment_ViewBinding implements Unbinder {
  private AdverWebFragment target;

  @UiThread
  public AdverWebFragment_ViewBinding(AdverWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
