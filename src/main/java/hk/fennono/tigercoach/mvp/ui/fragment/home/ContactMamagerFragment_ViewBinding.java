/*
 * Binds the fragment's RecyclerView field to the view with id rv_contact in the inflated layout,
 * failing through findRequiredViewAsType if it is absent; unbind clears both that field and the
 * target.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class ContactMamagerFragment_ViewBinding implements Unbinder {
  private ContactMamagerFragment target;

  @UiThread
  public ContactMamagerFragment_ViewBinding(ContactMamagerFragment target, View source) {
    this.target = target;

    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactMamagerFragment target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
  }
}
