/*
 * Wires a CourseDayHolder to its layout by looking up six views by id and assigning them to the
 * holder's fields, and clears them in unbind. vCircle is looked up as a plain View, so any view
 * type may carry that id. The other lookups also check the view's class and throw an exception
 * naming the field if the id is absent or the type differs.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class CourseDayHolder_ViewBinding implements Unbinder {
  private CourseDayHolder target;

  @UiThread
  public CourseDayHolder_ViewBinding(CourseDayHolder target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlBackLayout = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBackLayout'", RelativeLayout.class);
    target.vCircle = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ctvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'ctvHead'", CircleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDayHolder target = this.target;
    // A second unbind throws, because the first call nulls the target reference before clearing
    // its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.rlBackLayout = null;
    target.vCircle = null;
    target.tvTime = null;
    target.ctvHead = null;
  }
}
