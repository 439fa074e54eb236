/*
 * Binds the two views of CaochPointsMoreFragment by id when constructed and clears them on unbind.
 * The constructor must run before the fragment touches stlPoint or vpPoint.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import hk.fennono.tigercoach.R;

public class CaochPointsMoreFragment_ViewBinding implements Unbinder {
  private CaochPointsMoreFragment target;

  @UiThread
  public CaochPointsMoreFragment_ViewBinding(CaochPointsMoreFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks a view with this id or the view is not a SegmentTabLayout, and the
    // string names the field in that error.
    target.stlPoint = Utils.findRequiredViewAsType(source, R.id.stl_point, "field 'stlPoint'", SegmentTabLayout.class);
    target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CaochPointsMoreFragment target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.stlPoint = null;
    target.vpPoint = null;
  }
}
