/*
 * Forwards clicks on a TextView to an onSkipListener, which setOnSkipListener installs as the
 * view's click handler.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The "skip" button of the start-page advert.
 */
public class SkipView extends TextView {
    public interface onSkipListener {
        void onSkip();
    }

    public SkipView(Context context) {
        this(context, null);
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any click listener set earlier; a null listener fails only when the view is
     * clicked, since onClick calls it without a check.
     */
    public void setOnSkipListener(final onSkipListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSkip();
            }
        });
    }
}
