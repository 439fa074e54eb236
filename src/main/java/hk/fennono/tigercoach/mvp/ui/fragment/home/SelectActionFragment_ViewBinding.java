/*
 * Binds a SelectActionFragment's search box, action list and parent frame by resource id, and
 * routes clicks on the add-action view to onViewClicked, whose switch matches that view's id.
 * unbind clears the three fields and the click listener, and it throws if called a second time.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class SelectActionFragment_ViewBinding implements Unbinder {
  private SelectActionFragment target;

  /**
   * Holds the add-action view, so unbind can remove the listener set on it.
   */
  private View backButton;

  @UiThread
  public SelectActionFragment_ViewBinding(final SelectActionFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // has a different type.
    target.etContactsSearch = Utils.findRequiredViewAsType(source,
        R.id.et_contacts_search, "field 'etContactsSearch'", SearchEditText.class);
    target.rvAction = Utils.findRequiredViewAsType(source,
        R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    target.flparent = Utils.findRequiredViewAsType(source,
        R.id.fl_parent, "field 'flparent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_action, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener collapses rapid repeated clicks, so one burst of taps opens the add
    // screen once.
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
    SelectActionFragment target = this.target;
    // Clearing this.target first makes a repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContactsSearch = null;
    target.rvAction = null;
    target.flparent = null;

    // Detaching the listener drops its reference to the fragment.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
