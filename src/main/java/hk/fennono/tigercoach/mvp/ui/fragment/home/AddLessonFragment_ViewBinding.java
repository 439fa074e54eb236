/*
 * Connects AddLessonFragment to its layout with ButterKnife: the constructor finds the two text
 * fields and the list by id and stores them in the fragment's fields, then sends clicks on the
 * import and add views to onViewClicked through debouncing listeners. unbind reverses this,
 * clearing the fragment's view fields and both click listeners.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class AddLessonFragment_ViewBinding implements Unbinder {
    private AddLessonFragment target;

    private View viewImportLesson;
    private View viewAddLesson;

    @UiThread
    public AddLessonFragment_ViewBinding(final AddLessonFragment target, View source) {
        this.target = target;

        // Each lookup fails when the view is missing from source, naming the field or method in
        // its message.
        target.etLessonName = Utils.findRequiredViewAsType(source, R.id.et_lesson_name, "field 'etLessonName'", EditText.class);
        target.etLessonDesc = Utils.findRequiredViewAsType(source, R.id.et_lesson_desc, "field 'etLessonDesc'", EditText.class);
        target.rvLessonActions = Utils.findRequiredViewAsType(source, R.id.rv_lesson_actions, "field 'rvLessonActions'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_import_lesson, "method 'onViewClicked'");
        viewImportLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_lesson, "method 'onViewClicked'");
        viewAddLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLessonFragment target = this.target;
        // Only a first call goes on; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLessonName = null;
        target.etLessonDesc = null;
        target.rvLessonActions = null;

        // The listeners are detached before the view fields are cleared so that no click reaches
        // the fragment after unbinding.
        viewImportLesson.setOnClickListener(null);
        viewImportLesson = null;
        viewAddLesson.setOnClickListener(null);
        viewAddLesson = null;
    }
}
