/*
 * Draws a horizontal scale with the current value as text above a rounded gradient bar, a coloured
 * dot on the bar at the value's position, and four level titles below, with the title covering the
 * value in bold. The constructor reads the range, title size, bar radius and title colour from
 * attributes and creates the paints. onSizeChanged builds the bar rectangle and its gradient for
 * the current width. onDraw lays out three rows down from the top padding: value text, bar,
 * titles. setmValue moves the dot and redraws.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ColorGradient;

public class BMIView extends View {

    /**
     * The titles split the range into four equal bands, in order from the start value to the end
     * value.
     */
    String[] mLevelTitles = new String[]{"低", "标准", "高", "肥胖"};
    /**
     * Serves as the bar height, the bar's corner radius and the dot's outer radius; it stays 0
     * unless the radius attribute is set.
     */
    private int mRadius;// 圆角大小
    private float mValue;// 当前数值
    /**
     * mStartValue and mEndValue stay 0 unless set by attribute; positions divide by their
     * difference, so the two must differ.
     */
    private float mStartValue;// 起始数值
    private float mEndValue;// 结束数值
    private int mTitleColor = Color.parseColor("#0B1856");// 标题颜色
    private int mTitleSize;// 标题字体大小
    private RectF mBackGroundRect;// 当前背景

    private Paint mBMIPaint;// 背景画笔
    private LinearGradient backGradient; // 背景渐变色
    private Paint mTitlePaint;// 标题画笔
    private Paint mLevelPaint;// 指示器画笔
    private Context mContext;

    /**
     * Height of the first level title at the title size; it sets the height of both the value row
     * and the title row.
     */
    private int mTitleHeight;// 标题高度

    public BMIView(Context context) {
        this(context, null);
    }

    public BMIView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        mTitleSize = DensityUtils.sp2px(mContext, 14);//默认14sp大小
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BMIView);
        if (arr != null) {
            if (arr.hasValue(R.styleable.BMIView_start_value)) {
                // Range bounds are read as integers and stored as floats.
                mStartValue = arr.getInt(R.styleable.BMIView_start_value, 0);
            }
            if (arr.hasValue(R.styleable.BMIView_end_value)) {
                mEndValue = arr.getInt(R.styleable.BMIView_end_value, 50);
            }
            if (arr.hasValue(R.styleable.BMIView_title_size)) {
                mTitleSize = arr.getDimensionPixelSize(R.styleable.BMIView_title_size, mTitleSize);
            }
            if (arr.hasValue(R.styleable.BMIView_radius)) {
                mRadius = arr.getDimensionPixelSize(R.styleable.BMIView_radius, DensityUtils.dp2px(mContext, 5));
            }
            if (arr.hasValue(R.styleable.BMIView_title_color)) {
                mTitleColor = arr.getColor(R.styleable.BMIView_title_color, Color.parseColor("#0B1856"));
            }
            arr.recycle();
        }
        init();
    }


    /**
     * 设置当前值
     */
    public void setmValue(float mValue) {
        this.mValue = mValue;
        // postInvalidate schedules a redraw and may be called off the UI thread; the value is not
        // clamped to the range.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is vertical padding + value row + 12dp gap + bar (mRadius) + 12dp gap + title
        // row. Example: a 14px title height, 12dp as 24px, mRadius 10 and no padding give 14 * 2 +
        // 48 + 10 = 86px.
        int height = getPaddingTop() + getPaddingBottom() + mTitleHeight * 2 + DensityUtils.dp2px(mContext, 12) * 2 + mRadius;
        this.setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算高度
        Rect rect = new Rect();
        // The title height is measured again here with the title paint's current settings before
        // the bar is placed.
        mTitlePaint.getTextBounds(mLevelTitles[0], 0, mLevelTitles[0].length(), rect);
        mTitleHeight = rect.height();

        // The bar starts below the value row and a 12dp gap; onDraw computes the same top, so the
        // two must change together.
        int top = mTitleHeight + DensityUtils.dp2px(mContext, 12) + getPaddingTop();
        mBackGroundRect = new RectF(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + mRadius);

        // 初始化BMI渐变色背景
        backGradient = new LinearGradient(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + mRadius,
                ColorGradient.defaultColors, ColorGradient.defaultPositions, Shader.TileMode.CLAMP);
    }

    private void init() {
        // Value shown until setmValue is called.
        mValue = 36.0f;

        mBMIPaint = new Paint();//背景画笔
        mBMIPaint.setAntiAlias(true);
        mBMIPaint.setDither(true);
        mBMIPaint.setStyle(Paint.Style.FILL);

        mLevelPaint = new Paint();//指示器画笔
        mLevelPaint.setAntiAlias(true);
        mLevelPaint.setDither(true);

        mTitlePaint = new Paint();//title画笔
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setColor(mTitleColor);


        Rect rect = new Rect();
        mTitlePaint.getTextBounds(mLevelTitles[0], 0, mLevelTitles[0].length(), rect);
        // Also computed here so onMeasure has a title height before onSizeChanged first runs.
        mTitleHeight = rect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is only created in onSizeChanged, so before the first size change the
        // shader is null.
        mBMIPaint.setShader(backGradient);

        // The value maps linearly onto the padded width. Example: start 0, end 50, value 36 and a
        // 500px bar give x = paddingLeft + 500 * 36 / 50 = paddingLeft + 360. Values outside the
        // range land outside the bar.
        int mBackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // 绘制当前数值
        int mValueX = (int) (getPaddingLeft() + mBackWidth * (mValue - mStartValue) / (mEndValue - mStartValue));

        Rect rect = new Rect();
        // Restores the full title size, because the title loop below shrinks it by 2sp on every
        // draw.
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.getTextBounds(String.valueOf(mValue), 0, String.valueOf(mValue).length(), rect);
        // Centres the value text on the dot's x.
        int titleX = mValueX - rect.width() / 2;


        Typeface typeFaceNumber = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Bold.otf");
        mTitlePaint.setTypeface(typeFaceNumber);
        // String.valueOf on a float always shows a decimal part, so 36 draws as "36.0";
        // getBaseline centres it in the top row.
        canvas.drawText(String.valueOf(mValue), titleX, getPaddingTop() + getBaseline(mTitlePaint), mTitlePaint);

        int top = mTitleHeight + DensityUtils.dp2px(mContext, 12) + getPaddingTop();

        // 绘制BMI背景
        if (mBackGroundRect != null) {
            canvas.drawRoundRect(mBackGroundRect, mRadius, mRadius, mBMIPaint);
        }

        // 绘制指示器
        mLevelPaint.setColor(new ColorGradient().getColorAt((mValue - mStartValue) / (mEndValue - mStartValue)));
        // The dot's colour comes from ColorGradient at the value's fraction of the range, 0.72 in
        // the example above; the dot is centred on the bar's middle.
        canvas.drawCircle(mValueX, top + mRadius / 2, mRadius, mLevelPaint);
        mLevelPaint.setColor(Color.parseColor("#ffffff"));
        // A white inner circle of half the radius turns the dot into a ring.
        canvas.drawCircle(mValueX, top + mRadius / 2, mRadius / 2, mLevelPaint);

        // 绘制选中title
        int checkIndex = (int) ((mValue - mStartValue) / ((mEndValue - mStartValue) / mLevelTitles.length));
        // The index just computed picks the band holding the value. With range 0 to 50 each band
        // is 12.5 wide, so 36 gives 2.88, truncated to 2, the third title. A value at the end
        // bound gives 4, which matches no title, so no title is bold.
        mTitlePaint.setTextSize(mTitleSize - DensityUtils.sp2px(mContext, 2));


        // 绘制title
        for (int i = 0; i < mLevelTitles.length; i++) {

            // x is the left padding plus the centre of column i of four equal columns minus half the title's width.
            int fontX = getPaddingLeft() + (mBackWidth / mLevelTitles.length) * i + (mBackWidth / mLevelTitles.length) / 2 - getTextWidth(mLevelTitles[i]) / 2;

            if (i == checkIndex) {
                mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mTitlePaint.setTypeface(Typeface.DEFAULT);
            }

            // Titles sit below the bar and another 12dp gap, centred vertically in a row of title
            // height.
            canvas.drawText(mLevelTitles[i], fontX, top + mRadius + DensityUtils.dp2px(mContext, 12) + getBaseline(mTitlePaint), mTitlePaint);
        }
    }

    /**
     * Measures with the title paint as it is at call time, so widths reflect the reduced size set
     * before the loop.
     */
    private int getTextWidth(String text) {
        Rect rect = new Rect();
        mTitlePaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Adds half the title height to the centring offset, so the text's midpoint lands half a
        // title height below the y it is added to, in the middle of a title-height row.
        return mTitleHeight / 2 + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
    }
}
