/*
 * Connects LessonActionHolder's view fields to the views found by id in the row layout, and
 * releases them on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;

public class LessonActionHolder_ViewBinding implements Unbinder {
  private LessonActionHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has the
   * wrong type. A broken layout therefore shows up when the holder is built, not later as a null
   * field.
   */
  @UiThread
  public LessonActionHolder_ViewBinding(LessonActionHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lavAction = Utils.findRequiredViewAsType(source, R.id.lav_action, "field 'lavAction'", LessonActionsView.class);
    target.tvbody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvbody'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivadd'", ImageView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.ivActionDrag = Utils.findRequiredViewAsType(source, R.id.iv_action_select, "field 'ivActionDrag'", ImageView.class);
  }

  /**
   * Works only once. The target is cleared first, so a second call throws. Then every view field
   * is nulled, so the holder no longer references the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonActionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.lavAction = null;
    target.tvbody = null;
    target.ivadd = null;
    target.ivSub = null;
    target.ivActionDrag = null;
  }
}
