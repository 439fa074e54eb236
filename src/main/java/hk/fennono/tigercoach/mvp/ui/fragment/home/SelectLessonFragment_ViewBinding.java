/*
 * Connects the lesson-selection fragment's view fields to the views in its layout, and sends
 * clicks on the add-action view to onViewClicked. The constructor must run on the UI thread after
 * inflation. unbind nulls each field and detaches the listener, and it can run only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class SelectLessonFragment_ViewBinding implements Unbinder {
  private SelectLessonFragment target;

  private View addActionView;

  @UiThread
  public SelectLessonFragment_ViewBinding(final SelectLessonFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the stated class, and the
    // quoted text names the field in that error.
    target.etLessonSearch = Utils.findRequiredViewAsType(source, R.id.et_lesson_search, "field 'etLessonSearch'", SearchEditText.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rv_lesson, "field 'rvLesson'", RecyclerView.class);
    target.rlLessonEmpty = Utils.findRequiredViewAsType(source, R.id.rl_lesson_empty, "field 'rlLessonEmpty'", RelativeLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_action, "method 'onViewClicked'");
    addActionView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so the
    // add screen is not started twice.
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
    SelectLessonFragment target = this.target;
    // target is cleared right after this check, so calling unbind again throws rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLessonSearch = null;
    target.rvLesson = null;
    target.rlLessonEmpty = null;
    target.llData = null;

    // Detaching the listener drops the click handler's reference to the fragment.
    addActionView.setOnClickListener(null);
    addActionView = null;
  }
}
