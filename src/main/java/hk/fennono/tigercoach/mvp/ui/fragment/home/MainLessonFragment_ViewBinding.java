/*
 * Wires MainLessonFragment's five annotated view fields to views in the given source layout, each
 * found by id and cast to the field's type, and clears them in unbind. No click listeners are
 * attached here; the fragment wires its own.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class MainLessonFragment_ViewBinding implements Unbinder {
  private MainLessonFragment target;

  @UiThread
  public MainLessonFragment_ViewBinding(MainLessonFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or has the wrong view class, naming the field in
    // the message.
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rv_lesson, "field 'rvLesson'", RecyclerView.class);
    target.etLesson = Utils.findRequiredViewAsType(source, R.id.et_lessons_search, "field 'etLesson'", SearchEditText.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_lesson_empty, "field 'llEmpty'", RelativeLayout.class);
    target.rlSearchLayout = Utils.findRequiredViewAsType(source, R.id.contacts_search_rl, "field 'rlSearchLayout'", FrameLayout.class);
    target.tvAddLesson = Utils.findRequiredViewAsType(source, R.id.tv_add_lesson, "field 'tvAddLesson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLessonFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLesson = null;
    target.etLesson = null;
    target.llEmpty = null;
    target.rlSearchLayout = null;
    target.tvAddLesson = null;
  }
}
