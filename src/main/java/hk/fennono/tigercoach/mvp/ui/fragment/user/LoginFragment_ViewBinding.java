/*
 * Binds LoginFragment's views: the visitor text, loading bar and Google image go into the
 * fragment's fields, and the visitor, Google, WeChat, Sina and Facebook views all send clicks to
 * onViewClicked through debouncing listeners. The five clickable views are also kept here so
 * unbind can remove their listeners, and unbind clears the fields and throws if run twice.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

/**
 *  登录
 */

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private LoginFragment target;

  private View visitorsLoginView;

  private View googleView;

  /**
   * The WeChat, Sina and Facebook views are held only here, because the fragment has no fields for
   * them.
   */
  private View wechatView;

  private View facebookView;

  private View sinaView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming in its message the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.visitors_login, "field 'mTvVisitor' and method 'onViewClicked'");
    target.mTvVisitor = Utils.castView(view, R.id.visitors_login, "field 'mTvVisitor'", TextView.class);
    visitorsLoginView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // quick double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loading bar is looked up and cast in one step and gets no click listener.
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    view = Utils.findRequiredView(source, R.id.civ_google, "field 'civGoogle' and method 'onViewClicked'");
    target.civGoogle = Utils.castView(view, R.id.civ_google, "field 'civGoogle'", ImageView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required even without a field, so binding throws if the layout has no civ_wechat view.
    view = Utils.findRequiredView(source, R.id.civ_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_sina, "method 'onViewClicked'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_facebook, "method 'onViewClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails at once instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVisitor = null;
    target.loadingDialog = null;
    target.civGoogle = null;

    // Listeners come off all five views, so a later click cannot reach a released fragment.
    visitorsLoginView.setOnClickListener(null);
    visitorsLoginView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
  }
}
