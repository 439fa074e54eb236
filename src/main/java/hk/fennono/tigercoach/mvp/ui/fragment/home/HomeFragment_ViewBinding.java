/*
 * Connects a HomeFragment to its inflated layout: the constructor finds fifteen views in the given
 * root by id and type and assigns them to the fragment's fields. Five of those views get click
 * listeners that all forward to the fragment's single onViewClicked method, which has to tell them
 * apart by view id. The five clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. The constructor runs first, and unbind runs at most once after
 * it; unbind nulls every assigned field and listener so nothing here still references the view
 * tree.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Holds the clickable view only so unbind can remove its listener; the other four View fields
   * below serve the same purpose.
   */
  private View viewContactInviteMember;

  private View viewMainAdd;

  private View viewMainMsgBack;

  private View viewHead;

  private View viewCourseNum;

  /**
   * Must run on the UI thread with source as the inflated root. A required id that is absent, or a
   * view of the wrong type, makes the lookup throw with the quoted field name in its message, so a
   * layout change fails here instead of leaving a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    target.civMainHead = Utils.findRequiredViewAsType(source, R.id.civ_main_head, "field 'civMainHead'", CircleImageView.class);
    // Looked up as a plain View first because the same instance becomes both the typed field and
    // the listener holder; castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_contact_invite_member, "field 'tvContactInviteMember' and method 'onViewClicked'");
    target.tvContactInviteMember = Utils.castView(view, R.id.tv_contact_invite_member, "field 'tvContactInviteMember'", ImageView.class);
    viewContactInviteMember = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMainMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'ivMainMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_add, "field 'ivMainAdd' and method 'onViewClicked'");
    target.ivMainAdd = Utils.castView(view, R.id.iv_main_add, "field 'ivMainAdd'", ImageView.class);
    viewMainAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg_back, "field 'ivmainmsgback' and method 'onViewClicked'");
    target.ivmainmsgback = Utils.castView(view, R.id.iv_main_msg_back, "field 'ivmainmsgback'", ImageView.class);
    viewMainMsgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_head, "field 'flHead' and method 'onViewClicked'");
    target.flHead = Utils.castView(view, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
    target.tvMonthCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_month_course_num, "field 'tvMonthCourseNum'", MyNumBoldTextView.class);
    target.tvCourseMonth = Utils.findRequiredViewAsType(source, R.id.tv_course_month, "field 'tvCourseMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_num, "field 'rlCourseNum' and method 'onViewClicked'");
    target.rlCourseNum = Utils.castView(view, R.id.rl_course_num, "field 'rlCourseNum'", RelativeLayout.class);
    viewCourseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; once the constructor returns, every field listed in unbind is non-null.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  /**
   * Copies target into a local before clearing it, so a second call finds null and throws instead
   * of touching views that are already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be collected even if the fragment
    // object outlives it.
    target.bottomNavigationBar = null;
    target.civMainHead = null;
    target.tvContactInviteMember = null;
    target.ivMainMsg = null;
    target.ivMainAdd = null;
    target.ivmainmsgback = null;
    target.tvTitle = null;
    target.loadingDialog = null;
    target.tvHead = null;
    target.flHead = null;
    target.srlLayout = null;
    target.tvMonthCourseNum = null;
    target.tvCourseMonth = null;
    target.rlCourseNum = null;
    target.root = null;

    // Each anonymous listener captures the fragment, so it is removed from its view before the
    // holder field is dropped; otherwise the views would keep the fragment reachable.
    viewContactInviteMember.setOnClickListener(null);
    viewContactInviteMember = null;
    viewMainAdd.setOnClickListener(null);
    viewMainAdd = null;
    viewMainMsgBack.setOnClickListener(null);
    viewMainMsgBack = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewCourseNum.setOnClickListener(null);
    viewCourseNum = null;
  }
}
