/*
 * Binds the views of UserCenterFragment's layout to that fragment's fields and click handler, and
 * undoes the binding when unbind is called. The constructor looks up each required view in the
 * source view and assigns it to the target's fields. It also gives ten clickable views a
 * debouncing listener that forwards to target.onViewClicked(View). It keeps its own reference to
 * each clickable view so that unbind can detach the listeners. unbind then clears every field. One
 * instance is meant to be bound once and unbound once: a second unbind throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.FlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

/**
 * ButterKnife Unbinder for UserCenterFragment; the fragment keeps this object and calls unbind
 * when its views go away.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value is how unbind detects
   * that it has already run.
   */
  private UserCenterFragment target;

  /**
   * These View fields hold the ten views that get click listeners, whether or not the fragment
   * also has a field for them. unbind needs them to remove the listeners, because toolbar back,
   * setting, edit and the other click-only views are not reachable through any target field.
   */
  private View viewUploadShape;

  private View viewToolbarBack;

  private View viewToolbarSetting;

  private View viewToolbarEdit;

  private View viewMsg;

  private View viewUploadCertificate;

  private View viewBindTel;

  private View viewCoachPoints;

  private View viewWorkYear;

  private View viewCourseNum;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners. Every lookup is
   * "required": if an ID is missing from source, or the view has the wrong class, ButterKnife
   * throws. The quoted description is then used in the exception message, and binding stops part
   * way.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view by ID and casts it to the given class, so each
    // target field receives the concrete widget type it declares.
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.civUserCenterAvear = Utils.findRequiredViewAsType(source, R.id.civ_user_center_avear, "field 'civUserCenterAvear'", CircleImageView.class);
    target.tvUserCenterName = Utils.findRequiredViewAsType(source, R.id.tv_user_center_name, "field 'tvUserCenterName'", TextView.class);
    target.tvUserCenterNameEdit = Utils.findRequiredViewAsType(source, R.id.tv_user_center_name_edit, "field 'tvUserCenterNameEdit'", TextView.class);
    target.tvUserCenterBasicInfoAll = Utils.findRequiredViewAsType(source, R.id.tv_user_center_basic_info_all, "field 'tvUserCenterBasicInfoAll'", TextView.class);
    target.tvUserCenterGym = Utils.findRequiredViewAsType(source, R.id.tv_user_center_gym, "field 'tvUserCenterGym'", TextView.class);
    target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rvCertificate'", RecyclerView.class);
    target.rvHonor = Utils.findRequiredViewAsType(source, R.id.rv_honor, "field 'rvHonor'", RecyclerView.class);
    target.rvTrain = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rvTrain'", RecyclerView.class);
    target.rvShape = Utils.findRequiredViewAsType(source, R.id.rv_shape, "field 'rvShape'", ViewPager.class);
    target.tvBindTelTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel_tip, "field 'tvBindTelTip'", TextView.class);
    target.tvCertificateTip = Utils.findRequiredViewAsType(source, R.id.tv_certificate_tip, "field 'tvCertificateTip'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.flCoachLabel = Utils.findRequiredViewAsType(source, R.id.fl_coach_label, "field 'flCoachLabel'", FlowLayout.class);
    // vPlus is bound as a plain View with no cast, so any widget type under v_plus is accepted.
    target.vPlus = Utils.findRequiredView(source, R.id.v_plus, "field 'vPlus'");
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.llTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'llTrain'", LinearLayout.class);
    target.llBindTel = Utils.findRequiredViewAsType(source, R.id.ll_bind_tel, "field 'llBindTel'", LinearLayout.class);
    // The field llIndicator is filled from the view with ID indicator_line, cast to
    // ViewPagerIndicator.
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'llIndicator'", ViewPagerIndicator.class);
    target.mTvTitleCertificate = Utils.findRequiredViewAsType(source, R.id.tv_title_certificate, "field 'mTvTitleCertificate'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'ivMsg'", ImageView.class);
    target.ivShapeEmpty = Utils.findRequiredViewAsType(source, R.id.iv_shape_empty, "field 'ivShapeEmpty'", ImageView.class);
    target.flShapeContent = Utils.findRequiredViewAsType(source, R.id.fl_shape_content, "field 'flShapeContent'", FrameLayout.class);
    // tv_upload_shape is both a field and a click source. It is found once, then castView checks
    // that it is an ImageView before it is stored. The same View is kept in viewUploadShape for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_upload_shape, "field 'tvUploadShape' and method 'onViewClicked'");
    target.tvUploadShape = Utils.castView(view, R.id.tv_upload_shape, "field 'tvUploadShape'", ImageView.class);
    viewUploadShape = view;
    // The debouncing listener filters out rapid repeat taps before calling doClick. Each click
    // passes the tapped view itself to the fragment's shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkYearNum = Utils.findRequiredViewAsType(source, R.id.tv_work_year_num, "field 'tvWorkYearNum'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_month_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCoachPoint = Utils.findRequiredViewAsType(source, R.id.tv_coach_points, "field 'tvCoachPoint'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_center_basic_info_address, "field 'tvAddress'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    target.llCerEmpty = Utils.findRequiredViewAsType(source, R.id.ll_cer_empty, "field 'llCerEmpty'", LinearLayout.class);
    // The toolbar back button only gets a click handler and is never stored on the fragment, so
    // viewToolbarBack is the only reference unbind has to it. The nine listeners from here on
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "method 'onViewClicked'");
    viewToolbarSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_edit, "method 'onViewClicked'");
    viewToolbarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onViewClicked'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_certificate, "method 'onViewClicked'");
    viewUploadCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_tel, "method 'onViewClicked'");
    viewBindTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coach_points, "method 'onViewClicked'");
    viewCoachPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_year, "method 'onViewClicked'");
    viewWorkYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_num, "method 'onViewClicked'");
    viewCourseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's references to its views and detaches all ten listeners, so the views
   * and anonymous listeners no longer hold the fragment. Subclasses that override it must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws instead
    // of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the local copy is used for the rest of the
    // method.
    this.target = null;

    // Every field set in the constructor is set back to null, so the fragment's view fields must
    // not be used after unbind.
    target.loadingDialog = null;
    target.tvMainTitle = null;
    target.civUserCenterAvear = null;
    target.tvUserCenterName = null;
    target.tvUserCenterNameEdit = null;
    target.tvUserCenterBasicInfoAll = null;
    target.tvUserCenterGym = null;
    target.rvCertificate = null;
    target.rvHonor = null;
    target.rvTrain = null;
    target.rvShape = null;
    target.tvBindTelTip = null;
    target.tvCertificateTip = null;
    target.ivPlus = null;
    target.flCoachLabel = null;
    target.vPlus = null;
    target.llCertificate = null;
    target.llTrain = null;
    target.llBindTel = null;
    target.llIndicator = null;
    target.mTvTitleCertificate = null;
    target.ivMsg = null;
    target.ivShapeEmpty = null;
    target.flShapeContent = null;
    target.tvUploadShape = null;
    target.tvWorkYearNum = null;
    target.tvCourseNum = null;
    target.tvCoachPoint = null;
    target.tvAddress = null;
    target.tvHead = null;
    target.llCerEmpty = null;

    // Listener removal goes through the saved View fields rather than the fragment's fields, which
    // are already null at this point. Each saved field is then nulled as well.
    viewUploadShape.setOnClickListener(null);
    viewUploadShape = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarSetting.setOnClickListener(null);
    viewToolbarSetting = null;
    viewToolbarEdit.setOnClickListener(null);
    viewToolbarEdit = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewUploadCertificate.setOnClickListener(null);
    viewUploadCertificate = null;
    viewBindTel.setOnClickListener(null);
    viewBindTel = null;
    viewCoachPoints.setOnClickListener(null);
    viewCoachPoints = null;
    viewWorkYear.setOnClickListener(null);
    viewWorkYear = null;
    viewCourseNum.setOnClickListener(null);
    viewCourseNum = null;
  }
}
