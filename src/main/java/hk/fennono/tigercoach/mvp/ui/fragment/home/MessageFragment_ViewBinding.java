/*
 * Connects MessageFragment's message RecyclerView to its field and sends clicks on tv_callback to
 * the fragment's no-argument onViewClicked. unbind nulls the field, detaches the listener, and
 * throws IllegalStateException if called a second time.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * The callback view has no fragment field, so this reference is the only way unbind can reach
     * it to remove its listener.
     */
    private View viewTvCallback;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        viewTvCallback = Utils.findRequiredView(source, R.id.tv_callback, "method 'onViewClicked'");
        viewTvCallback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;

        viewTvCallback.setOnClickListener(null);
        viewTvCallback = null;
    }
}
