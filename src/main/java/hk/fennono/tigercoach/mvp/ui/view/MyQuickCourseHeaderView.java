/*
 * Draws a week header as a custom view. A left column shows the formatted year and month, followed
 * by seven equal columns, each with a day title above a weekday label. The constructor reads style
 * attributes, and init then measures sample text once to fix the left column width and the row
 * height that onMeasure and onDraw rely on. setTitleDateDatas stores the start timestamp, loads
 * the day titles from DateUtils and requests a redraw. onDraw highlights the column whose index
 * DateUtils.getWeekdayIndex returns.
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

/**
 * description：课程表头部，绘制日期、星期和年月
 */
public class MyQuickCourseHeaderView extends View {

    /**
     * Title size in sp. The constructor converts it to pixels as the default for mTitleSize.
     */
    public static final int DEFAULT_TITLE_SIZE = 10;

    public static final int DEFAULT_TITLE_COLOR = Color.parseColor("#FFFFFFFF");

    public static final int DEFAULT_SELECT_TITLE_COLOR = Color.parseColor("#FF4C9CD3");

    public static final int DEFAULT_LINE_WIDTH = 1;

    public static final int DEFAULT_COURSE_RECT_WIDTH = 4;

    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#E4E4E4");

    /**
     * Gap in dp added below the two text rows when measuring the height.
     */
    public static final int DEFAULT_TITLE_LINE_DIVIDE = 16;

    public static final int DEFAULT_HOUR_DIVIDER_Height = 40;

    private Context mContext;

    private Paint titlePaint;

    private Paint shapePaint;

    private Rect mDayRect;

    private int mTitleSize;

    private int mTitleColor;

    private int mHourDivider;

    /**
     * Pixel width of "12:00" at mTitleSize. Together with a 16dp gap, it sets the left column
     * width.
     */
    private int mTitleWidth;

    private int mPerTitleWidth;

    /**
     * The taller of the "12:00" and "日" bounds, used for row offsets, the measured height and
     * baseline centring.
     */
    private int mTitleHeight;

    /**
     * Width of "日", used to centre every weekday label regardless of the label's own width.
     */
    private int mTopTitleWidth;

    private long mStartTimestemp;

    private String[] mHorTitles = new String[7];

    /**
     * Order starting with 日, chosen when StorageUtils.isLocal returns false for "habit".
     */
    private String mHorTitlesForeign[] = {"日", "一", "二", "三", "四", "五", "六"};

    private String mHorTitlesLocal[] = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * Seven empty strings until setTitleDateDatas runs, so the day row draws nothing before then.
     * onDraw indexes it up to 6, so any replacement needs at least seven entries.
     */
    private String[] mDayTitles = {"", "", "", "", "", "", ""};

    /**
     * postInvalidate lets this be called off the UI thread.
     */
    public void setTitleDateDatas(long startTimestemp) {
        mStartTimestemp = startTimestemp;
        mDayTitles = DateUtils.getWeekDays(mStartTimestemp);
        postInvalidate();
    }

    public MyQuickCourseHeaderView(Context context) {
        this(context, null);
    }

    public MyQuickCourseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQuickCourseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mTitleSize = DensityUtils.sp2px(this.mContext, DEFAULT_TITLE_SIZE);
        mTitleColor = DEFAULT_TITLE_COLOR;
        mHourDivider = 1;
        // Attributes are read by raw index: 3 as a colour, 4 as a pixel size and 0 as an integer.
        // Each is read only when present, so the defaults set above otherwise remain.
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
        // Runs after the attributes so that the paint and text measurements use the final colour
        // and size.
        init();
    }


    private void init() {

        mHorTitles = StorageUtils.isLocal(mContext, "habit") ? mHorTitlesLocal : mHorTitlesForeign;

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);

        setTitleTypeFace();


        // One Rect is reused for both measurements, and the height keeps the larger of the two.
        Rect rect = new Rect();
        titlePaint.getTextBounds("12:00", 0, "12:00".length(), rect);
        mTitleWidth = rect.width();
        mTitleHeight = rect.height();

        titlePaint.getTextBounds("日", 0, "日".length(), rect);
        mTopTitleWidth = rect.width();
        mTitleHeight = Math.max(mTitleHeight, rect.height());
    }

    private void setTitleTypeFace() {
    }

    private void setNumTypeFace() {
        Typeface typeface3 = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Bold.otf");
        titlePaint.setTypeface(typeface3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is both paddings plus two text rows plus a 16dp gap. For example, mTitleHeight 30
        // at density 3 gives 60 + 48 = 108 px before padding.
        setMeasuredDimension(widthMeasureSpec, getPaddingBottom() + getPaddingTop() + mTitleHeight * 2 + DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);

        int dis = DensityUtils.dp2px(mContext, 16f);

        // The rest of the width, after the left column, is split into columns with integer
        // division. For example, width 1080, no padding, mTitleWidth 60 and dis 48 give
        // (1080-60-48)/7 = 138 px.
        mPerTitleWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mTitleWidth - dis) / mHorTitles.length;

        for (int i = 0; i < mHorTitles.length; i++) {
            // The colour is reset on every pass, so only the matching column keeps the select
            // colour.
            if (DateUtils.getWeekdayIndex(mStartTimestemp, StorageUtils.isLocal(mContext, "habit")) == i) {
                titlePaint.setColor(DEFAULT_SELECT_TITLE_COLOR);
            } else {
                titlePaint.setColor(mTitleColor);
            }

            if (mDayRect == null) {
                mDayRect = new Rect();
            }
            titlePaint.setTextSize(DensityUtils.sp2px(mContext, 16f));
            titlePaint.getTextBounds(mDayTitles[i], 0, mDayTitles[i].length(), mDayRect);
            setNumTypeFace();
            // x centres the text in column i: 108 + i*138 in the example, plus half a column,
            // minus half the measured text width.
            canvas.drawText(mDayTitles[i], (float) (getPaddingLeft() + mTitleWidth + dis + i * mPerTitleWidth + 0.5 * mPerTitleWidth - mDayRect.width() / 2), getPaddingTop() + DensityUtils.dp2px(mContext, 4f) + getBaseline(titlePaint), titlePaint);

            titlePaint.setTextSize(DensityUtils.sp2px(mContext, 10f));
            setTitleTypeFace();
            // Labels sit one row lower, by mTitleHeight plus 16dp, at a fixed 10sp.
            canvas.drawText(mHorTitles[i], (float) (getPaddingLeft() + mTitleWidth + dis + i * mPerTitleWidth + 0.5 * mPerTitleWidth - mTopTitleWidth / 2), getPaddingTop() + mTitleHeight + dis + getBaseline(titlePaint), titlePaint);
        }

        // The timestamp is multiplied by 1000 here, while getWeekDays and getWeekdayIndex receive
        // it unscaled.
        String yearMonth = DateUtils.formatChineseDate(mStartTimestemp * 1000);
        if (mDayRect == null) {
            mDayRect = new Rect();
        }
        titlePaint.setTextSize(DensityUtils.sp2px(mContext, 16f));
        setTitleTypeFace();
        titlePaint.getTextBounds(yearMonth, 0, yearMonth.length(), mDayRect);
        // Centred horizontally in the left column and vertically in the full view height.
        canvas.drawText(yearMonth, getPaddingLeft() + (mTitleWidth + dis - mDayRect.width()) / 2, (getHeight() - mDayRect.height()) / 2 + getBaseline(titlePaint), titlePaint);

    }

    /**
     * Gives the offset that centres the current font inside a band mTitleHeight tall: half the
     * band, plus half the font height, minus its bottom. mTitleHeight / 2 is integer division.
     */
    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return mTitleHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    /**
     * Call this only once the view will not be measured or drawn again, because onMeasure and
     * onDraw use these fields.
     */
    public void onDestroy() {
        shapePaint = null;
        titlePaint = null;
        mContext = null;
    }
}
