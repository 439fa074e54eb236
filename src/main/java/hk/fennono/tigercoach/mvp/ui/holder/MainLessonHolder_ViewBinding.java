/*
 * Connects MainLessonHolder's title and body image to the views found by id in the card layout,
 * and releases them on unbind.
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

public class MainLessonHolder_ViewBinding implements Unbinder {
  private MainLessonHolder target;

  /**
   * Each lookup fails with an error naming the field if its id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public MainLessonHolder_ViewBinding(MainLessonHolder target, View source) {
    this.target = target;

    target.tvMainCourseHandleTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_course_handle_title, "field 'tvMainCourseHandleTitle'", TextView.class);
    target.ivBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'ivBody'", ImageView.class);
  }

  /**
   * Works only once. The target is cleared first, so a second call throws. Then the title and
   * image fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainLessonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainCourseHandleTitle = null;
    target.ivBody = null;
  }
}
