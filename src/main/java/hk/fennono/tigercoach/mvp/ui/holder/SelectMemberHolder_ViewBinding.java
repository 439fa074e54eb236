/*
 * Connects SelectMemberHolder's seven view fields to views found by id under the row's root, and
 * clears them on unbind. setData reads these fields, so it must run between construction and
 * unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class SelectMemberHolder_ViewBinding implements Unbinder {
  private SelectMemberHolder target;

  @UiThread
  public SelectMemberHolder_ViewBinding(SelectMemberHolder target, View source) {
    this.target = target;

    // Every lookup is required. A layout lacking any of these ids, or holding a view of another
    // type, makes construction throw with the field name in the message.
    target.civMainHead = Utils.findRequiredViewAsType(source, R.id.civ_main_head, "field 'civMainHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The ll_aver view is a LinearLayout stored in fMember, the container whose clickability the
    // holder switches per mode.
    target.fMember = Utils.findRequiredViewAsType(source, R.id.ll_aver, "field 'fMember'", LinearLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first makes a repeated unbind throw
    // IllegalStateException.
    SelectMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMainHead = null;
    target.tvName = null;
    target.ivDel = null;
    target.ivSelect = null;
    target.fMember = null;
    target.tvHead = null;
    target.flHead = null;
  }
}
