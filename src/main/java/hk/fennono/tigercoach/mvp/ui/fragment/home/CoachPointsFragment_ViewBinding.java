/*
 * Connects CoachPointsFragment's annotated fields to views in the inflated layout, wires three
 * clickable views to its onViewClicked, and undoes all of it in unbind. Each lookup fails at
 * construction if the view is missing or has the wrong type. The three clicked views are kept in
 * fields so their listeners can be removed later, and unbind may run only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.NestedLinearLayout;

public class CoachPointsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private CoachPointsFragment target;

  /**
   * Holds the tv_get_point view so unbind can remove its listener.
   */
  private View view2131231566;

  private View view2131231471;

  private View view2131231038;

  @UiThread
  public CoachPointsFragment_ViewBinding(final CoachPointsFragment target, View source) {
    this.target = target;

    View view;
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", MyNumBoldTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvNoPoint = Utils.findRequiredViewAsType(source, R.id.tv_no_point, "field 'tvNoPoint'", TextView.class);
    // The view is fetched once and serves both as the typed field and as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_get_point, "field 'tvGetPoint' and method 'onViewClicked'");
    target.tvGetPoint = Utils.castView(view, R.id.tv_get_point, "field 'tvGetPoint'", TextView.class);
    view2131231566 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    target.llHasPoint = Utils.findRequiredViewAsType(source, R.id.ll_has_point, "field 'llHasPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nllRoot = Utils.findRequiredViewAsType(source, R.id.nll_root, "field 'nllRoot'", NestedLinearLayout.class);
    target.rlPointTitle = Utils.findRequiredViewAsType(source, R.id.rl_point_title, "field 'rlPointTitle'", RelativeLayout.class);
    // Back is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. It clears the fields, so the fragment's null checks on mBanner and
   * tvPoint skip late results, and then detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoachPointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingDialog = null;
    target.tvPoint = null;
    target.mBanner = null;
    target.tvNoPoint = null;
    target.tvGetPoint = null;
    target.rvPoints = null;
    target.llHasPoint = null;
    target.ivMore = null;
    target.nllRoot = null;
    target.rlPointTitle = null;

    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
