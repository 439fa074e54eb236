/*
 * Draws a horizontal bar split into segments whose widths are in proportion to the given numbers.
 * setNewsNumLists stores the numbers and colour resource ids, and onDraw lays the segments out
 * from left to right. Each segment takes its colour in turn from the colour list, with white used
 * when that list is empty.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TigerNewsView extends View {
    private Context mContext;
    private List<Integer> mColors;
    private List<Integer> mNumLists;
    private Paint mPaint;
    /**
     * Size from the last measure pass; onDraw uses it to scale the segments.
     */
    private float mHeight;
    private float mWidth;

    public TigerNewsView(Context context) {
        this(context, null);
    }

    public TigerNewsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TigerNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    private void init() {
        mColors = new ArrayList<>();
        mNumLists = new ArrayList<>();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    /**
     * Stores the lists themselves rather than copies; colours are resource ids, not colour values.
     */
    public void setNewsNumLists(List<Integer> colors,List<Integer> numLists) {
        this.mColors = colors;
        this.mNumLists = numLists;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //[1,2,3]
        if (ViewUtils.isListEmpty(mNumLists)) {
            return;
        }

        // Nothing is drawn when the total is zero or negative, which also avoids dividing by zero
        // below.
        int sum = 0;
        for (Integer i : mNumLists) {
            sum += i;
        }
        if (sum <= 0) {
            return;
        }
        int temp = 0;
        // Pixels per unit. For [1,2,3] on a 600px view, the sum is 6 and each unit is 100px, so
        // the segments span 0–100, 100–300 and 300–600.
        float realWidth = mWidth / sum;
        int pos=0;
        for (Integer i : mNumLists) {
            if (ViewUtils.isListEmpty(mColors)) {
                mPaint.setColor(mContext.getResources().getColor(R.color.white));
            }else{
                // Colours cycle when there are fewer colours than numbers; the fourth segment with
                // three colours reuses the first.
                mPaint.setColor(mContext.getResources().getColor(mColors.get(pos%mColors.size())));
            }
            canvas.drawRect(temp * realWidth, 0, (i + temp) * realWidth, mHeight, mPaint);
            temp += i;
            pos++;
        }
    }
}
