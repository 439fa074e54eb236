/*
 * Binds AdverFragment's image and skip views from the inflated layout, stores them in the
 * fragment's fields and sends clicks on both to onViewClicked through debouncing listeners. unbind
 * undoes this once, clearing the fields and listeners.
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

/**
 * 广告
 */

public class AdverFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private AdverFragment target;

  /**
   * Kept only so unbind can detach the listener from the image view; the next field does the same
   * for the skip view.
   */
  private View view2131231005;

  private View view2131231546;

  @UiThread
  public AdverFragment_ViewBinding(final AdverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with a message naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_adver, "field 'ivAdver' and method 'onViewClicked'");
    target.ivAdver = Utils.castView(view, R.id.iv_adver, "field 'ivAdver'", ImageView.class);
    view2131231005 = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131231546 = view;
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
    AdverFragment target = this.target;
    // A second unbind fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdver = null;
    target.tvSkip = null;

    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
  }
}
