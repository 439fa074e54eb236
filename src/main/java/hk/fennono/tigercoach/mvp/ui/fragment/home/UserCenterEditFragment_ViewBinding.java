/*
 * Connects UserCenterEditFragment's view fields to its layout and sends clicks from the avatar
 * image, the text badge and the fl_head container to its onViewClicked. ButterKnife throws, naming
 * the field, if any id is missing or has the wrong type. unbind clears the fields and the three
 * listeners, and works only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.StickLayout;

public class UserCenterEditFragment_ViewBinding implements Unbinder {
  private UserCenterEditFragment target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewCivHead;

  private View viewTvHead;

  /**
   * fl_head has no fragment field and is stored here only for its listener.
   */
  private View viewFlHead;

  /**
   * source must be the inflated root of fragment_user_center_edit. Each clickable view is fetched
   * once and used for both its field and its listener.
   */
  @UiThread
  public UserCenterEditFragment_ViewBinding(final UserCenterEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_user_center_avear, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_user_center_avear, "field 'civHead'", CircleImageView.class);
    viewCivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    viewTvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons, group, scroll layout and level views get no listener here. The fragment
    // attaches the radio group and scroll listeners itself in initView.
    target.rbBasicInfo = Utils.findRequiredViewAsType(source, R.id.rb_basic_info, "field 'rbBasicInfo'", RadioButton.class);
    target.rbWork = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'rbWork'", RadioButton.class);
    target.rbHonor = Utils.findRequiredViewAsType(source, R.id.rb_honor, "field 'rbHonor'", RadioButton.class);
    target.rbParent = Utils.findRequiredViewAsType(source, R.id.rb_parent, "field 'rbParent'", RadioGroup.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'slLayout'", StickLayout.class);
    target.tvUserCenterLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_center_level, "field 'tvUserCenterLevel'", TextView.class);
    target.pbUserCenterLevel = Utils.findRequiredViewAsType(source, R.id.pb_user_center_level, "field 'pbUserCenterLevel'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onViewClicked'");
    viewFlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled at the start of the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvHead = null;
    target.rbBasicInfo = null;
    target.rbWork = null;
    target.rbHonor = null;
    target.rbParent = null;
    target.slLayout = null;
    target.tvUserCenterLevel = null;
    target.pbUserCenterLevel = null;

    // Removing the listeners drops their references to the fragment.
    viewCivHead.setOnClickListener(null);
    viewCivHead = null;
    viewTvHead.setOnClickListener(null);
    viewTvHead = null;
    viewFlHead.setOnClickListener(null);
    viewFlHead = null;
  }
}
