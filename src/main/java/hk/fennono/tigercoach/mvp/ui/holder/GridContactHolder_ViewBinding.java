/*
 * Looks up the title TextView and the nested RecyclerView by id for a GridContactHolder and
 * assigns them to its fields. A missing id or a view of another type throws with the field's name.
 * unbind nulls both fields and throws if called again after the first time.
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

public class GridContactHolder_ViewBinding implements Unbinder {
  private GridContactHolder target;

  @UiThread
  public GridContactHolder_ViewBinding(GridContactHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvItemContact = Utils.findRequiredViewAsType(source, R.id.rv_item_contact, "field 'rvItemContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvItemContact = null;
  }
}
