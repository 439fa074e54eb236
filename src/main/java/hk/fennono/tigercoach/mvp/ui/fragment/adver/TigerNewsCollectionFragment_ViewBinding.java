/*
 * Butter Knife binding for TigerNewsCollectionFragment. It binds wvContent and sends clicks on the
 * iv_toolbar_back view to onViewClicked. The back view is kept in toolbarBackView so that unbind
 * can remove its click listener as well as clearing the field. A second unbind throws
 * IllegalStateException.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class TigerNewsCollectionFragment_ViewBinding implements Unbinder {
  private TigerNewsCollectionFragment target;

  private View toolbarBackView;

  @UiThread
  public TigerNewsCollectionFragment_ViewBinding(final TigerNewsCollectionFragment target,
      View source) {
    this.target = target;

    View view;
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled and re-enabled on the main thread, so a quick double tap pops only once.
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
    TigerNewsCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
