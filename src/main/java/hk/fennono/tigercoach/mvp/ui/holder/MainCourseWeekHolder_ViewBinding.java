/*
 * Connects MainCourseWeekHolder's course view to its view in the row layout and releases it on
 * unbind.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyWeekCourseView;

public class MainCourseWeekHolder_ViewBinding implements Unbinder {
  private MainCourseWeekHolder target;

  /**
   * The lookup fails with an error naming viewCourse if the id is missing or the view is not a
   * MyWeekCourseView.
   */
  @UiThread
  public MainCourseWeekHolder_ViewBinding(MainCourseWeekHolder target, View source) {
    this.target = target;

    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", MyWeekCourseView.class);
  }

  /**
   * A second call throws because the target is cleared first. After that the course view field is
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainCourseWeekHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCourse = null;
  }
}
