/*
 * Finds QuickMemberNewHolder's avatar and name views by id, each checked against its expected
 * class, and nulls both on unbind. Clearing the target first makes any second unbind throw
 * IllegalStateException.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;

public class QuickMemberNewHolder_ViewBinding implements Unbinder {
  private QuickMemberNewHolder target;

  @UiThread
  public QuickMemberNewHolder_ViewBinding(QuickMemberNewHolder target, View source) {
    this.target = target;

    target.civHeadOne = Utils.findRequiredViewAsType(source, R.id.civ_head_one, "field 'civHeadOne'", CircleImageView.class);
    target.tvUserOne = Utils.findRequiredViewAsType(source, R.id.tv_user_one, "field 'tvUserOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickMemberNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeadOne = null;
    target.tvUserOne = null;
  }
}
