/*
 * Binds PreviewLessonFragment's list and title views from its layout, and sends clicks on the
 * toolbar close view to onViewClicked. unbind undoes both, and it throws if it is called twice.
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

public class PreviewLessonFragment_ViewBinding implements Unbinder {
  private PreviewLessonFragment target;

  private View tvToolbarCloseView;

  @UiThread
  public PreviewLessonFragment_ViewBinding(final PreviewLessonFragment target, View source) {
    this.target = target;

    View view;
    target.rvLessonActions = Utils.findRequiredViewAsType(source, R.id.rv_lesson_actions, "field 'rvLessonActions'", RecyclerView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The close view has no field on the fragment, so only this binding keeps a reference to it,
    // which unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_close, "method 'onViewClicked'");
    tvToolbarCloseView = view;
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
    PreviewLessonFragment target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonActions = null;
    target.mTvToolbarTitle = null;

    // Detaching the listener releases the fragment that the listener captures.
    tvToolbarCloseView.setOnClickListener(null);
    tvToolbarCloseView = null;
  }
}
