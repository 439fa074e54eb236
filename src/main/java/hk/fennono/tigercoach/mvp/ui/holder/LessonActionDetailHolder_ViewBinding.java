/*
 * Connects LessonActionDetailHolder's name text, body-part text and action list to the row layout
 * by id, each checked against its expected class. A missing or mismatched view throws an exception
 * that names the field. unbind later nulls the three fields so the holder no longer references
 * those views.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class LessonActionDetailHolder_ViewBinding implements Unbinder {
  private LessonActionDetailHolder target;

  @UiThread
  public LessonActionDetailHolder_ViewBinding(LessonActionDetailHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonActionDetailHolder target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBody = null;
    target.rvAction = null;
  }
}
