/*
 * Connects BodyMeasureDetailFragment to its inflated layout: the constructor finds each bound view
 * by id, writes it into the fragment's fields, and routes the four toolbar icons to the fragment's
 * onViewClicked. unbind reverses this by clearing every field and listener, and it can run only
 * once. Between the two calls the fragment's view fields are non-null; after unbind they are null,
 * which is why the fragment's loading helpers check for null.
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
import hk.fennono.tigercoach.mvp.ui.view.BMIView;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

public class BodyMeasureDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and cleared by unbind, which uses its null state
   * to detect a second unbind.
   */
  private BodyMeasureDetailFragment target;

  /**
   * The clicked views are kept so unbind can remove the listeners set on them.
   */
  private View viewToolbarBack;

  private View viewToolbarEdit;

  private View viewToolbarShare;

  private View viewToolbarDel;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType throws if the id is missing from the layout
   * or the view has another type, so a layout that lacks one of these ids fails here at bind time
   * rather than later with a null field.
   */
  @UiThread
  public BodyMeasureDetailFragment_ViewBinding(final BodyMeasureDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.civUserAvare = Utils.findRequiredViewAsType(source, R.id.civ_user_avare, "field 'civUserAvare'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.viewBmi = Utils.findRequiredViewAsType(source, R.id.view_bmi, "field 'viewBmi'", BMIView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
    target.tvFatPrecent = Utils.findRequiredViewAsType(source, R.id.tv_fat_precent, "field 'tvFatPrecent'", TextView.class);
    target.tvFatsub = Utils.findRequiredViewAsType(source, R.id.tv_fatsub, "field 'tvFatsub'", TextView.class);
    target.tvFatsubPrecent = Utils.findRequiredViewAsType(source, R.id.tv_fatsub_precent, "field 'tvFatsubPrecent'", TextView.class);
    target.tvMucule = Utils.findRequiredViewAsType(source, R.id.tv_mucule, "field 'tvMucule'", TextView.class);
    target.tvMuculePrecent = Utils.findRequiredViewAsType(source, R.id.tv_mucule_precent, "field 'tvMuculePrecent'", TextView.class);
    target.tvBasement = Utils.findRequiredViewAsType(source, R.id.tv_basement, "field 'tvBasement'", TextView.class);
    target.tvYtPrecent = Utils.findRequiredViewAsType(source, R.id.tv_yt_precent, "field 'tvYtPrecent'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    // All four icons share one handler, and onViewClicked tells them apart by view id. The
    // debouncing listener drops repeat clicks that arrive before the next main-thread pass, so a
    // fast double tap does not act twice.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_edit, "method 'onViewClicked'");
    viewToolbarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onViewClicked'");
    viewToolbarShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_del, "method 'onViewClicked'");
    viewToolbarDel = view;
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
    BodyMeasureDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds its views after unbinding.
    target.tvToolbarTitle = null;
    target.civUserAvare = null;
    target.tvUserName = null;
    target.viewBmi = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvFat = null;
    target.tvFatPrecent = null;
    target.tvFatsub = null;
    target.tvFatsubPrecent = null;
    target.tvMucule = null;
    target.tvMuculePrecent = null;
    target.tvBasement = null;
    target.tvYtPrecent = null;
    target.tvHead = null;
    target.loadingDialog = null;

    // The listeners capture the fragment, so they are removed from the views as well as the view
    // references being dropped.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarEdit.setOnClickListener(null);
    viewToolbarEdit = null;
    viewToolbarShare.setOnClickListener(null);
    viewToolbarShare = null;
    viewToolbarDel.setOnClickListener(null);
    viewToolbarDel = null;
  }
}
