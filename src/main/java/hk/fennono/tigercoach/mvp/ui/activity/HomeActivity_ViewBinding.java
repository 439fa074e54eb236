/*
 * Binds HomeActivity's five view fields and routes clicks on three toolbar views (back icon,
 * function icon, function text) to onViewClicked(View). unbind nulls the fields and removes all
 * three listeners. The constructor needs the layout inflated first, because every lookup throws
 * when its view is missing.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View toolbarBackView;

  private View toolbarFuncView;

  private View toolbarFuncTextView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    // Looked up once and then cast, because the same view serves as a field and as a click source;
    // the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'tvToolbarBack' and method 'onViewClicked'");
    target.tvToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'tvToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_func, "field 'ivToolbarFunc' and method 'onViewClicked'");
    target.ivToolbarFunc = Utils.castView(view, R.id.iv_toolbar_func, "field 'ivToolbarFunc'", ImageView.class);
    toolbarFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // This view only carries a listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_func, "method 'onViewClicked'");
    toolbarFuncTextView = view;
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
    HomeActivity target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these turns the activity's null-checked toolbar and loader calls into no-ops.
    target.loadingDialog = null;
    target.tvToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarFunc = null;
    target.toolbar = null;

    // Each stored click view has its listener removed so it no longer refers back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarFuncView.setOnClickListener(null);
    toolbarFuncView = null;
    toolbarFuncTextView.setOnClickListener(null);
    toolbarFuncTextView = null;
  }
}
