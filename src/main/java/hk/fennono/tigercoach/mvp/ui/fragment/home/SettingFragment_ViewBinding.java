/*
 * Connects a settings fragment to its inflated layout. The constructor looks up each view by
 * resource id and writes most of them into the fragment's fields. It also attaches a debounced
 * click listener to each clickable view, and all of these listeners forward to the fragment's
 * single onViewClicked method. The class keeps its own reference to every clickable view so that
 * unbind can later detach those listeners and null the fragment's fields. The constructor runs
 * once with the layout's root view on the UI thread, and unbind may run only once after that; a
 * second call throws.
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

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;

/**
 * Implements Unbinder so the owner can hold this object and release every binding with one call
 * when the fragment's view goes away.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and also used as the bound marker: non-null means the bindings are live.
   */
  private SettingFragment target;

  /**
   * Each clickable view is stored here, not only in the fragment, because unbind needs it to
   * remove the listener even where the fragment has no field for that view.
   */
  private View viewTvTelBind;

  private View viewTvTelBindTip;

  private View viewTvWechatBind;

  private View viewTvSinaBind;

  private View viewTvGoogleBind;

  private View viewTvFacebookBind;

  private View viewTvWeekNum;

  private View viewTvCourseNum;

  private View viewTvOrderNum;

  /**
   * The views from here on are bound for clicks only. The fragment has no field for them, so this
   * class holds the only reference used to clear their listeners.
   */
  private View viewCivTel;

  private View viewIvPhoneNext;

  private View viewIvWechatNext;

  private View viewIvSinaNext;

  private View viewTvLoginOut;

  private View viewIvGoogleNext;

  private View viewIvFacebookNext;

  private View viewLlWeek;

  private View viewLlCourse;

  private View viewRlOrder;

  /**
   * A missing id or a view of the wrong type makes the lookup throw IllegalStateException. A
   * layout change that drops or retypes one of these ids therefore fails here at bind time, not
   * later as a null field.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Field binding only, with no click handling, so no reference is kept for unbind.
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    View view;
    // The description string is used only in the exception message when the id is missing, and it
    // names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_tel_bind, "field 'tvTelBind' and method 'onViewClicked'");
    // The view is looked up once untyped and then cast. That way the same View is kept for
    // listener removal and is also handed to the fragment as a TextView.
    target.tvTelBind = Utils.castView(view, R.id.tv_tel_bind, "field 'tvTelBind'", TextView.class);
    viewTvTelBind = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one. Its enabled state is shared by all such listeners, so two rapid taps on
    // different views here deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method with the tapped view as its argument.
        // The fragment can tell the sources apart only from that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel_bind_tip, "field 'tvTelBindTip' and method 'onViewClicked'");
    target.tvTelBindTip = Utils.castView(view, R.id.tv_tel_bind_tip, "field 'tvTelBindTip'", TextView.class);
    viewTvTelBindTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_bind, "field 'tvWechatBind' and method 'onViewClicked'");
    target.tvWechatBind = Utils.castView(view, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    viewTvWechatBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sina_bind, "field 'tvSinaBind' and method 'onViewClicked'");
    target.tvSinaBind = Utils.castView(view, R.id.tv_sina_bind, "field 'tvSinaBind'", TextView.class);
    viewTvSinaBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two SwitchView fields, and the two RelativeLayout rows below, get fields but no
    // listener, so unbind only nulls them.
    target.svMember = Utils.findRequiredViewAsType(source, R.id.sv_member, "field 'svMember'", SwitchView.class);
    target.svSystem = Utils.findRequiredViewAsType(source, R.id.sv_system, "field 'svSystem'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_google_bind, "field 'tvGoogleBind' and method 'onViewClicked'");
    target.tvGoogleBind = Utils.castView(view, R.id.tv_google_bind, "field 'tvGoogleBind'", TextView.class);
    viewTvGoogleBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGoogle = Utils.findRequiredViewAsType(source, R.id.rl_google, "field 'rlGoogle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_facebook_bind, "field 'tvFacebookBind' and method 'onViewClicked'");
    target.tvFacebookBind = Utils.castView(view, R.id.tv_facebook_bind, "field 'tvFacebookBind'", TextView.class);
    viewTvFacebookBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFacebook = Utils.findRequiredViewAsType(source, R.id.rl_facebook, "field 'rlFacebook'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_week_num, "field 'tvWeekNum' and method 'onViewClicked'");
    target.tvWeekNum = Utils.castView(view, R.id.tv_week_num, "field 'tvWeekNum'", TextView.class);
    viewTvWeekNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_num, "field 'tvCourseNum' and method 'onViewClicked'");
    target.tvCourseNum = Utils.castView(view, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    viewTvCourseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onViewClicked'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    viewTvOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only. findRequiredView still throws if the id is absent, but no cast is
    // done because there is no fragment field to fill.
    view = Utils.findRequiredView(source, R.id.civ_tel, "method 'onViewClicked'");
    viewCivTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_next, "method 'onViewClicked'");
    viewIvPhoneNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_next, "method 'onViewClicked'");
    viewIvWechatNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina_next, "method 'onViewClicked'");
    viewIvSinaNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only binding as the rows above. Its clicks also arrive in onViewClicked with no
    // separate handler.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google_next, "method 'onViewClicked'");
    viewIvGoogleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook_next, "method 'onViewClicked'");
    viewIvFacebookNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week, "method 'onViewClicked'");
    viewLlWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
    viewLlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method, otherwise the listeners would
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing so the fragment's fields can still be nulled after
    // this.target is reset.
    SettingFragment target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of
    // dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout so the destroyed view tree can be garbage
    // collected while the fragment instance lives on.
    target.tvVersionInfo = null;
    target.tvTelBind = null;
    target.tvTelBindTip = null;
    target.tvWechatBind = null;
    target.tvSinaBind = null;
    target.svMember = null;
    target.svSystem = null;
    target.tvGoogleBind = null;
    target.rlGoogle = null;
    target.tvFacebookBind = null;
    target.rlFacebook = null;
    target.tvWeekNum = null;
    target.tvCourseNum = null;
    target.tvOrderNum = null;

    // Each listener is an anonymous class that captures the fragment, so removing it breaks the
    // link from the view to the fragment. The listener must be cleared before the field is nulled,
    // because the field is the only handle on that view.
    viewTvTelBind.setOnClickListener(null);
    viewTvTelBind = null;
    viewTvTelBindTip.setOnClickListener(null);
    viewTvTelBindTip = null;
    viewTvWechatBind.setOnClickListener(null);
    viewTvWechatBind = null;
    viewTvSinaBind.setOnClickListener(null);
    viewTvSinaBind = null;
    viewTvGoogleBind.setOnClickListener(null);
    viewTvGoogleBind = null;
    viewTvFacebookBind.setOnClickListener(null);
    viewTvFacebookBind = null;
    viewTvWeekNum.setOnClickListener(null);
    viewTvWeekNum = null;
    viewTvCourseNum.setOnClickListener(null);
    viewTvCourseNum = null;
    viewTvOrderNum.setOnClickListener(null);
    viewTvOrderNum = null;
    viewCivTel.setOnClickListener(null);
    viewCivTel = null;
    viewIvPhoneNext.setOnClickListener(null);
    viewIvPhoneNext = null;
    viewIvWechatNext.setOnClickListener(null);
    viewIvWechatNext = null;
    viewIvSinaNext.setOnClickListener(null);
    viewIvSinaNext = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewIvGoogleNext.setOnClickListener(null);
    viewIvGoogleNext = null;
    viewIvFacebookNext.setOnClickListener(null);
    viewIvFacebookNext = null;
    viewLlWeek.setOnClickListener(null);
    viewLlWeek = null;
    viewLlCourse.setOnClickListener(null);
    viewLlCourse = null;
    // This is the last of the nineteen click bindings. A clickable view added to the constructor
    // needs a matching field and a matching pair of lines here.
    viewRlOrder.setOnClickListener(null);
    viewRlOrder = null;
  }
}
