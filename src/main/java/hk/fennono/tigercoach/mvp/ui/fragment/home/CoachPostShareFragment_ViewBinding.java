/*
 * Connects a CoachPostShareFragment to its inflated layout. The constructor looks up every view by
 * resource id and stores each one in the matching field of the fragment. It also hooks the two
 * toolbar icons to the fragment's onViewClicked. The fields form two parallel groups of views, one
 * whose names carry Save, and each group has its own background, avatar, name, info text and code
 * image; three RecyclerViews sit alongside them. unbind must run once, after the constructor, to
 * drop those view references and click listeners.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;

public class CoachPostShareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private CoachPostShareFragment target;

  /**
   * Kept so unbind can remove the click listener set on the toolbar back icon; toolbarFuncView
   * below is kept for the same reason.
   */
  private View toolbarBackView;

  private View toolbarFuncView;

  /**
   * Must run on the UI thread after a layout holding every listed id has been inflated into
   * source. findRequiredView and findRequiredViewAsType throw an IllegalStateException that names
   * the field when an id is absent or the view is not of the given class. A layout change that
   * removes or retypes one of these views therefore fails here rather than later.
   */
  @UiThread
  public CoachPostShareFragment_ViewBinding(final CoachPostShareFragment target, View source) {
    this.target = target;

    View view;
    target.ivPostBg = Utils.findRequiredViewAsType(source, R.id.iv_post_bg, "field 'ivPostBg'", RoundedImageView.class);
    // vPlus and vSavePlus are fetched as plain View, so no type check applies to them.
    target.vPlus = Utils.findRequiredView(source, R.id.v_plus, "field 'vPlus'");
    target.civUserCenterAvear = Utils.findRequiredViewAsType(source, R.id.civ_user_center_avear, "field 'civUserCenterAvear'", CircleImageView.class);
    target.tvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvUserHead'", CircleTextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.rlBottomBg = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bg, "field 'rlBottomBg'", CardView.class);
    // Ids and field names do not line up here: rlSaveLayout reads R.id.rl_info and rlNewSaveLayout
    // reads R.id.rl_save_info, so renaming either id or field means checking this pair together.
    target.rlSaveLayout = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlSaveLayout'", RelativeLayout.class);
    target.rlNewSaveLayout = Utils.findRequiredViewAsType(source, R.id.rl_save_info, "field 'rlNewSaveLayout'", RelativeLayout.class);
    target.tvUserCenterName = Utils.findRequiredViewAsType(source, R.id.tv_user_center_name, "field 'tvUserCenterName'", TextView.class);
    target.tvUserCenterBasicInfoAll = Utils.findRequiredViewAsType(source, R.id.tv_user_center_basic_info_all, "field 'tvUserCenterBasicInfoAll'", TextView.class);
    target.ivPostCode = Utils.findRequiredViewAsType(source, R.id.iv_post_code, "field 'ivPostCode'", ImageView.class);
    target.ivSavePostBg = Utils.findRequiredViewAsType(source, R.id.iv_save_post_bg, "field 'ivSavePostBg'", ImageView.class);
    target.vSavePlus = Utils.findRequiredView(source, R.id.v_save_plus, "field 'vSavePlus'");
    target.civSaveUserCenterAvear = Utils.findRequiredViewAsType(source, R.id.civ_save_user_center_avear, "field 'civSaveUserCenterAvear'", CircleImageView.class);
    target.tvSaveUserHead = Utils.findRequiredViewAsType(source, R.id.tv_save_user_head, "field 'tvSaveUserHead'", CircleTextView.class);
    target.flSaveHead = Utils.findRequiredViewAsType(source, R.id.fl_save_head, "field 'flSaveHead'", FrameLayout.class);
    target.ivSavePlus = Utils.findRequiredViewAsType(source, R.id.iv_save_plus, "field 'ivSavePlus'", ImageView.class);
    target.flSaveLayout = Utils.findRequiredViewAsType(source, R.id.fl_save_layout, "field 'flSaveLayout'", RelativeLayout.class);
    target.tvSaveUserCenterName = Utils.findRequiredViewAsType(source, R.id.tv_save_user_center_name, "field 'tvSaveUserCenterName'", TextView.class);
    target.tlSaveTop = Utils.findRequiredViewAsType(source, R.id.tl_save_top, "field 'tlSaveTop'", RelativeLayout.class);
    target.tvSaveUserCenterBasicInfoAll = Utils.findRequiredViewAsType(source, R.id.tv_save_user_center_basic_info_all, "field 'tvSaveUserCenterBasicInfoAll'", TextView.class);
    target.ivSavePostCode = Utils.findRequiredViewAsType(source, R.id.iv_save_post_code, "field 'ivSavePostCode'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", RelativeLayout.class);
    target.tlTop = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tlTop'", RelativeLayout.class);
    target.rlSaveBottomBg = Utils.findRequiredViewAsType(source, R.id.rl_save_bottom_bg, "field 'rlSaveBottomBg'", CardView.class);
    target.rvShape = Utils.findRequiredViewAsType(source, R.id.rv_shape, "field 'rvShape'", RecyclerView.class);
    target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rvCertificate'", RecyclerView.class);
    target.rvHonor = Utils.findRequiredViewAsType(source, R.id.rv_honor, "field 'rvHonor'", RecyclerView.class);
    // The back icon is looked up only to receive clicks, not stored on the fragment. Both toolbar
    // icons call the same onViewClicked, which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_func, "method 'onViewClicked'");
    toolbarFuncView = view;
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
    CoachPostShareFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the fragment object lives on; any later
    // use of these fields throws a NullPointerException.
    target.ivPostBg = null;
    target.vPlus = null;
    target.civUserCenterAvear = null;
    target.tvUserHead = null;
    target.ivPlus = null;
    target.rlBottomBg = null;
    target.rlSaveLayout = null;
    target.rlNewSaveLayout = null;
    target.tvUserCenterName = null;
    target.tvUserCenterBasicInfoAll = null;
    target.ivPostCode = null;
    target.ivSavePostBg = null;
    target.vSavePlus = null;
    target.civSaveUserCenterAvear = null;
    target.tvSaveUserHead = null;
    target.flSaveHead = null;
    target.ivSavePlus = null;
    target.flSaveLayout = null;
    target.tvSaveUserCenterName = null;
    target.tlSaveTop = null;
    target.tvSaveUserCenterBasicInfoAll = null;
    target.ivSavePostCode = null;
    target.flHead = null;
    target.flLayout = null;
    target.tlTop = null;
    target.rlSaveBottomBg = null;
    target.rvShape = null;
    target.rvCertificate = null;
    target.rvHonor = null;

    // Removing the listeners breaks the path from the views back to the fragment, which the
    // anonymous listeners hold.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarFuncView.setOnClickListener(null);
    toolbarFuncView = null;
  }
}
