/*
 * Assigns the four views InviteFragment declares with @BindView by finding them in the given root
 * by id and type; unbind clears them again. No click listeners are attached, so only the target is
 * held.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call finds null and throws.
   */
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.ivShowImg = Utils.findRequiredViewAsType(source, R.id.iv_showImg, "field 'ivShowImg'", ImageView.class);
    target.tvShowText = Utils.findRequiredViewAsType(source, R.id.tv_showText, "field 'tvShowText'", TextView.class);
    target.etInviteNumber = Utils.findRequiredViewAsType(source, R.id.et_invite_number, "field 'etInviteNumber'", EditText.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowImg = null;
    target.tvShowText = null;
    target.etInviteNumber = null;
    target.llInvite = null;
  }
}
