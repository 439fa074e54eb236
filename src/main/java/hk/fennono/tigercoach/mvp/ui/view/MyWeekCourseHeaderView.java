/*
 * Draws a two-row header over seven day columns: weekday labels on top and per-day labels below,
 * built from a start timestamp. The constructor reads styled attributes for text color, size and
 * divider, then init measures sample strings to get a left gutter width and a row height.
 * setTitleDateDatas stores the timestamp, fills the day labels through DateUtils and requests a
 * redraw. onDraw splits the remaining width into seven columns, centers each label and highlights
 * the column whose index DateUtils.getWeekdayIndex returns.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.DateUtils;

public class MyWeekCourseHeaderView extends View {

    private String[] mHorTitles = new String[7];
    /**
     * Week order starting at "日", used when StorageUtils.isLocal(context, "habit") is false; its
     * index must match the weekday index DateUtils returns for the same flag.
     */
    private String[] mHorTitlesForeign = {"日", "一", "二", "三", "四", "五", "六"};
    private String[] mHorTitlesLocal = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * Seven empty strings let onDraw measure and draw before setTitleDateDatas runs, since it
     * indexes this array with the same i as mHorTitles.
     */
    private String[] mDayTitles = {"", "", "", "", "", "", ""};


    /**
     * Width of "12:00", reserved as a left gutter before the first column.
     */
    private int mTitleWidth;
    private int mPerTitleWidth;

    private Context mContext;

    private Paint shapePaint;
    private Paint titlePaint;

    private int mTitleHeight;

    private int mTopTitleWidth;
    private int mTitleColor;
    private int mTitleSize;
    public static final int DEFAULT_TITLE_SIZE = 15;//课程表上时间标题的字体大小
    public static final int DEFAULT_TITLE_COLOR = Color.parseColor("#FF565554");

    public static final int DEFAULT_SELECT_TITLE_COLOR = Color.parseColor("#FF4C9CD3");

    public static final int DEFAULT_LINE_WIDTH = 1;
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#E4E4E4");
    public static final int DEFAULT_COURSE_RECT_WIDTH = 4;

    public static final int DEFAULT_HOUR_DIVIDER_Height = 40;

    public static final int DEFAULT_TITLE_LINE_DIVIDE = 16;
    private int mHourDivider;


    private long mStartTimestemp;

    public void setTitleDateDatas(long startTimestemp) {
        this.mStartTimestemp = startTimestemp;
        this.mDayTitles = DateUtils.getWeekDayTitles(mStartTimestemp);
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public MyWeekCourseHeaderView(Context context) {
        this(context, null);
    }

    public MyWeekCourseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWeekCourseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mTitleSize = DensityUtils.spToPx(mContext, DEFAULT_TITLE_SIZE);
        mTitleColor = DEFAULT_TITLE_COLOR;
        mHourDivider = 1;
        // Indices 3, 4 and 0 are read by position, so they follow the entry order of the
        // MyWeekCourseView styleable; the attribute size is in pixels, while the default is 15sp
        // converted.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyWeekCourseView);
        if (typedArray != null) {
            if (typedArray.hasValue(3)) {
                mTitleColor = typedArray.getColor(3, DEFAULT_TITLE_COLOR);
            }

            if (typedArray.hasValue(4)) {
                mTitleSize = typedArray.getDimensionPixelSize(4, mTitleSize);
            }
            if (typedArray.hasValue(0)) {
                mHourDivider = typedArray.getInteger(0, mHourDivider);
            }
            typedArray.recycle();
        }
        init();
    }

    private void init() {

        // Label order is chosen once here, while onDraw queries the same flag on every draw for
        // the highlight.
        mHorTitles = StorageUtils.isLocal(mContext, "habit") ? mHorTitlesLocal : mHorTitlesForeign;

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        setTitleTypeFace();
        Rect rect = new Rect();
        titlePaint.getTextBounds("12:00", 0, "12:00".length(), rect);
        mTitleWidth = rect.width();
        mTitleHeight = rect.height();
        titlePaint.getTextBounds("日", 0, "日".length(), rect);
        mTopTitleWidth = rect.width();
        // Row height is the taller of the two samples, so both rows fit either text.
        mTitleHeight = Math.max(mTitleHeight, rect.height());
    }


    // 标题使用默认字体
    private void setTitleTypeFace() {
        titlePaint.setTypeface(Typeface.DEFAULT);
    }

    private void setNumTypeFace() {
        Typeface numb_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Regular.otf");
        titlePaint.setTypeface(numb_font);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the padding plus two rows, each mTitleHeight plus 16dp.
        setMeasuredDimension(widthMeasureSpec, getPaddingBottom() + getPaddingTop() + (mTitleHeight + DensityUtils.dpToPx(mContext,16)) * 2);
    }

    private Rect mDayRect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        final int baseLineMax = DensityUtils.dpToPx(mContext, 16);
        // Example: width 1080, no padding, mTitleWidth 60, baseLineMax 48 gives (1080-60-48)/7 =
        // 138 px per column; integer division drops the remaining 6 px.
        mPerTitleWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mTitleWidth - baseLineMax) / mHorTitles.length;
        for (int i = 0; i < mHorTitles.length; i++) {
            if (DateUtils.getWeekdayIndex(mStartTimestemp, StorageUtils.isLocal(mContext, "habit")) == i) {
                titlePaint.setColor(DEFAULT_SELECT_TITLE_COLOR);
            } else {
                titlePaint.setColor(mTitleColor);
            }
            setTitleTypeFace();
            // Centers label i at gutter plus (i + 0.5) column widths, minus half the measured
            // width of "日", so every top label is offset by that one width.
            canvas.drawText(mHorTitles[i], (float) (mTitleWidth + getPaddingLeft() + baseLineMax + (i + 0.5) * mPerTitleWidth - mTopTitleWidth / 2), getPaddingTop() + (DensityUtils.dpToPx(mContext, 4)) + getBaseline(titlePaint), titlePaint);
            if (mDayRect == null)
                mDayRect = new Rect();
            // The width is measured with the default typeface set just above, before the switch to
            // the asset font.
            titlePaint.getTextBounds(mDayTitles[i], 0, mDayTitles[i].length(), mDayRect);
            setNumTypeFace();
            // The second row starts mTitleHeight plus 16dp below the top padding.
            canvas.drawText(mDayTitles[i], (float) (getPaddingLeft() + mTitleWidth + baseLineMax + (i + 0.5) * mPerTitleWidth - mDayRect.width() / 2), getPaddingTop() + mTitleHeight + baseLineMax + getBaseline(titlePaint), titlePaint);
        }
    }

    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers text vertically in a row of mTitleHeight, for example height 40, top -38, bottom
        // 10: 20 + 24 - 10 = 34 px below the row top.
        return (mTitleHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
    }


    /**
     * 释放画笔和上下文
     */
    public void onDestroy() {
        // Call only once the view will no longer draw, since onDraw uses titlePaint and mContext.
        shapePaint = null;
        titlePaint = null;
        mContext = null;
    }
}
