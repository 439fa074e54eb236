/*
 * Connects LessonEventRestFragment to its layout. The constructor looks up six clickable views in
 * the inflated source, assigns four label views to the fragment's fields, and gives every view a
 * debouncing click listener that forwards to onViewClicked. References to all six views are kept
 * so unbind can later detach those listeners and clear the fragment's fields.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class LessonEventRestFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as released.
     */
    private LessonEventRestFragment target;

    /**
     * These references are kept only so unbind can remove each view's listener. The course and
     * rest views have no matching fragment field.
     */
    private View viewStartDate;
    private View viewStartTime;
    private View viewEndDate;
    private View viewEndTime;
    private View viewLessonCourse;
    private View viewLessonRest;

    @UiThread
    public LessonEventRestFragment_ViewBinding(final LessonEventRestFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from source, so
        // every listed id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_lesson_start_date, "field 'tvLessonStartDate' and method 'onViewClicked'");
        target.tvLessonStartDate = Utils.castView(view, R.id.tv_lesson_start_date, "field 'tvLessonStartDate'", TextView.class);
        viewStartDate = view;
        // Forwards the tapped view itself, and onViewClicked switches on its id to pick the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_start_time, "field 'tvLessonStartTime' and method 'onViewClicked'");
        target.tvLessonStartTime = Utils.castView(view, R.id.tv_lesson_start_time, "field 'tvLessonStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_end_date, "field 'tvLessonEndDate' and method 'onViewClicked'");
        target.tvLessonEndDate = Utils.castView(view, R.id.tv_lesson_end_date, "field 'tvLessonEndDate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_end_time, "field 'tvLessonEndTime' and method 'onViewClicked'");
        target.tvLessonEndTime = Utils.castView(view, R.id.tv_lesson_end_time, "field 'tvLessonEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The course and rest views only trigger onViewClicked, so they are looked up without a
        // cast or a field assignment.
        view = Utils.findRequiredView(source, R.id.tv_lesson_course, "method 'onViewClicked'");
        viewLessonCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_rest, "method 'onViewClicked'");
        viewLessonRest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls target first, so a repeated call hits the guard and throws. It then clears the
     * fragment's label fields and removes every listener, so the views no longer call back into
     * the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        LessonEventRestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLessonStartDate = null;
        target.tvLessonStartTime = null;
        target.tvLessonEndDate = null;
        target.tvLessonEndTime = null;

        // Listener removal goes through this class's stored view references, because the
        // fragment's fields were already nulled above.
        viewStartDate.setOnClickListener(null);
        this.viewStartDate = null;
        viewStartTime.setOnClickListener(null);
        this.viewStartTime = null;
        viewEndDate.setOnClickListener(null);
        this.viewEndDate = null;
        viewEndTime.setOnClickListener(null);
        this.viewEndTime = null;
        viewLessonCourse.setOnClickListener(null);
        this.viewLessonCourse = null;
        viewLessonRest.setOnClickListener(null);
        this.viewLessonRest = null;
    }
}
