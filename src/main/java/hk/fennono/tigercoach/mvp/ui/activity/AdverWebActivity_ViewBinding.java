/*
 * Connects AdverWebActivity's title view, loading bar and bridge WebView fields and its
 * back-button click to the inflated layout, and reverses this in unbind. The lookups need the
 * layout already inflated, because a missing view or a wrong type throws at once.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class AdverWebActivity_ViewBinding implements Unbinder {
  private AdverWebActivity target;

  private View toolbarBackView;

  @UiThread
  public AdverWebActivity_ViewBinding(AdverWebActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdverWebActivity_ViewBinding(final AdverWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", MyNumBoldTextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    // Cast to BridgeWebView here, so the layout's wv_content must be that type or binding fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
    // Held so unbind can clear the listener on the exact view it was set on.
    toolbarBackView = view;
    // Debounced so a double tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverWebActivity target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these makes the activity's null-checked loading and title calls no-ops after unbind.
    target.tvToolbarTitle = null;
    target.loadingDialog = null;
    target.mWebView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
