/*
 * Wires a MainCourseFragment to its inflated layout: the constructor finds each view by id in the
 * source view, casts it to the type of the fragment's field and stores it there. Nine of these
 * views also get a click listener that calls the fragment's single onViewClicked handler. The
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears the fragment's fields and those listeners, and it can succeed only once
 * per instance.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.MyTextBoldTextView;

public class MainCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to refuse a
   * second call.
   */
  private MainCourseFragment target;

  /**
   * Each of these fields holds a view that got a click listener, including tv_tiger_title, rl_next
   * and rl_close, which the fragment itself holds no field for. Keeping them lets unbind remove
   * every listener.
   */
  private View rlBackClick;
  private View tvAddCourseClick;
  private View tvNoBelieveClick;
  private View tvNoCommentClick;
  private View tvGoodClick;
  private View rlNewsClick;
  private View tvTigerTitleClick;
  private View rlNextClick;
  private View rlCloseClick;

  /**
   * Runs on the UI thread, with source as the root of the inflated layout. findRequiredViewAsType
   * throws if an id is absent or the view is not of the requested class, and the quoted
   * description names the field in that error.
   */
  @UiThread
  public MainCourseFragment_ViewBinding(MainCourseFragment target, View source) {
    this.target = target;

    target.rvMainCourseHandle = Utils.findRequiredViewAsType(source, R.id.rv_main_course_handle, "field 'rvMainCourseHandle'", RecyclerView.class);
    target.rvMainCourseDay = Utils.findRequiredViewAsType(source, R.id.rv_main_course_day, "field 'rvMainCourseDay'", RecyclerView.class);
    target.rvMainCourseWeek = Utils.findRequiredViewAsType(source, R.id.rv_main_course_week, "field 'rvMainCourseWeek'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.rlHasCourse = Utils.findRequiredViewAsType(source, R.id.rl_has_course, "field 'rlHasCourse'", RelativeLayout.class);
    target.rlHandledCourse = Utils.findRequiredViewAsType(source, R.id.rl_handled_course, "field 'rlHandledCourse'", RelativeLayout.class);
    target.tvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'tvWeekDate'", TextView.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvHandleTitle = Utils.findRequiredViewAsType(source, R.id.tv_handle_title, "field 'tvHandleTitle'", TextView.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'tvWeekTitle'", TextView.class);
    target.mFlDayCourse = Utils.findRequiredViewAsType(source, R.id.fl_day_course, "field 'mFlDayCourse'", LinearLayout.class);
    target.mRlDayCourseEmpty = Utils.findRequiredViewAsType(source, R.id.rl_day_course_empty, "field 'mRlDayCourseEmpty'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // One local is reused for each clickable view. It is found, then cast into the fragment's
    // field where the fragment has one, then remembered in a *Click field, and finally given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClick = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread handles
    // its next message, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners forward to the same onViewClicked, so that method has to tell the
        // views apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvHandNum = Utils.findRequiredViewAsType(source, R.id.tv_handle_num, "field 'tvHandNum'", TextView.class);
    target.llHandTitle = Utils.findRequiredViewAsType(source, R.id.ll_handle_title, "field 'llHandTitle'", LinearLayout.class);
    target.tvDayCourseComplateNum = Utils.findRequiredViewAsType(source, R.id.tv_day_course_complate_num, "field 'tvDayCourseComplateNum'", MyNumBoldTextView.class);
    target.tvDayCourseTotleNum = Utils.findRequiredViewAsType(source, R.id.tv_day_course_totle_num, "field 'tvDayCourseTotleNum'", MyNumBoldTextView.class);
    target.pbDayCourse = Utils.findRequiredViewAsType(source, R.id.pb_day_course, "field 'pbDayCourse'", ProgressBar.class);
    target.tvWeekCourseComplateNum = Utils.findRequiredViewAsType(source, R.id.tv_week_course_complate_num, "field 'tvWeekCourseComplateNum'", MyNumBoldTextView.class);
    target.tvWeekCourseTotleNum = Utils.findRequiredViewAsType(source, R.id.tv_week_course_totle_num, "field 'tvWeekCourseTotleNum'", MyNumBoldTextView.class);
    target.pbWeekCourse = Utils.findRequiredViewAsType(source, R.id.pb_week_course, "field 'pbWeekCourse'", ProgressBar.class);
    target.tvTigerContent = Utils.findRequiredViewAsType(source, R.id.tv_tiger_content, "field 'tvTigerContent'", MyTextBoldTextView.class);
    target.tvTigerSign = Utils.findRequiredViewAsType(source, R.id.tv_tiger_sign, "field 'tvTigerSign'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tvDayTitle'", MyNumBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onViewClicked'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    tvAddCourseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivNewsBg = Utils.findRequiredViewAsType(source, R.id.iv_news_bg, "field 'ivNewsBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_believe, "field 'tvNoBelieve' and method 'onViewClicked'");
    target.tvNoBelieve = Utils.castView(view, R.id.tv_no_believe, "field 'tvNoBelieve'", TextView.class);
    tvNoBelieveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_comment, "field 'tvNoComment' and method 'onViewClicked'");
    target.tvNoComment = Utils.castView(view, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    tvNoCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    tvGoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", FrameLayout.class);
    rlNewsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment holds no field for this view or the next two, so they are looked up only to
    // attach a click listener, and the error description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_tiger_title, "method 'onViewClicked'");
    tvTigerTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    rlNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    rlCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is cleared before anything else, so a
    // repeated call fails at the null check while this call goes on clearing the fragment's
    // fields.
    MainCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment keeps no references to views from a layout that is
    // being torn down.
    target.rvMainCourseHandle = null;
    target.rvMainCourseDay = null;
    target.rvMainCourseWeek = null;
    target.root = null;
    target.rlHasCourse = null;
    target.rlHandledCourse = null;
    target.tvWeekDate = null;
    target.tvDayDate = null;
    target.tvHandleTitle = null;
    target.tvWeekTitle = null;
    target.mFlDayCourse = null;
    target.mRlDayCourseEmpty = null;
    target.mIvBack = null;
    target.rl_back = null;
    target.tvHandNum = null;
    target.llHandTitle = null;
    target.tvDayCourseComplateNum = null;
    target.tvDayCourseTotleNum = null;
    target.pbDayCourse = null;
    target.tvWeekCourseComplateNum = null;
    target.tvWeekCourseTotleNum = null;
    target.pbWeekCourse = null;
    target.tvTigerContent = null;
    target.tvTigerSign = null;
    target.ivLogo = null;
    target.tvDayTitle = null;
    target.tvTip = null;
    target.tvAddCourse = null;
    target.ivLeft = null;
    target.ivNewsBg = null;
    target.tvNoBelieve = null;
    target.tvNoComment = null;
    target.tvGood = null;
    target.rlNews = null;

    // Each listener captures the fragment, so its listener is detached before the reference is
    // dropped; otherwise the views would keep the fragment reachable.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvAddCourseClick.setOnClickListener(null);
    tvAddCourseClick = null;
    tvNoBelieveClick.setOnClickListener(null);
    tvNoBelieveClick = null;
    tvNoCommentClick.setOnClickListener(null);
    tvNoCommentClick = null;
    tvGoodClick.setOnClickListener(null);
    tvGoodClick = null;
    rlNewsClick.setOnClickListener(null);
    rlNewsClick = null;
    tvTigerTitleClick.setOnClickListener(null);
    tvTigerTitleClick = null;
    rlNextClick.setOnClickListener(null);
    rlNextClick = null;
    rlCloseClick.setOnClickListener(null);
    rlCloseClick = null;
  }
}
