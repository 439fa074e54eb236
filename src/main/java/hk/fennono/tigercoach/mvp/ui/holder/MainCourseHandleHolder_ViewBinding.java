/*
 * Connects MainCourseHandleHolder's three text labels and two badge views to the views found by id
 * in the row layout, and releases them on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class MainCourseHandleHolder_ViewBinding implements Unbinder {
  private MainCourseHandleHolder target;

  /**
   * Each lookup fails with an error naming the field if its id is missing or the view has the
   * wrong type. This includes the CircleTextView and the CircleImageView used for the head badge.
   */
  @UiThread
  public MainCourseHandleHolder_ViewBinding(MainCourseHandleHolder target, View source) {
    this.target = target;

    target.tvMainCourseHandleTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_course_handle_title, "field 'tvMainCourseHandleTitle'", TextView.class);
    target.tvMainCourseHandleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_main_course_handle_start_time, "field 'tvMainCourseHandleStartTime'", TextView.class);
    target.tvMainCourseHandleEndTime = Utils.findRequiredViewAsType(source, R.id.tv_main_course_handle_end_time, "field 'tvMainCourseHandleEndTime'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_avare, "field 'civHead'", CircleImageView.class);
  }

  /**
   * Works only once. The target is cleared first, so a second call throws. Then all five view
   * fields are nulled so the holder stops referencing the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainCourseHandleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainCourseHandleTitle = null;
    target.tvMainCourseHandleStartTime = null;
    target.tvMainCourseHandleEndTime = null;
    target.tvHead = null;
    target.civHead = null;
  }
}
