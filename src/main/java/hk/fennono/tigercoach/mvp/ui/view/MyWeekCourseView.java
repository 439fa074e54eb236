/*
 * Draws a one-week timetable: a header of weekday names and dates, hour labels on the left, a grid
 * of seven day columns over a fixed 9:00 to 23:00 range, course blocks placed by start time and
 * length, and an orange marker at the current time when it falls inside the shown week.
 * setmCourseDayDatas stores the week start (seconds) and the course list. alyseCourse then turns
 * the list into per-day pieces in mShowCourseDatas, and postInvalidate triggers onDraw. onDraw
 * lays everything out from the same padding, margin and row-height fields that onMeasure uses for
 * the height. Each draw rebuilds touchAreaList with the rectangle of every block it paints, keyed
 * by its index in mShowCourseDatas.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.ui.view.viewBean.TouchArea;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyWeekCourseView extends View {

    private Paint linePaint;
    private Paint titlePaint;
    private int mLineColor;
    private int mShapeWidth;

    private int mLineWidth;
    private int mTitleSize;
    private int mTitleColor;

    private int mLeftTitleCourseMargin;
    private int mTopTitleMargin;
    private int mTopTitleToDateMargin;
    private int mTopDateToCourseMargin;

    /**
     * Pixel height of one grid row; one row covers mHourDivider hours, so one hour is
     * mHOurDividerHeight / mHourDivider pixels tall.
     */
    private int mHOurDividerHeight;
    /**
     * 几个小时的时间刻度语言分割
     */
    private int mHourDivider;

    public static final int DEFAULT_HOUR_DIVIDER_Height = 40;

    public static final int DEFAULT_TRIANGLE_WIDTH = 4;
    public static final int DEFAULT_TRIANGLE_HEIGHT = 8;
    public static final int DEFAULT_TITLE_SIZE = 12;
    public static final int DEFAULT_LINE_WIDTH = 1;
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#E4E4E4");
    public static final int DEFAULT_TITLE_COLOR = Color.parseColor("#FF565554");
    public static final int DEFAULT_SELECT_TITLE_COLOR = Color.parseColor("#FF4C9CD3");
    /**
     * Used in dp both for the gap between the hour labels and the grid and for the margin above
     * the weekday titles.
     */
    public static final int DEFAULT_TITLE_LINE_DIVIDE = 10;



    private static final float DEFAULT_COURSE_RECT_WIDTH = 40f;

    private Rect mDayRect;

    private Paint shapePaint;
    private int[] shapeColors = new int[] {Color.parseColor("#4CDEA0"),Color.parseColor("#FFC13B"), Color.parseColor("#5A9DF8")};
    private int mTitleWidth;
    private int mTitleHeight;
    /**
     * Raw list as passed in; drawing reads mShowCourseDatas instead.
     */
    private List<CourseEntity> mCourseDayDatas;

    /**
     * 星期的标题，按设置从星期天或星期一开始
     */
    private String[] mHorTitles = new String[7];
    /**
     * Sunday-first titles, used when StorageUtils.isLocal(..., "habit") is false;
     * DateUtils.getWeekdayIndex gets the same flag, so titles and block columns line up.
     */
    private String[] mHorTitlesForeign = new String[] {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Monday-first titles, used when the "habit" flag is true.
     */
    private String[] mHorTitlesLocal = new String[] {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * Per-column date labels, replaced by DateUtils.getWeekDates in setmCourseDayDatas.
     */
    private String[] mDayTitles = new String[] {"", "", "", "", "", "", ""};
    private int mEndHour;
    private int mStartHour;
    private Random mRandom;
    /**
     * Hit rectangles for the blocks painted by the latest onDraw; cleared and refilled on every
     * draw.
     */
    private List<TouchArea> touchAreaList = new ArrayList<>();
    private Paint trianglePaint;

    private Context mContext;
    /**
     * Start of the shown week in seconds since the epoch (it is compared with
     * System.currentTimeMillis() / 1000); the week spans 604800 seconds, 7 × 86400, from here.
     */
    private long mStartTimetemp;
    /**
     * Width of one day column in pixels, recomputed in each onDraw from the current view width.
     */
    private int mPerTitleWidth;
    /**
     * Width of "日" at title size, used to center every weekday title in its column.
     */
    private int mTopTitleWidth;
    /**
     * Per-day course pieces built by alyseCourse; each CoursePosDto keeps the index of its source
     * entry in the list given to setmCourseDayDatas.
     */
    private List<CoursePosDto> mShowCourseDatas;

    public MyWeekCourseView(Context context) {
        this(context, null);
    }

    public MyWeekCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes start from dp/sp defaults converted to pixels, then any attributes set in XML override
     * them; init runs last so the paints pick up the final colors and sizes.
     */
    public MyWeekCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mLineColor = DEFAULT_LINE_COLOR;
        mShapeWidth = DensityUtils.dp2px(mContext, DEFAULT_COURSE_RECT_WIDTH);
        mLineWidth = DensityUtils.dp2px(mContext, DEFAULT_LINE_WIDTH);
        mTitleSize = DensityUtils.sp2px(mContext, DEFAULT_TITLE_SIZE);
        mLeftTitleCourseMargin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
        mTopTitleMargin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
        mTopTitleToDateMargin = DensityUtils.dp2px(mContext, 15); // day text margin top
        mTopDateToCourseMargin = DensityUtils.dp2px(mContext, 15);
        mTitleColor = DEFAULT_TITLE_COLOR;

        mHOurDividerHeight = DensityUtils.dp2px(mContext, DEFAULT_HOUR_DIVIDER_Height);
        mHourDivider = 2;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyWeekCourseView);
        if (a != null) {
            if (a.hasValue(R.styleable.MyWeekCourseView_lineColor)) {
                mLineColor = a.getColor(R.styleable.MyWeekCourseView_lineColor, DEFAULT_LINE_COLOR);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_lineWidth)) {
                mLineWidth = a.getDimensionPixelSize(R.styleable.MyWeekCourseView_lineWidth, mLineWidth);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_titleColor)) {
                mTitleColor = a.getColor(R.styleable.MyWeekCourseView_titleColor, DEFAULT_TITLE_COLOR);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_titleSize)) {
                mTitleSize = a.getDimensionPixelSize(R.styleable.MyWeekCourseView_titleSize, mTitleSize);
            }

            if (a.hasValue(R.styleable.MyWeekCourseView_hourDivider)) {
                mHourDivider = a.getInteger(R.styleable.MyWeekCourseView_hourDivider, mHourDivider);
            }
            // The TypedArray goes back to the pool here and must not be read afterwards.
            a.recycle();
        }
        init();
    }



    /**
     * Splits entries whose end falls on a later calendar day than their start into one piece per
     * day, each copying status, type, id and customer name, so every piece fits in one day column.
     * The first entry is handled on its own: it is skipped when its type is 0, and otherwise kept
     * only if it spans days, started before the week start and ends after it. In that case it is
     * split beginning at the week start. When ViewUtils.isListEmpty reports the list empty, the
     * result is an empty list.
     */
    private void alyseCourse(List<CourseEntity> courseDatas) {
        if (!ViewUtils.isListEmpty(courseDatas)) {
            mShowCourseDatas = new ArrayList<>();
            for (int i = 0; i < courseDatas.size(); i++) {
                // Start and end are in seconds; they are scaled to milliseconds for isSameDay.
                boolean isMorethan1Day = !DateUtils.isSameDay(((long)courseDatas.get(i).getStart()) * 1000, ((long)courseDatas.get(i).getEnd()) * 1000);
                if (i == 0) {
                    if (courseDatas.get(i).getType() == 0) {
                        continue;
                    }
                    if (isMorethan1Day && courseDatas.get(i).getStart() < mStartTimetemp && courseDatas.get(i).getEnd() > mStartTimetemp) {//如果是课程
                        // Pieces are counted from the week start rather than the course start,
                        // since the part before the week is not shown. Example: if getDaysBetween
                        // returns 1, two pieces are made, week start to week start + 86400, then
                        // week start + 86400 to the course end.
                        int x =  DateUtils.getDaysBetween(mStartTimetemp, courseDatas.get(i).getEnd()) + 1;//拆分成的天数
                        for (int day = 0; day < x; day++) {
                            CourseEntity dayEntity = new CourseEntity();
                            dayEntity.setStatus(courseDatas.get(i).getStatus());
                            dayEntity.setType(courseDatas.get(i).getType());
                            dayEntity.setId(courseDatas.get(i).getId());
                            if (day == 0) {//开始日期
                                dayEntity.setStart(mStartTimetemp);
                                // The first piece ends at the course end or one day after the week
                                // start, whichever comes first.
                                dayEntity.setEnd(courseDatas.get(i).getEnd() > mStartTimetemp + 3600*24*(day + 1) ? mStartTimetemp + 3600*24*(day + 1) : courseDatas.get(i).getEnd());
                            } else if(day == x - 1) { // 最后一天
                                dayEntity.setStart(mStartTimetemp + 3600*24*(day));
                                dayEntity.setEnd(courseDatas.get(i).getEnd());
                            } else {
                                dayEntity.setStart(mStartTimetemp + 3600*24*(day));
                                // Middle pieces cover a whole day, ending one second before the
                                // next day starts.
                                dayEntity.setEnd(mStartTimetemp + 3600*24*(day+1) - 1);
                            }
                            dayEntity.setCustomerName(courseDatas.get(i).getCustomerName());
                            mShowCourseDatas.add(new CoursePosDto(i,dayEntity));
                        }
                    }
                } else {
                    if (isMorethan1Day) {
                            // Example: a course from Monday 20:00 to Wednesday 02:00, if
                            // getDaysBetween returns 2, yields three pieces: Monday 20:00 to
                            // 23:59:59, all of Tuesday, and Wednesday 00:00 to 02:00.
                            int x =  DateUtils.getDaysBetween(courseDatas.get(i).getStart(), courseDatas.get(i).getEnd()) + 1;//拆分成的天数
                            for (int day = 0; day < x; day++) {
                                CourseEntity dayEntity = new CourseEntity();
                                dayEntity.setStatus(courseDatas.get(i).getStatus());
                                dayEntity.setType(courseDatas.get(i).getType());
                                dayEntity.setId(courseDatas.get(i).getId());
                                if (day == 0) {//开始日期
                                    dayEntity.setStart(courseDatas.get(i).getStart());
                                    // getDayStartTimestamp takes milliseconds; its result is
                                    // combined with second offsets, so this piece ends at the last
                                    // second of the start day.
                                    dayEntity.setEnd(DateUtils.getDayStartTimestamp((long)courseDatas.get(i).getStart() * 1000) + 3600*24*(day + 1) - 1);
                                } else if(day == x - 1) { // 最后一天
                                    dayEntity.setStart(DateUtils.getDayStartTimestamp((long)courseDatas.get(i).getEnd() * 1000));
                                    dayEntity.setEnd(courseDatas.get(i).getEnd());
                                } else {
                                    dayEntity.setStart(DateUtils.getDayStartTimestamp((long)courseDatas.get(i).getStart() * 1000) + 3600*24*(day));
                                    dayEntity.setEnd(DateUtils.getDayStartTimestamp((long)courseDatas.get(i).getStart() * 1000) + 3600*24*(day+1) - 1);
                                }
                                dayEntity.setCustomerName(courseDatas.get(i).getCustomerName());
                                // Only pieces overlapping the shown week are kept, so a long
                                // course crossing week boundaries is cut to this week.
                                if (dayEntity.getEnd() > mStartTimetemp && dayEntity.getStart() < mStartTimetemp + 604800) {
                                    mShowCourseDatas.add(new CoursePosDto(i,dayEntity));
                                }
                            }
                    } else {
                            // Single-day entries are kept whole, with no week-range or type check.
                            mShowCourseDatas.add(new CoursePosDto(i,courseDatas.get(i)));

                    }
                }


            }
        } else {
            mShowCourseDatas = new ArrayList<>();
        }
    }

    /**
     * Replaces the shown week; startTemp is the week start in seconds. postInvalidate lets this be
     * called off the UI thread, and the new data appears on the next draw.
     */
    public void setmCourseDayDatas(List<CourseEntity> mCourseDayDatas, long startTemp) {
        mHorTitles = StorageUtils.isLocal(mContext, "habit") ? mHorTitlesLocal : mHorTitlesForeign;
        this.mCourseDayDatas = mCourseDayDatas;
        //开始时间戳
        this.mStartTimetemp = startTemp;
        // mStartTimetemp must be set before this call, because the splitting and the week filter
        // read it.
        alyseCourse(mCourseDayDatas);
        mDayTitles = DateUtils.getWeekDates(mStartTimetemp);
        postInvalidate();
    }

    /**
     * Creates the paints and caches text sizes. mTitleWidth and mTitleHeight, measured from
     * "12:00", size the hour label column and every text row, so a later change to mTitleSize does
     * not resize the layout.
     */
    private void init() {
        linePaint = new Paint();
        linePaint.setColor(mLineColor);
        linePaint.setStrokeWidth(mLineWidth);
        linePaint.setAntiAlias(true);//抗锯齿
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);//抗锯齿
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        setTitleTypeFace();
        // 当前时间指示箭头的画笔
        trianglePaint = new Paint();
        trianglePaint.setColor(Color.parseColor("#FFFF9343"));
        trianglePaint.setStrokeWidth(mLineWidth);
        trianglePaint.setAntiAlias(true);
        shapePaint = new Paint();
        shapePaint.setAntiAlias(true);
        mRandom = new Random();
        Rect rect = new Rect();
        titlePaint.getTextBounds("12:00", 0, "12:00".length(), rect);
        mTitleWidth = rect.width();
        mTitleHeight = rect.height();

        titlePaint.getTextBounds("日", 0, "日".length(), rect);
        mTopTitleWidth = rect.width();

        // Fixed visible range; onMeasure, onDraw and getCourseStartYFromHours all derive rows from
        // these two hours.
        mStartHour = 9;
        mEndHour = 23;
    }

    private void setTitleTypeFace() {}

    /**
     * Loads the font file from assets on every call and sets it on titlePaint; onDraw calls it
     * before each date label.
     */
    private void setNumTypeFace() {
        Typeface typeface2 = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Regular.otf");
        titlePaint.setTypeface(typeface2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example with defaults: (23 - 9 + 1) / 2 = 7 rows in integer math, so 7 × 40dp of grid
        // plus 20dp below it, on top of padding, two text rows and three margins.
        int height = getPaddingBottom()
                + getPaddingTop()
                + mTitleHeight * 2 //日期的两行标题
                + mTopTitleMargin
                + mTopTitleToDateMargin
                + mTopDateToCourseMargin
                + (mEndHour - mStartHour + 1)/mHourDivider * mHOurDividerHeight //内容的高度
                + mHOurDividerHeight/2; //底部的竖线的最后一条走到头

        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Title order is read again on each draw, so a changed week-start setting shows without
        // new data.
        mHorTitles = StorageUtils.isLocal(mContext, "habit") ? mHorTitlesLocal : mHorTitlesForeign;
        // Reset because the block loop below leaves titlePaint at 10sp in a block color and
        // linePaint in the last status color.
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        linePaint.setColor(mLineColor);
        // Example: width 1080px, no padding, mTitleWidth 100 and margin 30 give (1080 - 100 - 30)
        // / 7 = 135px per column, with the remainder dropped.
        mPerTitleWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mTitleWidth - mLeftTitleCourseMargin)/mHorTitles.length;
        //画竖线
        for (int x = 0; x < mHorTitles.length + 1; x++) {
            // The loop runs eight times, seven columns plus the closing right line; titles are
            // drawn only for the first seven.
            int posX = 0;
            int posY = 0;
            int endPosY = 0;
            //设置竖线的位置
            posX = getPaddingLeft()
                    + mTitleWidth
                    + (mPerTitleWidth) * x
                    + mLeftTitleCourseMargin;
            posY = getPaddingTop()
                    + mTitleHeight * 2
                    + mTopTitleMargin
                    + mTopTitleToDateMargin
                    + mTopDateToCourseMargin;

            // With defaults the lines stop (23 - 9) / 2 = 7 rows below the grid top, the same
            // bottom the block clamp uses.
            endPosY = posY + (mEndHour - mStartHour)/mHourDivider * mHOurDividerHeight;

            if (x < mHorTitles.length) {
                //title 日期的标题
                long nowSeconds = System.currentTimeMillis() / 1000;
                // The weekday title turns blue only when now lies inside the shown week and
                // today's column index equals x.
                if (nowSeconds >= mStartTimetemp && nowSeconds < mStartTimetemp + 604800
                        && DateUtils.getWeekdayIndex(nowSeconds, StorageUtils.isLocal(mContext, "habit")) == x) {
                    titlePaint.setColor(DEFAULT_SELECT_TITLE_COLOR);
                } else {
                    titlePaint.setColor(mTitleColor);
                }
                setTitleTypeFace();
                // Centered by half the column width minus half the width of "日"; getBaseline turns
                // the row top into a text baseline.
                canvas.drawText(mHorTitles[x], (float) (posX + (mPerTitleWidth) * (0.5) - mTopTitleWidth /2), getPaddingTop() + mTopTitleMargin + getBaseline(titlePaint), titlePaint);//title
                //日期
                if (mDayRect == null) {
                    mDayRect = new Rect();
                }
                // Each date is measured separately so dates of different widths are all centered.
                titlePaint.getTextBounds(mDayTitles[x], 0, mDayTitles[x].length(), mDayRect);
                setNumTypeFace();
                canvas.drawText(mDayTitles[x], (float) (posX + (mPerTitleWidth) * (0.5) - mDayRect.width()/2), getPaddingTop() + mTopTitleMargin + mTopTitleToDateMargin + mTitleHeight + getBaseline(titlePaint), titlePaint);//title
            }
            canvas.drawLine(posX, posY, posX, endPosY, linePaint);
        }

        titlePaint.setColor(mTitleColor);
        //画横线和左侧数字
        for (int y = 0; y < (mEndHour - mStartHour)/mHourDivider + 1; y++) {//进行横向格子绘制
            //画文字 数字,每隔mHourDivider个小时
            canvas.drawText(((mStartHour + y*mHourDivider >= 10) ? (mStartHour + y*mHourDivider) + ":00" : (mStartHour + y*mHourDivider) + ":00"), getPaddingLeft(), getPaddingTop() + mTitleHeight * 2 + mTopTitleMargin + mTopTitleToDateMargin + mTopDateToCourseMargin + getBaseline(titlePaint) + (mHOurDividerHeight) *y, titlePaint);
            //交点 画伸展出来的格子横线
            canvas.drawLine(getPaddingLeft() + mTitleWidth + mLeftTitleCourseMargin, getPaddingTop() + mTitleHeight*2 + mTopTitleMargin + mTopTitleToDateMargin + mTopDateToCourseMargin + (mHOurDividerHeight) * (y), getWidth() - getPaddingRight(), getPaddingTop() + mTitleHeight*2 + mTopTitleMargin + mTopTitleToDateMargin + mTopDateToCourseMargin + (mHOurDividerHeight) * (y), linePaint);
        }

        // Block names use 10sp white text; dayheight, the height of "日" at that size, centers a
        // name vertically in its block.
        Rect dayRect = new Rect();
        titlePaint.setTextSize(DensityUtils.sp2px(mContext, 10));
        titlePaint.setColor(mContext.getColor(R.color.white));
        titlePaint.getTextBounds("日", 0, "日".length(), dayRect);
        int dayheight = dayRect.height();
        // Touch areas are dropped before the blocks are laid out again.
        touchAreaList.clear();

        if (mShowCourseDatas != null && mShowCourseDatas.size() > 0) {
            for (int i = 0; i < mShowCourseDatas.size(); i++) {
                CourseEntity courseEntity = mShowCourseDatas.get(i).getEntity();
                //当天显示范围开始的秒数
                long positionSeconds = DateUtils.getDayStartTimestamp(courseEntity.getStart() * 1000L) + mStartHour*60*60;
                //当天显示范围结束的秒数
                long endHour = DateUtils.getDayStartTimestamp(courseEntity.getStart() * 1000L) + mEndHour*60*60;

                //如果以星期为单位结束时刻大于一整天的开始，表示与一整天之间有交集，即在内
                if (courseEntity.getEnd() > positionSeconds && courseEntity.getStart() < endHour) {
                    //在规定范围中一共度过的秒数
                    long allSeconds = courseEntity.getEnd() > endHour ? endHour : courseEntity.getEnd() < positionSeconds ? positionSeconds : courseEntity.getEnd();
                    //规定范围中的过的秒数长度
                    allSeconds = (allSeconds) - (courseEntity.getStart() >= positionSeconds ? (courseEntity.getStart() > endHour ? endHour : courseEntity.getStart()) : positionSeconds);
                    // allSeconds is the part of the piece inside the visible hours: the end is cut
                    // to endHour and an earlier start raised to positionSeconds. Example: 10:00 to
                    // 11:30 gives 5400s, so lastHours is 1.5.
                    float lastHours = allSeconds / 60f/ 60f;
                    // The block's left edge is its weekday column, shifted half a line width right
                    // so the grid line stays visible.
                    int x = 0;
                    int y = 0;
                    //设置课程块的位置
                    x = getPaddingLeft()
                            + mTitleWidth
                            + mLeftTitleCourseMargin
                            + (mPerTitleWidth) * DateUtils.getWeekdayIndex(courseEntity.getStart(), StorageUtils.isLocal(mContext, "habit"))
                            + mLineWidth/2;
                    y = getPaddingTop()
                            + mTitleHeight * 2
                            + mTopTitleMargin
                            + mTopTitleToDateMargin
                            + mTopDateToCourseMargin;
                    // The start hour is clamped into the visible range: a start before 9:00 is
                    // drawn from 9:00 with minute 0, one after 23:00 from 23:00.
                    int hours = DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) < mStartHour ? mStartHour : (DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) > mEndHour ? mEndHour : DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS));
                    int minute = DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) < mStartHour ? 0 : (DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) > mEndHour ? 0 : DateUtils.getMinuteOfHour(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS));
                    // Example: a 10:30 start with 40px rows and mHourDivider 2 gives (1 × 40) / 2
                    // + 0.5 × 40 / 2 = 30px below the grid top.
                    y += mLineWidth/2 + getCourseStartYFromHours(hours, minute);//画笔的起始点

                    // Types 530 and 531 use the rest color; other types are colored by status
                    // through ThemeColors.
                    if (courseEntity.getType() == 530 || courseEntity.getType() == 531 ) {
                        linePaint.setColor(mContext.getResources().getColor(R.color.course_status_rest));
                    } else {
                        linePaint.setColor(mContext.getResources().getColor(ThemeColors.getCourseStatusColor(courseEntity.getStatus())));
                    }
                    // Example: lastHours 1.5 with 40px rows and divider 2 adds 30px; endL is then
                    // clamped so no block runs past the grid bottom.
                    int endY = (int)(y + mHOurDividerHeight * lastHours / mHourDivider - mLineWidth/2);
                    int endL = endY;
                    if (endL > getPaddingTop()
                            + mTitleHeight * 2
                            + mTopTitleMargin
                            + mTopTitleToDateMargin
                            + mTopDateToCourseMargin + (mEndHour - mStartHour)/mHourDivider * mHOurDividerHeight) {
                        endL = getPaddingTop()
                                + mTitleHeight * 2
                                + mTopTitleMargin
                                + mTopTitleToDateMargin
                                + mTopDateToCourseMargin + (mEndHour - mStartHour)/mHourDivider * mHOurDividerHeight;
                    }

                    // Types 540 and 541 are drawn as outlines with the name in the outline color;
                    // other types are filled and get white text.
                    if (courseEntity.getType() == 541 || courseEntity.getType() == 540) {
                        linePaint.setStyle(Paint.Style.STROKE);
                        titlePaint.setColor(linePaint.getColor());

                    } else {
                        linePaint.setStyle(Paint.Style.FILL);
                        titlePaint.setColor(mContext.getColor(R.color.white));
                    }
                    canvas.drawRect(x, y , x + mPerTitleWidth -mLineWidth/2, endL, linePaint);

                    //文字
                    if (courseEntity.getEnd() - courseEntity.getStart() >= 60*60) {
                        if (courseEntity != null && !TextUtils.isEmpty(courseEntity.getCustomerName())) {
                            // PinyinUtils.truncate is called with limit 6; ".." is added when its
                            // trimmed result is shorter than the trimmed original name.
                            String textShow = PinyinUtils.truncate(courseEntity.getCustomerName(), 6);
                            if (courseEntity.getCustomerName().toString().trim().length() > textShow.trim().toString().length()) {
                                textShow += "..";
                            }
                            canvas.drawText(textShow, (float) (x),
                                    (float) (y  + (lastHours * mHOurDividerHeight/mHourDivider - dayheight)/2 + getBaseline(titlePaint) ), titlePaint);
                        }
                    }

                    // The hit area spans the full column width; its bottom is y plus the unclamped
                    // block height, and pos is the index into mShowCourseDatas.
                    TouchArea touchArea = new TouchArea();
                    touchArea.setPos(i);
                    touchArea.setL(x);
                    touchArea.setT(y);
                    touchArea.setR(x + mPerTitleWidth);
                    touchArea.setB((int) (y + (lastHours * mHOurDividerHeight/mHourDivider)));
                    touchAreaList.add(touchArea);
                }

            }
        }

        // -----------显示当前时间的指示器-----------
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        //在获取到的时间范围之内
        if (currentTimeStamp > mStartTimetemp && currentTimeStamp < mStartTimetemp + 604800) {
            //超出显示的时间范围
            if (DateUtils.getHourOfDay(currentTimeStamp, DateUtils.TimeUnit.SECONDS) < mStartHour || DateUtils.getHourOfDay(currentTimeStamp, DateUtils.TimeUnit.SECONDS) >= mEndHour) { return;}
            // Reached only when now is inside the week and between 9:00 and 22:59; the marker sits
            // in today's column at the y a block starting now would use.
            int x = 0;
            int y = 0;
            //设置指示器的位置
            x = getPaddingLeft()
                    + mTitleWidth
                    + mLeftTitleCourseMargin
                    + (mPerTitleWidth) * DateUtils.getWeekdayIndex(currentTimeStamp, StorageUtils.isLocal(mContext, "habit"))
                    + mLineWidth/2;
            y = getPaddingTop()
                    + mTitleHeight * 2
                    + mTopTitleMargin
                    + mTopTitleToDateMargin
                    + mTopDateToCourseMargin;
            y += (mLineWidth/2 + getCourseStartYFromHours(DateUtils.getHourOfDay(currentTimeStamp, DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(currentTimeStamp, DateUtils.TimeUnit.SECONDS)));

            // A right-pointing triangle, 4dp wide and 8dp tall, with its tip on the current-time
            // line at the column's left edge.
            Path path = new Path();
            path.moveTo(x + DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_WIDTH), y);
            path.lineTo(x, y - DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT)/2);
            path.lineTo(x, y + DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT)/2);
            path.close();
            path.setFillType(Path.FillType.WINDING);
            canvas.drawPath(path,trianglePaint);// 画三角形
            linePaint.setColor(Color.parseColor("#FFFF9343"));
            // An orange line then crosses today's column at the current time.
            canvas.drawLine(x, y, x + mPerTitleWidth, y, linePaint);
        }
    }

    /**
     * Offset in pixels from the grid top for a time of day, or 0 for hours outside mStartHour to
     * mEndHour; the hour part is divided in integer math before the minute fraction is added.
     */
    private int getCourseStartYFromHours(int hour, int minute) {
        if (hour < mStartHour || hour > mEndHour) return 0;
        return (int) ((hour - mStartHour) * mHOurDividerHeight/mHourDivider + (minute/60f) * mHOurDividerHeight/mHourDivider);
    }

    /**
     * Distance from the top of a text row of height mTitleHeight to the baseline that centers the
     * font: half the row, plus half the font's top-to-bottom span, minus its descent below the
     * baseline.
     */
    public float getBaseline(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        return mTitleHeight/2 + (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
    }

    /**
     * Drops the paints, data and context; onDraw and setmCourseDayDatas read these fields, so
     * neither may run after this.
     */
    public void onDestroy() {
        linePaint = null;
        shapePaint = null;
        titlePaint = null;
        mCourseDayDatas = null;
        touchAreaList = null;
        mContext = null;
    }
}
