/*
 * Connects a ContactHolder to its row layout. The constructor finds each of the six views by id in
 * the source view and stores it in the holder's matching field, and unbind clears those fields
 * again. A lookup throws an exception naming the field when the id is missing from the layout or
 * the view has another type, so layout ids and field types must stay in step with ContactHolder.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class ContactHolder_ViewBinding implements Unbinder {
  private ContactHolder target;

  @UiThread
  public ContactHolder_ViewBinding(ContactHolder target, View source) {
    this.target = target;

    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
    target.ivContactWechat = Utils.findRequiredViewAsType(source, R.id.iv_contact_wechat, "field 'ivContactWechat'", ImageView.class);
    target.cbContact = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'cbContact'", CheckBox.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    target.ivAssocate = Utils.findRequiredViewAsType(source, R.id.iv_assocate, "field 'ivAssocate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHolder target = this.target;
    // unbind works only once: the target reference is dropped before the fields are cleared, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.civUserHead = null;
    target.ivContactWechat = null;
    target.cbContact = null;
    target.tvHead = null;
    target.ivAssocate = null;
  }
}
