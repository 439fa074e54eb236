/*
 * Butter Knife binding that looks up wv_content as a BridgeWebView and stores it in the fragment's
 * mWebView, then clears that field on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class CommonShowWebFragment_ViewBinding implements Unbinder {
  private CommonShowWebFragment target;

  @UiThread
  public CommonShowWebFragment_ViewBinding(CommonShowWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonShowWebFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
