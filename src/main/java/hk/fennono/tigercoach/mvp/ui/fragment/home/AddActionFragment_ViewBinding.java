/*
 * Looks up the arrow, the action-type label and the name field in the inflated layout, and assigns
 * them to the fragment. Taps on the arrow and the label are routed to onViewClicked. The two
 * clickable views are also kept here, so unbind can detach their listeners after the fragment's
 * fields are cleared.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class AddActionFragment_ViewBinding implements Unbinder {
  private AddActionFragment target;

  private View viewIvNext;

  private View viewTvActionType;

  @UiThread
  public AddActionFragment_ViewBinding(final AddActionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    // The debouncing listener ignores further taps until the main thread runs again, so a fast
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_type, "field 'tvActionType' and method 'onViewClicked'");
    target.tvActionType = Utils.castView(view, R.id.tv_action_type, "field 'tvActionType'", TextView.class);
    viewTvActionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etActionName = Utils.findRequiredViewAsType(source, R.id.et_action_name, "field 'etActionName'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddActionFragment target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNext = null;
    target.tvActionType = null;
    target.etActionName = null;

    // Clearing the listeners drops the views' references to the fragment captured by the click
    // callbacks.
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewTvActionType.setOnClickListener(null);
    viewTvActionType = null;
  }
}
