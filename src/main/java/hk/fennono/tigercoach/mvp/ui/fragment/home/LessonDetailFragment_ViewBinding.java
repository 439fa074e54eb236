/*
 * Connects LessonDetailFragment to its layout: three views are assigned to the fragment's fields,
 * and four toolbar icons get click listeners that call onViewClicked, matching the ids in its
 * @OnClick list. The icons are found only to attach listeners, so this object holds them, and
 * unbind releases both the fragment fields and the listeners. unbind may be called once; a second
 * call throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

public class LessonDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a repeated unbind call throw.
   */
  private LessonDetailFragment target;

  /**
   * Kept only so unbind can clear the listener; the fragment has no field for any of the four
   * icons.
   */
  private View viewToolbarBack;

  private View viewToolbarShare;

  private View viewToolbarDel;

  private View viewToolbarEdit;

  @UiThread
  public LessonDetailFragment_ViewBinding(final LessonDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rvLessonActions = Utils.findRequiredViewAsType(source, R.id.rv_lesson_actions, "field 'rvLessonActions'", RecyclerView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
    // A required lookup: a layout without this id throws here, naming onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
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
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'onViewClicked'");
    viewToolbarShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_del, "method 'onViewClicked'");
    viewToolbarDel = view;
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
    LessonDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonActions = null;
    target.mTvToolbarTitle = null;
    target.loadingDialog = null;

    // Each listener captures the final target parameter, so removing it breaks the path from the
    // icons back to the fragment.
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
