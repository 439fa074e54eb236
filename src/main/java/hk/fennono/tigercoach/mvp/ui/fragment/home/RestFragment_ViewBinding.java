/*
 * Binds a RestFragment's four lesson date and time text views from the inflated layout by resource
 * id, and unbind clears them again; a binding can be cleared only once, and a second call throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class RestFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind call throw.
   */
  private RestFragment target;

  @UiThread
  public RestFragment_ViewBinding(RestFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // is not a TextView.
    target.tvLessonStartDate = Utils.findRequiredViewAsType(source,
        R.id.tv_lesson_start_date, "field 'tvLessonStartDate'", TextView.class);
    target.tvLessonStartTime = Utils.findRequiredViewAsType(source,
        R.id.tv_lesson_start_time, "field 'tvLessonStartTime'", TextView.class);
    target.tvLessonEndDate = Utils.findRequiredViewAsType(source,
        R.id.tv_lesson_end_date, "field 'tvLessonEndDate'", TextView.class);
    target.tvLessonEndTime = Utils.findRequiredViewAsType(source,
        R.id.tv_lesson_end_time, "field 'tvLessonEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLessonStartDate = null;
    target.tvLessonStartTime = null;
    target.tvLessonEndDate = null;
    target.tvLessonEndTime = null;
  }
}
