/*
 * Connects UserBasicInfoFragment's view fields to its layout and sends clicks from eleven views to
 * the fragment's single onViewClicked(View) handler. The constructor looks up every view by id in
 * the given root. ButterKnife throws, quoting the field description, if an id is missing or a view
 * has the wrong type. Views that only take clicks are also stored in private fields so that unbind
 * can detach their listeners. unbind clears both the fragment's fields and those listeners, and
 * can run only once per binding.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;

public class UserBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind detects a cleared
   * binding by that null.
   */
  private UserBasicInfoFragment target;

  /**
   * These view fields hold each clickable view apart from the fragment's own fields, so unbind can
   * still remove its listener after the fragment's references are nulled.
   */
  private View viewRbMan;

  private View viewRbWoman;

  private View viewEtUserContactAge;

  private View viewEtUserCourseYear;

  private View viewEtUserCourseLocation;

  private View viewIvAddShape;

  private View viewTvSave;

  private View viewIvAgeNext;

  private View viewIvYearNext;

  private View viewIvLocationNext;

  private View viewIvAddLabel;

  /**
   * source must be the inflated root that contains every id used below. For views that are both a
   * field and a click target, the View is fetched once, cast into the field, then given the
   * listener, so both refer to the same object.
   */
  @UiThread
  public UserBasicInfoFragment_ViewBinding(final UserBasicInfoFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click handler.
    target.etUserContactName = Utils.findRequiredViewAsType(source, R.id.et_user_contact_name, "field 'etUserContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    viewRbMan = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession. Every
    // listener here calls the same onViewClicked, so the fragment must tell sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    viewRbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to TextView rather than EditText, so the fragment's field must be declared as TextView
    // or a supertype for this assignment to compile.
    view = Utils.findRequiredView(source, R.id.et_user_contact_age, "field 'etUserContactAge' and method 'onViewClicked'");
    target.etUserContactAge = Utils.castView(view, R.id.et_user_contact_age, "field 'etUserContactAge'", TextView.class);
    viewEtUserContactAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Price and description are plain input fields with no click binding.
    target.etUserCoursePrice = Utils.findRequiredViewAsType(source, R.id.et_user_course_price, "field 'etUserCoursePrice'", EditText.class);
    target.etUserCourseDesc = Utils.findRequiredViewAsType(source, R.id.et_user_course_desc, "field 'etUserCourseDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_user_course_year, "field 'etUserCourseYear' and method 'onViewClicked'");
    target.etUserCourseYear = Utils.castView(view, R.id.et_user_course_year, "field 'etUserCourseYear'", TextView.class);
    viewEtUserCourseYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_course_location, "field 'etUserCourseLocation' and method 'onViewClicked'");
    target.etUserCourseLocation = Utils.castView(view, R.id.et_user_course_location, "field 'etUserCourseLocation'", TextView.class);
    viewEtUserCourseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tag layout and the shape list are bound for the fragment's own setup and get no listener
    // here.
    target.coachFlowlayout = Utils.findRequiredViewAsType(source, R.id.coach_flowlayout, "field 'coachFlowlayout'", TagFlowLayout.class);
    target.rvShape = Utils.findRequiredViewAsType(source, R.id.rv_shape, "field 'rvShape'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_shape, "field 'ivAddShape' and method 'onViewClicked'");
    target.ivAddShape = Utils.castView(view, R.id.iv_add_shape, "field 'ivAddShape'", ImageView.class);
    viewIvAddShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_save has no matching fragment field and is looked up only to attach the click handler.
    // The same holds for the three "next" arrows and iv_add_label below.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_age_next, "method 'onViewClicked'");
    viewIvAgeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_next, "method 'onViewClicked'");
    viewIvYearNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_next, "method 'onViewClicked'");
    viewIvLocationNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_label, "method 'onViewClicked'");
    viewIvAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after a successful unbind. target is nulled
   * first, so even a failure later in this method marks the binding as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views once its view hierarchy is
    // discarded.
    target.etUserContactName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etUserContactAge = null;
    target.etUserCoursePrice = null;
    target.etUserCourseDesc = null;
    target.etUserCourseYear = null;
    target.etUserCourseLocation = null;
    target.coachFlowlayout = null;
    target.rvShape = null;
    target.ivAddShape = null;

    // Each listener captures the fragment, so removing them cuts the reference from the view back
    // to the fragment.
    viewRbMan.setOnClickListener(null);
    viewRbMan = null;
    viewRbWoman.setOnClickListener(null);
    viewRbWoman = null;
    viewEtUserContactAge.setOnClickListener(null);
    viewEtUserContactAge = null;
    viewEtUserCourseYear.setOnClickListener(null);
    viewEtUserCourseYear = null;
    viewEtUserCourseLocation.setOnClickListener(null);
    viewEtUserCourseLocation = null;
    viewIvAddShape.setOnClickListener(null);
    viewIvAddShape = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvAgeNext.setOnClickListener(null);
    viewIvAgeNext = null;
    viewIvYearNext.setOnClickListener(null);
    viewIvYearNext = null;
    viewIvLocationNext.setOnClickListener(null);
    viewIvLocationNext = null;
    viewIvAddLabel.setOnClickListener(null);
    viewIvAddLabel = null;
  }
}
