/*
 * A TextView drawn on a filled circle, red by default; setBgColor takes a colour resource id.
 * onMeasure forces a square size, and onDraw paints the circle before the text.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {

    private Paint paint;
    private Rect rect;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    // 背景圆的画笔
    private void initPaint() {
        rect = new Rect();
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 上面是获取到View测量后的值，和测量的模式，如果知道View的高和宽都是精确值，那么只需要判断一个就好了
        int size;
        // When either side is exact, both sides take the larger of the two spec sizes, so a 40 by
        // 60 spec gives 60 by 60; otherwise the view is 48px square whatever its text.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            size = Math.max(width, height);
        } else {
            // 这里是给的一个默认的宽度
            size = 48;
        }

        this.setMeasuredDimension(size, size);
    }

    public void setBgColor(int id) {
        paint.setColor(getContext().getResources().getColor(id));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top; the radius is half the larger side,
        // which fills the square.
        canvas.drawCircle(getWidth() / 2,getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, paint);
        super.onDraw(canvas);
    }
}
