/*
 * Connects AdverDetailActivity's three annotated view fields and its back-button click to views in
 * the inflated layout, and undoes all of it in unbind. The constructor must run after the layout
 * is inflated, because each lookup throws when its view is missing or has the wrong type.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class AdverDetailActivity_ViewBinding implements Unbinder {
  private AdverDetailActivity target;

  private View toolbarBackView;

  @UiThread
  public AdverDetailActivity_ViewBinding(AdverDetailActivity target) {
    // The single-argument form searches the window's decor view, so it sees the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdverDetailActivity_ViewBinding(final AdverDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", MyNumBoldTextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    // The back view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so finish is not called twice from
    // a double tap.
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
    AdverDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the activity's null checks on loadingDialog make its loading calls
    // do nothing.
    target.ivBig = null;
    target.tvToolbarTitle = null;
    target.loadingDialog = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
