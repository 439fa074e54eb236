/*
 * Draws a filled triangle pointing down: its base runs along the top edge and its tip sits at the
 * bottom centre, scaled to the measured size. The paint uses a colour resource and is public, so
 * callers can restyle it before the next draw.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import hk.fennono.tigercoach.R;

public class TriangleView extends View {

    /**
     * Captured in onMeasure so onDraw can scale the path to the view.
     */
    private float mHeight;
    private float mWidth;
    private Path mPath;
    public Paint mPaint;

    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_color_user_certificate_status));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on each draw, so it always matches the latest measured size.
        mPath = new Path();
        mPath.moveTo(0, 0);
        mPath.lineTo(mWidth, 0);
        mPath.lineTo(mWidth / 2f, mHeight);
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }
}
