/*
 * Wires the labels fragment's layout into its six view fields and sends tv_create clicks to the
 * fragment's no-argument onViewClicked. The constructor fails on any missing or mistyped id.
 * tv_create is kept in viewTvCreate so that unbind can detach its listener. unbind nulls the
 * fields, may run only once and throws on a second call.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;

public class UserLabelsFragment_ViewBinding implements Unbinder {
  private UserLabelsFragment target;

  /**
   * Held only so that unbind can clear the click listener on tv_create.
   */
  private View viewTvCreate;

  @UiThread
  public UserLabelsFragment_ViewBinding(final UserLabelsFragment target, View source) {
    this.target = target;

    View view;
    target.commonFlowlayout = Utils.findRequiredViewAsType(source, R.id.common_flowlayout, "field 'commonFlowlayout'", TagFlowLayout.class);
    target.defineFlowlayout = Utils.findRequiredViewAsType(source, R.id.define_flowlayout, "field 'defineFlowlayout'", TagFlowLayout.class);
    target.llDefineLabel = Utils.findRequiredViewAsType(source, R.id.ll_define_label, "field 'llDefineLabel'", LinearLayout.class);
    target.etContactSearch = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'etContactSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the fragment's handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLabelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields again.
    this.target = null;

    target.commonFlowlayout = null;
    target.defineFlowlayout = null;
    target.llDefineLabel = null;
    target.etContactSearch = null;
    target.tvCreate = null;
    target.emptyView = null;

    // Removing the listener drops the captured fragment reference held by the view.
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
