/*
 * Draws a pill-shaped switch whose state lives in one boolean. A tap flips it through setOpened,
 * which repaints, and then calls the end listener at once, with no animation in between. The size
 * defaults to 48 by 28 dp, and onDraw picks the track colour and the knob side from the state.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch; a tap flips it and then tells the listener.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    private OnAnimEndListener endListener;

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires after the state changes, so isOpened() inside it already
                // returns the new value; calling setOpened from code does not notify it.
                setOpened(!opened);
                if (endListener != null) {
                    endListener.onAnimEnd();
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setmEndListener(OnAnimEndListener listener) {
        this.endListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps 48x28 dp unless the parent's spec demands otherwise; at density 2 that
        // is 96x56 pixels.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(opened ? Color.rgb(47, 128, 237) : Color.LTGRAY);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is half the height minus 2 pixels, and its centre sits half a height
        // from the left or right end; at 56 pixels high that is radius 26 with the centre 28 from
        // the edge.
        float r = h / 2 - 2;
        canvas.drawCircle(opened ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
