/*
 * Connects AddMemberFragment's annotated fields and click handlers to the views inside a given
 * root view. The constructor looks up each view by id, casts it, stores it on the fragment and
 * installs debounced click listeners. The two gender buttons and the birthday field call
 * onViewClicked(View), while the add-label icon calls the no-argument onViewClicked. unbind
 * reverses all of this and can run only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;

public class AddMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddMemberFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View rbManView;

  private View rbWomanView;

  private View ageView;

  private View addLabelView;

  @UiThread
  public AddMemberFragment_ViewBinding(final AddMemberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type. The quoted text names the field in that error.
    target.etUserContactName = Utils.findRequiredViewAsType(source, R.id.et_user_contact_name, "field 'etUserContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_contact_age, "field 'etUserContactAge' and method 'onViewClicked'");
    target.etUserContactAge = Utils.castView(view, R.id.et_user_contact_age, "field 'etUserContactAge'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserContactTel = Utils.findRequiredViewAsType(source, R.id.et_user_contact_tel, "field 'etUserContactTel'", EditText.class);
    target.etUserContactMark = Utils.findRequiredViewAsType(source, R.id.et_user_contact_mark, "field 'etUserContactMark'", EditText.class);
    target.contactFlowlayout = Utils.findRequiredViewAsType(source, R.id.contact_flowlayout, "field 'contactFlowlayout'", TagFlowLayout.class);
    // Only a listener is bound here. The add-label icon has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_add_label, "method 'onViewClicked'");
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberFragment target = this.target;
    // A second unbind fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.etUserContactName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etUserContactAge = null;
    target.etUserContactTel = null;
    target.etUserContactMark = null;
    target.contactFlowlayout = null;

    // Removing the listeners drops their references to the fragment.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    addLabelView.setOnClickListener(null);
    addLabelView = null;
  }
}
