/*
 * Connects the two avatar views and two name views of QuickMemberHolder to ids in the item layout,
 * and clears them on unbind. Each lookup fails with a message naming the field if the view is
 * absent or of the wrong class. The held target is cleared before the fields, so a repeated unbind
 * throws instead of running twice.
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

public class QuickMemberHolder_ViewBinding implements Unbinder {
  private QuickMemberHolder target;

  @UiThread
  public QuickMemberHolder_ViewBinding(QuickMemberHolder target, View source) {
    this.target = target;

    target.civHeadOne = Utils.findRequiredViewAsType(source, R.id.civ_head_one, "field 'civHeadOne'", CircleImageView.class);
    target.tvUserOne = Utils.findRequiredViewAsType(source, R.id.tv_user_one, "field 'tvUserOne'", TextView.class);
    target.civHeadTwo = Utils.findRequiredViewAsType(source, R.id.civ_head_two, "field 'civHeadTwo'", CircleImageView.class);
    target.tvUserTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_two, "field 'tvUserTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeadOne = null;
    target.tvUserOne = null;
    target.civHeadTwo = null;
    target.tvUserTwo = null;
  }
}
