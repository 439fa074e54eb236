/*
 * Extends NestedScrollView to pass each scroll change to one listener, along with the scrolled
 * child and the vertical delta. The listener is set through an overload of
 * setOnScrollChangeListener that takes this class's own interface.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scrolling page that reports each scroll with the view that scrolled.
 */
public class StickLayout extends NestedScrollView {
    private OnScrollChangeListener listener;

    public interface OnScrollChangeListener {
        void onScrollChange(StickLayout layout, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, int dy);
    }

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Passes the first child, which is the scrolled content, or the layout itself when it
            // has no child. dy is the new top minus the old top, so scrolling from 100 to 140
            // gives 40 and scrolling back up gives a negative value.
            listener.onScrollChange(this, getChildCount() > 0 ? getChildAt(0) : this, l, t, oldl, oldt, t - oldt);
        }
    }
}
