/*
 * Binds ContactLessonFragment to its layout. The four date and time TextViews are both stored on
 * the fragment and given click listeners, the avatar and contact name are only stored, and the
 * order button only gets a listener. Every listener forwards the clicked view to onViewClicked,
 * whose switch on the view id picks the action. unbind reverses both parts and may be called only
 * once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;

public class ContactLessonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where null means already unbound.
   */
  private ContactLessonFragment target;

  /**
   * The five views with listeners are kept in these fields so unbind can remove each listener.
   */
  private View startDateView;

  private View startTimeView;

  private View endDateView;

  private View endTimeView;

  private View orderView;

  @UiThread
  public ContactLessonFragment_ViewBinding(final ContactLessonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the view is present, then castView checks that it is a
    // TextView; a missing or retyped view throws with the description text naming the field.
    view = Utils.findRequiredView(source, R.id.tv_lesson_start_date, "field 'tvLessonStartDate' and method 'onViewClicked'");
    target.tvLessonStartDate = Utils.castView(view, R.id.tv_lesson_start_date, "field 'tvLessonStartDate'", TextView.class);
    startDateView = view;
    // Debouncing drops a click that follows too closely after the last handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_start_time, "field 'tvLessonStartTime' and method 'onViewClicked'");
    target.tvLessonStartTime = Utils.castView(view, R.id.tv_lesson_start_time, "field 'tvLessonStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_end_date, "field 'tvLessonEndDate' and method 'onViewClicked'");
    target.tvLessonEndDate = Utils.castView(view, R.id.tv_lesson_end_date, "field 'tvLessonEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_end_time, "field 'tvLessonEndTime' and method 'onViewClicked'");
    target.tvLessonEndTime = Utils.castView(view, R.id.tv_lesson_end_time, "field 'tvLessonEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUserContactName = Utils.findRequiredViewAsType(source, R.id.tv_user_contact_name, "field 'tvUserContactName'", TextView.class);
    // The order button is only clicked, never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.tvLessonStartDate = null;
    target.tvLessonStartTime = null;
    target.tvLessonEndDate = null;
    target.tvLessonEndTime = null;
    target.civHead = null;
    target.tvUserContactName = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    startDateView.setOnClickListener(null);
    startDateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
