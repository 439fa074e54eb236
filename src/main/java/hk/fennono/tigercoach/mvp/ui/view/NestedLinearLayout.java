/*
 * A vertical NestedScrollView that lets children keep horizontal drags. During each gesture it
 * sums the absolute X and Y movement since ACTION_DOWN, and once the X total is larger it declines
 * to intercept; otherwise NestedScrollView decides as usual.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestedLinearLayout extends NestedScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public NestedLinearLayout(@NonNull Context context) {
        super(context);
    }

    public NestedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals are reset for each new gesture, so earlier drags do not count.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Travel is summed as absolute steps, not net displacement, so a zig-zag drag
                // counts all its movement.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
