/*
 * Connects eleven of CourseSettingFragment's view fields, eight radio buttons and three radio
 * groups, to views found by id in the inflated layout. findRequiredViewAsType fails if any view is
 * missing or of the wrong type. unbind sets every one of those fields and the target reference to
 * null.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class CourseSettingFragment_ViewBinding implements Unbinder {
  private CourseSettingFragment target;

  /**
   * Each lookup passes a field description that names the field in the failure message.
   */
  @UiThread
  public CourseSettingFragment_ViewBinding(CourseSettingFragment target, View source) {
    this.target = target;

    // restoreSettings and the listeners in initData use these fields, so they must be bound before
    // either runs.
    target.rbWeekday = Utils.findRequiredViewAsType(source, R.id.rb_weekday, "field 'rbWeekday'", RadioButton.class);
    target.rbMonday = Utils.findRequiredViewAsType(source, R.id.rb_monday, "field 'rbMonday'", RadioButton.class);
    target.rbCourseNull = Utils.findRequiredViewAsType(source, R.id.rb_course_null, "field 'rbCourseNull'", RadioButton.class);
    target.rbCourseNullMin = Utils.findRequiredViewAsType(source, R.id.rb_course_null_min, "field 'rbCourseNullMin'", RadioButton.class);
    target.rbCourseNullHour = Utils.findRequiredViewAsType(source, R.id.rb_course_null_hour, "field 'rbCourseNullHour'", RadioButton.class);
    target.rbCourseFuture7 = Utils.findRequiredViewAsType(source, R.id.rb_course_future_7, "field 'rbCourseFuture7'", RadioButton.class);
    target.rbCourseFuture15 = Utils.findRequiredViewAsType(source, R.id.rb_course_future_15, "field 'rbCourseFuture15'", RadioButton.class);
    target.rbCourseFuture30 = Utils.findRequiredViewAsType(source, R.id.rb_course_future_30, "field 'rbCourseFuture30'", RadioButton.class);
    target.rgWeekSet = Utils.findRequiredViewAsType(source, R.id.rg_week_set, "field 'rgWeekSet'", RadioGroup.class);
    target.rgCourseSet = Utils.findRequiredViewAsType(source, R.id.rg_course_set, "field 'rgCourseSet'", RadioGroup.class);
    target.rgFeatureSet = Utils.findRequiredViewAsType(source, R.id.rg_feature_set, "field 'rgFeatureSet'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSettingFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that reads these fields, such as saveSettings, gets null.
    target.rbWeekday = null;
    target.rbMonday = null;
    target.rbCourseNull = null;
    target.rbCourseNullMin = null;
    target.rbCourseNullHour = null;
    target.rbCourseFuture7 = null;
    target.rbCourseFuture15 = null;
    target.rbCourseFuture30 = null;
    target.rgWeekSet = null;
    target.rgCourseSet = null;
    target.rgFeatureSet = null;
  }
}
