/*
 * Binds MsgHolder's single message TextView from the item layout and nulls it again on unbind. A
 * missing or wrongly typed view fails the lookup, and unbind throws if the bindings were already
 * cleared.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class MsgHolder_ViewBinding implements Unbinder {
  private MsgHolder target;

  @UiThread
  public MsgHolder_ViewBinding(MsgHolder target, View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
  }
}
