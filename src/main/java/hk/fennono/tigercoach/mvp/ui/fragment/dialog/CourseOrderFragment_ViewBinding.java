/*
 * Butter Knife binding for CourseOrderFragment. It assigns the title, date and time text views to
 * the fragment and routes taps on the refuse and accept rows to onViewClicked. unbind clears the
 * three fields and both listeners, and may run only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class CourseOrderFragment_ViewBinding implements Unbinder {
    private CourseOrderFragment target;

    /**
     * The two rows are held only here so their listeners can be removed; the fragment keeps no
     * field for them.
     */
    private View rlOrderRefuseView;
    private View rlOrderAcceptView;

    @UiThread
    public CourseOrderFragment_ViewBinding(final CourseOrderFragment target, View source) {
        this.target = target;

        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_order_refuse, "method 'onViewClicked'");
        rlOrderRefuseView = view;
        // DebouncingOnClickListener drops taps that arrive before its posted reset runs, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_accept, "method 'onViewClicked'");
        rlOrderAcceptView = view;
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
        CourseOrderFragment target = this.target;
        // A second unbind throws here rather than dereferencing the row views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderTitle = null;
        target.tvOrderDate = null;
        target.tvOrderTime = null;

        rlOrderRefuseView.setOnClickListener(null);
        rlOrderRefuseView = null;
        rlOrderAcceptView.setOnClickListener(null);
        rlOrderAcceptView = null;
    }
}
