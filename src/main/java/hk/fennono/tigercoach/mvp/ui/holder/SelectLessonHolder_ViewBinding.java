/*
 * Looks up the five SelectLessonHolder view fields by id under the row's root when constructed,
 * and nulls them on unbind. The holder's setData reads these fields, so it is usable only while
 * bound.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class SelectLessonHolder_ViewBinding implements Unbinder {
  private SelectLessonHolder target;

  @UiThread
  public SelectLessonHolder_ViewBinding(SelectLessonHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_main_course_handle_title, "field 'tvName'", TextView.class);
    target.ivSelectl = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelectl'", ImageView.class);
    // The preview ImageView with id iv_preview goes into the field named tvScan, which the holder
    // uses as the preview click target.
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'tvScan'", ImageView.class);
    target.ivBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'ivBody'", ImageView.class);
    target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLessonHolder target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelectl = null;
    target.tvScan = null;
    target.ivBody = null;
    target.flSelect = null;
  }
}
