/*
 * Wires a SelectActionHolder's three view fields to views found by id under a row's root view, and
 * releases them again on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.AmountView;

public class SelectActionHolder_ViewBinding implements Unbinder {
  private SelectActionHolder target;

  @UiThread
  public SelectActionHolder_ViewBinding(SelectActionHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result. A missing or mistyped view
    // throws an exception naming the field, so binding fails here at construction rather than
    // later inside setData.
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.avNumview = Utils.findRequiredViewAsType(source, R.id.av_numview, "field 'avNumview'", AmountView.class);
    target.cbAction = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'cbAction'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActionHolder target = this.target;
    // Copying target to a local and clearing the field first makes a repeated unbind throw instead
    // of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionName = null;
    target.avNumview = null;
    target.cbAction = null;
  }
}
