/*
 * Finds the title and state TextViews for MsgHandledHolder in the item layout, failing on a
 * missing id or a wrong class, and nulls both on unbind. The target is cleared first, so a second
 * unbind throws IllegalStateException instead of nulling the fields twice.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class MsgHandledHolder_ViewBinding implements Unbinder {
  private MsgHandledHolder target;

  @UiThread
  public MsgHandledHolder_ViewBinding(MsgHandledHolder target, View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHandledHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvState = null;
  }
}
