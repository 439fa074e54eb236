/*
 * Assigns CourseRestHolder's dot view and time text from the layout by id, checking only the
 * text's class. A missing view throws with the field's name. unbind nulls both fields and refuses
 * a second call by throwing.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class CourseRestHolder_ViewBinding implements Unbinder {
  private CourseRestHolder target;

  @UiThread
  public CourseRestHolder_ViewBinding(CourseRestHolder target, View source) {
    this.target = target;

    target.vCircle = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCircle = null;
    target.tvTime = null;
  }
}
