/*
 * Connects BodyMeasureFragment to its layout. The constructor looks up the member header, an input
 * view for each body figure, and the time and BMI views, then writes them into the fragment's
 * fields. It also sends clicks on fl_time to the fragment's onViewClicked. unbind clears those
 * fields and that listener, and it throws if called a second time.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.BMIView;
import hk.fennono.tigercoach.mvp.ui.view.BodyMeasureInputView;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class BodyMeasureFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private BodyMeasureFragment target;

  /**
   * The fl_time container is kept only so unbind can detach its click listener; it is not written
   * to any fragment field.
   */
  private View viewTime;

  @UiThread
  public BodyMeasureFragment_ViewBinding(final BodyMeasureFragment target, View source) {
    this.target = target;

    View view;
    target.civUserAvare = Utils.findRequiredViewAsType(source, R.id.civ_user_avare, "field 'civUserAvare'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.bmivHeight = Utils.findRequiredViewAsType(source, R.id.bmiv_height, "field 'bmivHeight'", BodyMeasureInputView.class);
    target.bmivWeight = Utils.findRequiredViewAsType(source, R.id.bmiv_weight, "field 'bmivWeight'", BodyMeasureInputView.class);
    target.bmivFatNum = Utils.findRequiredViewAsType(source, R.id.bmiv_fat_num, "field 'bmivFatNum'", BodyMeasureInputView.class);
    target.bmivFatPrecent = Utils.findRequiredViewAsType(source, R.id.bmiv_fat_precent, "field 'bmivFatPrecent'", BodyMeasureInputView.class);
    target.bmivSubFatNum = Utils.findRequiredViewAsType(source, R.id.bmiv_sub_fat_num, "field 'bmivSubFatNum'", BodyMeasureInputView.class);
    target.bmivSubFatPrecent = Utils.findRequiredViewAsType(source, R.id.bmiv_sub_fat_precent, "field 'bmivSubFatPrecent'", BodyMeasureInputView.class);
    target.bmivMuscleNum = Utils.findRequiredViewAsType(source, R.id.bmiv_muscle_num, "field 'bmivMuscleNum'", BodyMeasureInputView.class);
    target.bmivMusclePrecent = Utils.findRequiredViewAsType(source, R.id.bmiv_muscle_precent, "field 'bmivMusclePrecent'", BodyMeasureInputView.class);
    target.bmivBasement = Utils.findRequiredViewAsType(source, R.id.bmiv_basement, "field 'bmivBasement'", BodyMeasureInputView.class);
    target.bmivYTPrecent = Utils.findRequiredViewAsType(source, R.id.bmiv_y_t_precent, "field 'bmivYTPrecent'", BodyMeasureInputView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.rlBmi = Utils.findRequiredViewAsType(source, R.id.rl_bmi, "field 'rlBmi'", RelativeLayout.class);
    target.viewBmi = Utils.findRequiredViewAsType(source, R.id.view_bmi, "field 'viewBmi'", BMIView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_time, "method 'onViewClicked'");
    viewTime = view;
    // Clicks are debounced, so repeat taps that arrive before the next main-thread pass are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyMeasureFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserAvare = null;
    target.tvUserName = null;
    target.bmivHeight = null;
    target.bmivWeight = null;
    target.bmivFatNum = null;
    target.bmivFatPrecent = null;
    target.bmivSubFatNum = null;
    target.bmivSubFatPrecent = null;
    target.bmivMuscleNum = null;
    target.bmivMusclePrecent = null;
    target.bmivBasement = null;
    target.bmivYTPrecent = null;
    target.tvTime = null;
    target.tvBmi = null;
    target.rlBmi = null;
    target.viewBmi = null;
    target.tvHead = null;

    // The listener holds the fragment, so removing it stops the time view from keeping the
    // fragment reachable.
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
