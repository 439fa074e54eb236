/*
 * Draws a week timetable: seven day columns beside a strip of hour labels, one row per
 * mHourDivider hours from mStartHour to mEndHour, with course blocks and a marker for the current
 * time. Callers pass in a course list and the week start in epoch seconds. Each onDraw splits
 * entries that cross midnight into per-day pieces, paints them, and records each piece's rectangle
 * in touchAreaList. onTouchEvent hit-tests the rectangles from the latest draw and reports either
 * the tapped course or the empty cell through onCourseClickListener, so touches rely on a prior
 * draw that set mPerTitleWidth and touchAreaList. addCourse, delCourseById and refreshCourse edit
 * the caller's list in place and then redraw.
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
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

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
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Timestamps held here are epoch seconds, and every size field is in pixels, converted from dp or
 * sp in the constructor.
 */
public class MyWeekCourseDetailView extends View {
    public final static int DEFAULT_LINE_WIDTH = 1;
    public final static int DEFAULT_LINE_TOP_MARGIN = 5;
    /**
     * Gap between the time-label strip and the first day column. onDraw, drawDarkCourse and
     * onTouchEvent each convert it to pixels the same way, so drawing and hit-testing stay
     * aligned.
     */
    public final static int DEFAULT_TITLE_LINE_DIVIDE = 16;//屏幕dp值

    public final static int DEFAULT_TRIANGLE_HEIGHT = 8;
    public final static int DEFAULT_TRIANGLE_WIDTH = 4;
    public final static int DEFAULT_COURSE_RECT_WIDTH = 4;

    public final static int DEFAULT_TITLE_COLOR = Color.parseColor("#FF565554");
    public final static int DEFAULT_SELECT_TITLE_COLOR = Color.parseColor("#FF4C9CD3");
    public final static int DEFAULT_LINE_COLOR = Color.parseColor("#E4E4E4");
    public static final int DEFAULT_TITLE_SIZE = 15;
    /**
     * Height in dp of one grid row, whatever number of hours the row spans.
     */
    public static final int DEFAULT_HOUR_DIVIDER_Height = 40;
    private Random mRandom;
    private int mShapeWidth;

    /**
     * Pixel height of one grid row. A row covers mHourDivider hours, so one hour takes
     * mHOurDividerHeight / mHourDivider pixels.
     */
    private int mHOurDividerHeight;
    private int mLineWidth;
    private int mTitleSize;
    private int mTopTitleMargin;
    /**
     * Pixel width of "12:00" in the title paint. It reserves the label strip on the left, and
     * every grid x coordinate starts after it plus the margin.
     */
    private int mTitleWidth;
    private int mTopTitleWidth;

    /**
     * Column width for one day, recomputed on every onDraw and reused by touch handling and
     * drawDarkCourse.
     */
    private int mPerTitleWidth;

    private int mTitleColor;
    private int mLineColor;
    /**
     * Hours per grid row, 1 by default or taken from wc_hour_divider. onMeasure and onDraw divide
     * by it as an integer, so it must not be zero.
     */
    private int mHourDivider;

    /**
     * Taller of the "12:00" and "日" text heights. getBaseline centres text within this height.
     */
    private int mTitleHeight;

    private Paint linePaint;
    private Paint shapePaint;
    private Paint titlePaint;
    private Paint trianglePaint;


    private Rect mDayRect;
    /**
     * Visible hour range, 0 to 24 after init. Times outside it are placed at the top or not
     * marked.
     */
    private int mStartHour;
    private int mEndHour;
    private boolean mDragMode = false;
    /**
     * Its length of seven sets the number of day columns in onDraw.
     */
    private String[] mHorTitlesLocal = {"日", "一", "二", "三", "四", "五", "六"};
    private String[] mHorTitlesForeign = {"一", "二", "三", "四", "五", "六", "日"};
    private String[] mDayTitles = {"", "", "", "", "", "", ""};
    /**
     * Caller's course list, held by reference. addCourse, delCourseById and refreshCourse mutate
     * it directly.
     */
    private List<CourseEntity> mCourseDayDatas;
    private onCourseClickListener mListener;

    /**
     * Rebuilt on each onDraw. Each entry's pos is an index into mShowCourseDatas.
     */
    private List<TouchArea> touchAreaList = new ArrayList<>();
    private Context mContext;
    /**
     * Start of the displayed week in epoch seconds. It bounds which course pieces and which
     * current time are shown.
     */
    private long mStartTimestemp;
    /**
     * Per-day pieces built by alyseCourse. Each CoursePosDto keeps the index of its source entry
     * in mCourseDayDatas.
     */
    private List<CoursePosDto> mShowCourseDatas;

    public void setmListener(onCourseClickListener mListener) {
        this.mListener = mListener;
    }

    public MyWeekCourseDetailView(Context context) {
        this(context, null);
    }

    public MyWeekCourseDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets pixel defaults first, then lets XML attributes override them. init must come last
     * because the paints and text measurements read the resolved colour and size.
     */
    public MyWeekCourseDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDragMode = false;
        mLineColor = DEFAULT_LINE_COLOR;
        mShapeWidth = DensityUtils.dp2px(mContext, DEFAULT_COURSE_RECT_WIDTH);
        mLineWidth = DensityUtils.dp2px(mContext, DEFAULT_LINE_WIDTH);
        mTitleSize = DensityUtils.sp2px(mContext, DEFAULT_TITLE_SIZE);
        mTopTitleMargin = DensityUtils.sp2px(mContext, 10);
        mTitleColor = DEFAULT_TITLE_COLOR;
        mHOurDividerHeight = DensityUtils.dp2px(mContext, DEFAULT_HOUR_DIVIDER_Height);
        mHourDivider = 1;
        // Only attributes actually present replace the defaults, so an unset wc_title_size keeps
        // the 15sp value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyWeekCourseView);
        if (array != null) {
            if (array.hasValue(R.styleable.MyWeekCourseView_wc_line_color)) {
                mLineColor = array.getColor(R.styleable.MyWeekCourseView_wc_line_color, DEFAULT_LINE_COLOR);
            }
            if (array.hasValue(R.styleable.MyWeekCourseView_wc_title_color)) {
                mTitleColor = array.getColor(R.styleable.MyWeekCourseView_wc_title_color, DEFAULT_TITLE_COLOR);
            }
            if (array.hasValue(R.styleable.MyWeekCourseView_wc_title_size)) {
                mTitleSize = array.getDimensionPixelSize(R.styleable.MyWeekCourseView_wc_title_size, mTitleSize);
            }
            if (array.hasValue(R.styleable.MyWeekCourseView_wc_hour_divider)) {
                mHourDivider = array.getInteger(R.styleable.MyWeekCourseView_wc_hour_divider, mHourDivider);
            }
            // The TypedArray is returned to the framework pool once the four values have been
            // read.
            array.recycle();
        }
        init();
    }

    /**
     * 设置课程和titledate
     *
     * @param datas
     * @param startTimestemp
     */
    public void setmCourseDayDatas(List<CourseEntity> datas, long startTimestemp) {
        // Stored without copying, so later edits through this view also change the caller's list.
        mCourseDayDatas = datas;
        mStartTimestemp = startTimestemp;
        mDragMode = false;
        // Day titles are derived from the new week start so they match the courses being shown.
        mDayTitles = DateUtils.getWeekDayTitles(mStartTimestemp);
        // postInvalidate schedules a redraw and, unlike invalidate, may be called off the UI
        // thread.
        postInvalidate();
    }

    /**
     * Rebuilds mShowCourseDatas from the source list, turning each entry into one or more
     * single-day pieces tagged with the source index i. Timestamps are seconds, hence the *1000L
     * before day comparisons. An empty list leaves the previous pieces untouched, but onDraw
     * returns before calling this when the list is empty.
     */
    private void alyseCourse(List<CourseEntity> datas) {
        if (!ViewUtils.isListEmpty(datas)) {
            mShowCourseDatas = new ArrayList<CoursePosDto>();
            for (int i = 0; i < datas.size(); i++) {
                boolean isScrossDay = !DateUtils.isSameDay(datas.get(i).getStart() * 1000L, datas.get(i).getEnd() * 1000L);
                // The entry at index 0 yields pieces only when its type is non-zero, it spans
                // midnight, and it starts before and ends after the week start. Its pieces are
                // clipped to begin at the week start.
                if (i == 0) {
                    if (datas.get(i).getType() != 0) {
                        if (isScrossDay) {
                            if (datas.get(i).getStart() < mStartTimestemp && datas.get(i).getEnd() > mStartTimestemp) {
                                // One piece per day from the week start to the entry's end. If
                                // DateUtils reports 2 days between them, 3 pieces are cut.
                                int diff = DateUtils.getDaysBetween(mStartTimestemp, datas.get(i).getEnd()) + 1;
                                for (int j = 0; j < diff; j++) {
                                    CourseEntity courseEntity = new CourseEntity();
                                    courseEntity.setStatus(datas.get(i).getStatus());
                                    courseEntity.setType(datas.get(i).getType());
                                    courseEntity.setId(datas.get(i).getId());
                                    if (j == 0) {
                                        courseEntity.setStart(mStartTimestemp);
                                        // The first piece runs from the week start to the earlier
                                        // of the entry's end or one day later. When diff is 1,
                                        // this branch is the only piece.
                                        courseEntity.setEnd(datas.get(i).getEnd() > mStartTimestemp + (j + 1) * 86400L ? mStartTimestemp + (j + 1) * 86400L : datas.get(i).getEnd());
                                    } else if (j == diff - 1) {
                                        courseEntity.setStart(mStartTimestemp + j * 86400L);
                                        courseEntity.setEnd(datas.get(i).getEnd());
                                    } else {
                                        courseEntity.setStart(mStartTimestemp + j * 86400L);
                                        // Middle pieces cover a whole day and end one second
                                        // before the next day starts, so adjacent pieces never
                                        // share a second.
                                        courseEntity.setEnd(mStartTimestemp + (j + 1) * 86400L - 1);
                                    }
                                    courseEntity.setCustomerName(datas.get(i).getCustomerName());
                                    mShowCourseDatas.add(new CoursePosDto(i, courseEntity));
                                }
                            }
                        }
                    }
                } else if (isScrossDay) {
                    // Example: 22:00 Monday to 02:00 Tuesday spans two calendar days. Piece 0 is
                    // 22:00 to 23:59:59 and piece 1 is 00:00 to 02:00.
                    int diff = DateUtils.getDaysBetween(datas.get(i).getStart(), datas.get(i).getEnd()) + 1;
                    for (int j = 0; j < diff; j++) {
                        CourseEntity courseEntity = new CourseEntity();
                        courseEntity.setStatus(datas.get(i).getStatus());
                        courseEntity.setType(datas.get(i).getType());
                        courseEntity.setId(datas.get(i).getId());
                        if (j == 0) {
                            courseEntity.setStart(datas.get(i).getStart());
                            // The first piece ends at the last second of the start day, found from
                            // the start of that day plus 86400 minus 1.
                            courseEntity.setEnd(DateUtils.getDayStartTimestamp(datas.get(i).getStart() * 1000L) + 86400L - 1);
                        } else if (j == diff - 1) {
                            // The last piece begins at midnight of the end day and keeps the real
                            // end time.
                            courseEntity.setStart(DateUtils.getDayStartTimestamp(datas.get(i).getEnd() * 1000L));
                            courseEntity.setEnd(datas.get(i).getEnd());
                        } else {
                            courseEntity.setStart(DateUtils.getDayStartTimestamp(datas.get(i).getStart() * 1000L) + j * 86400L);
                            courseEntity.setEnd(DateUtils.getDayStartTimestamp(datas.get(i).getStart() * 1000L) + (j + 1) * 86400L - 1);
                        }
                        courseEntity.setCustomerName(datas.get(i).getCustomerName());
                        // Only pieces that overlap the seven days from mStartTimestemp are kept,
                        // so a long course contributes just its in-week days.
                        if (courseEntity.getEnd() > mStartTimestemp && courseEntity.getStart() < mStartTimestemp + 86400L * 7) {
                            mShowCourseDatas.add(new CoursePosDto(i, courseEntity));
                        }
                    }
                } else {
                    // Single-day entries are added unchanged and are not checked against the
                    // displayed week.
                    mShowCourseDatas.add(new CoursePosDto(i, datas.get(i)));
                }
            }
        }
    }

    /**
     * Changes the displayed week and its titles while leaving the course list as it is.
     */
    public void setTitleDateDatas(long startTimestemp) {
        mStartTimestemp = startTimestemp;
        mDragMode = false;
        mDayTitles = DateUtils.getWeekDayTitles(mStartTimestemp);
        postInvalidate();
    }

    /**
     * Builds the paints and measures the reference strings. The measured widths and heights size
     * the label strip and centre the text.
     */
    private void init() {
        linePaint = new Paint();
        linePaint.setColor(mLineColor);
        linePaint.setStrokeWidth(mLineWidth);
        linePaint.setAntiAlias(true);

        trianglePaint = new Paint();
        trianglePaint.setColor(Color.parseColor("#FFFF9343"));
        trianglePaint.setStrokeWidth(mLineWidth);
        trianglePaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        setTitleTypeFace();
        shapePaint = new Paint();
        shapePaint.setAntiAlias(true);
        mRandom = new Random();

        Rect rect = new Rect();
        // "12:00" serves as the widest time label. Its width becomes the left label column.
        titlePaint.getTextBounds("12:00", 0, "12:00".length(), rect);
        mTitleWidth = rect.width();
        mTitleHeight = rect.height();

        titlePaint.getTextBounds("日", 0, "日".length(), rect);
        mTopTitleWidth = rect.width();

        // mTitleHeight takes the taller of the time text and the CJK day character, so both centre
        // in the same band.
        mTitleHeight = Math.max(mTitleHeight, rect.height());
        //默认显示一天的课程
        mStartHour = 0;
        // The hour range covers the full day. onMeasure and the label loop both read it.
        mEndHour = 24;

    }


    /**
     * Loads the rounded font from assets and applies it to the title paint, which draws both the
     * labels and the course names.
     */
    private void setNumTypeFace() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Regular.otf");
        titlePaint.setTypeface(typeface);
    }

    private void setTitleTypeFace() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is rows times row height, with integer division first. With the defaults, (24 - 0
        // + 1) / 1 = 25 rows of 40dp, so the 24:00 label still gets a row.
        setMeasuredDimension(widthMeasureSpec, (mEndHour - mStartHour + 1) / mHourDivider * mHOurDividerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours and text size are reset because course drawing and the time line change
        // titlePaint and linePaint on every pass.
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        linePaint.setColor(mLineColor);

        //画中间每一列竖线
        int margin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
        // Example: 1080px width, no padding, a 100px label and a 48px margin give (1080 - 148) / 7
        // = 133px per column.
        mPerTitleWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mTitleWidth - margin) / mHorTitlesLocal.length;
        for (int i = 0; i < mHorTitlesLocal.length; i++) {

            // Left edge of column i. The line is drawn centred on it, half its width on each side.
            int startX = getPaddingLeft() + mTitleWidth + margin + mPerTitleWidth * i;

            int startY = getPaddingTop();
            //画竖线
            canvas.drawLine(startX - mLineWidth / 2
                    , startY
                    , startX + mLineWidth / 2
                    , getHeight() - getPaddingBottom()
                    , linePaint);

        }

        //画10:00（每一行最左边时间）
        titlePaint.setColor(mTitleColor);
        // One label per row boundary. With 0 to 24 and a divider of 1, that gives 25 labels, 0:00
        // through 24:00.
        for (int i = 0; i < (mEndHour - mStartHour) / mHourDivider + 1; i++) {
            // The label sits at the top of its row, with its baseline from getBaseline so the text
            // is centred in mTitleHeight.
            canvas.drawText((mStartHour + i * mHourDivider >= 10 ? "" : "") + (mStartHour + i * mHourDivider) + ":00"
                    , getPaddingLeft()
                    , getPaddingTop() + getBaseline(titlePaint) + mHOurDividerHeight * i
                    , titlePaint);
            int startX = getPaddingLeft() + mTitleWidth + margin;
            // Each horizontal line is centred on the row boundary by shifting it up by half the
            // line width.
            int startY = getPaddingTop() + mHOurDividerHeight * i - mLineWidth / 2;
            //画横线
            canvas.drawLine(startX
                    , startY
                    , getWidth() - getPaddingRight()
                    , startY + mLineWidth
                    , linePaint);
        }
        //画最右边的竖线
        canvas.drawLine(getWidth() - getPaddingRight() - mLineWidth / 2
                , getPaddingTop()
                , getWidth() - getPaddingRight() + mLineWidth / 2
                , getHeight() - getPaddingBottom()
                , linePaint);

        //画最下面的横线
        canvas.drawLine(getPaddingLeft() + mTitleWidth + margin
                , getHeight() - getPaddingBottom() - mLineWidth / 2
                , getWidth() - getPaddingRight()
                , getHeight() - getPaddingBottom() + mLineWidth / 2
                , linePaint);
        //加载课程
        touchAreaList.clear();

        // With no courses the grid is still complete, and only the current-time marker is added.
        if (ViewUtils.isListEmpty(mCourseDayDatas)) {
            drawTimeLine(canvas, margin);
            return;
        }
        Rect rect = new Rect();
        // Course names use a smaller 10sp white text. The height of "日" at that size centres names
        // in their blocks.
        titlePaint.setTextSize(DensityUtils.sp2px(mContext, 10));
        titlePaint.setColor(mContext.getColor(R.color.white));
        titlePaint.getTextBounds("日", 0, "日".length(), rect);
        int textHeight = rect.height();
        // Pieces are rebuilt each draw, so edits to mCourseDayDatas appear after the next
        // invalidate.
        alyseCourse(mCourseDayDatas);
        if (mShowCourseDatas != null && mShowCourseDatas.size() > 0) {
            for (int i = 0; i < mShowCourseDatas.size(); i++) {
                CourseEntity courseEntity = mShowCourseDatas.get(i).getEntity();
                // The day column comes from the piece's start and the stored "habit" setting,
                // which decides which weekday falls in column 0.
                int columnNumber = DateUtils.getWeekdayIndex(courseEntity.getStart(), StorageUtils.isLocal(mContext, "habit"));
                int offX = mLineWidth / 2;
                int offY = mLineWidth / 2;
                int left = getPaddingLeft() + mTitleWidth + margin + columnNumber * mPerTitleWidth + offX;
                // The block's top y comes from the start hour and minute via
                // getCourseStartYFromHours, shifted by half a line so it clears the grid line.
                int top = getPaddingTop() + getCourseStartYFromHours(DateUtils.getHourOfDay(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS)) + offY;

                // Types 530 and 531 use the rest colour. Every other type uses the colour
                // ThemeColors maps from the status.
                if (courseEntity.getType() == 530 || courseEntity.getType() == 531) {
                    linePaint.setColor(mContext.getResources().getColor(R.color.course_status_rest));
                } else {
                    linePaint.setColor(mContext.getResources().getColor(ThemeColors.getCourseStatusColor(courseEntity.getStatus())));
                }
                // Types 540 and 541 are drawn as outlines, with the name in the outline colour
                // because white text would vanish on the background.
                if (courseEntity.getType() == 541 || courseEntity.getType() == 540) {
                    linePaint.setStyle(Paint.Style.STROKE);
                    titlePaint.setColor(linePaint.getColor());
                } else {
                    linePaint.setStyle(Paint.Style.FILL);
                    titlePaint.setColor(mContext.getColor(R.color.white));
                }
                // Block height is proportional to duration: 5400 s gives 1.5 rows at the default
                // divider.
                float count_hours = ((courseEntity.getEnd() - courseEntity.getStart()) / 60f / 60f / mHourDivider);
                // Right and bottom edges are pulled in by half a line so the block stays inside
                // the cell's grid lines.
                canvas.drawRect(left
                        , top
                        , left + mPerTitleWidth - offX
                        , top + mHOurDividerHeight * count_hours - offY, linePaint);
                // Names are drawn only for pieces of at least 30 minutes, which at 40dp per hour
                // is 20dp tall.
                if ((courseEntity.getEnd() - courseEntity.getStart()) >= 30 * 60) {
                    if (courseEntity != null && !TextUtils.isEmpty(courseEntity.getCustomerName())) {
                        // The name is cut to six units by PinyinUtils. ".." is appended only when
                        // the trimmed original is longer than the trimmed result.
                        String custmerName = PinyinUtils.truncate(courseEntity.getCustomerName(), 6);
                        if (courseEntity.getCustomerName().toString().trim().length() > custmerName.trim().toString().length())
                            custmerName += "..";
                        // The y position centres textHeight in the block: its top, plus half the
                        // leftover height, plus the baseline offset.
                        canvas.drawText(custmerName
                                , left
                                , top + ((mHOurDividerHeight * count_hours - textHeight) / 2f) + getBaseline(titlePaint)
                                , titlePaint);
                    }
                }
                // The hit area spans the full column width and the unshifted block height. pos i
                // points back into mShowCourseDatas.
                TouchArea touchArea = new TouchArea();
                touchArea.setPos(i);
                touchArea.setL(left);
                touchArea.setT(top);
                touchArea.setR(left + mPerTitleWidth);
                touchArea.setB((int) (top + mHOurDividerHeight * count_hours));
                touchAreaList.add(touchArea);
            }
        }
        // The time marker is drawn last so it sits above the course blocks.
        drawTimeLine(canvas, margin);
    }

    //画出添加课程的状态
    private void drawDarkCourse(Canvas canvas, double start_hour, double end_hour) {
        // Paints a blue band for a start-to-end hour range across all seven columns. Fractional
        // hours are positioned in rows of mHOurDividerHeight.
        int margin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);

        linePaint.setColor(mContext.getResources().getColor(R.color.main_blur_color));
        linePaint.setStyle(Paint.Style.FILL);
        int count_hours = 0;
        if (Math.floor(start_hour) == Math.floor(end_hour)) {
            count_hours = 1;
        } else {
            if (end_hour > Math.floor(end_hour)) {
                count_hours = (int) (Math.floor(end_hour) + 1);
            } else {
                if ((Math.floor(end_hour) - Math.ceil(start_hour)) > start_hour) {
                    count_hours = (int) (Math.ceil(start_hour) - 1);
                } else {
                    count_hours = (int) Math.ceil(start_hour);
                }
            }
        }
        // The same range is painted in every day column. Columns use the mPerTitleWidth left by
        // the last onDraw.
        for (int i = 0; i < 7; i++) {
            int left = getPaddingLeft() + mTitleWidth + margin + mPerTitleWidth * i + mLineWidth / 2;
            int right = left + mPerTitleWidth - mLineWidth;
            //课程为小于2小时的都时是这里
            if (count_hours < 2) {
                //构造出课程长度（时间时间越长，矩形越长)
                int top = (int) (getPaddingTop() + mHOurDividerHeight * start_hour + mLineWidth / 2);
                int bottom = (int) (mHOurDividerHeight * end_hour);
                canvas.drawRect(left
                        , top
                        , right
                        , bottom, linePaint);
            } else {
                //1.构造出第一节课的长度
                //2.把中间时间（count小时）分为整数小时 例子：9：40~14:00  -》9：40~10:00  10~11 11~12 12~13 13~14
                for (int j = 0; j < count_hours; j++) {
                    int top;
                    int bottom;
                    int offX = mLineWidth / 2;
                    int offY = mLineWidth / 2;
                    // The first segment runs from the fractional start to the next whole hour.
                    if (j == 0) {
                        //构造第一节课
                        top = (int) (getPaddingTop() + mHOurDividerHeight * start_hour + offY);
                        bottom = (int) (getPaddingTop() + (Math.floor(start_hour) + 1) * mHOurDividerHeight - offY);

                    } else if (j == count_hours - 1) {
                        // The last segment runs from the end's whole hour to the fractional end.
                        top = (int) (getPaddingTop() + Math.floor(end_hour) * mHOurDividerHeight + offY);
                        bottom = (int) (getPaddingTop() + end_hour * mHOurDividerHeight + offY);
                    } else {
                        // Middle segments fill one whole hour each, less a line width so the grid
                        // line stays visible.
                        top = (int) (getPaddingTop() + (Math.floor(start_hour) + j) * mHOurDividerHeight + offY);
                        bottom = top + mHOurDividerHeight - mLineWidth;
                    }
                    canvas.drawRect(left
                            , top
                            , right
                            , bottom, linePaint);
                }

            }
        }
    }

    //实时显示时间红线
    private void drawTimeLine(Canvas canvas, int margin) {

        // Now is taken in seconds to match mStartTimestemp.
        long currentSecond = System.currentTimeMillis() / 1000;
        //在当前周做显示
        if (currentSecond > mStartTimestemp && currentSecond < mStartTimestemp + 86400L * 7) {
            // Times outside the visible hour range get no marker.
            if (DateUtils.getHourOfDay(currentSecond, DateUtils.TimeUnit.SECONDS) < mStartHour || DateUtils.getHourOfDay(currentSecond, DateUtils.TimeUnit.SECONDS) >= mEndHour) {
                return;
            }
            int weeks = DateUtils.getWeekdayIndex(currentSecond, StorageUtils.isLocal(mContext, "habit"));
            int offX = mLineWidth / 2;
            int offY = mLineWidth / 2;
            // The marker starts at the left edge of today's column, half a line in.
            int start_x = getPaddingLeft() + mTitleWidth + margin + weeks * mPerTitleWidth + offX;
            int start_y = getPaddingTop() + getCourseStartYFromHours(DateUtils.getHourOfDay(currentSecond, DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(currentSecond, DateUtils.TimeUnit.SECONDS)) + offY;
            Path path = new Path();

            // The triangle's tip is 4dp to the right of start_x and its base is 8dp tall on
            // start_x, so it points into the column.
            path.moveTo(start_x + DensityUtils.dp2px(mContext, DEFAULT_COURSE_RECT_WIDTH), start_y);// 此点为多边形的起点
            path.lineTo(start_x, start_y - DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT) / 2);
            path.lineTo(start_x, start_y + DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT) / 2);
            path.close(); // 使这些点构成封閉的多边形
            path.setFillType(Path.FillType.WINDING);
            canvas.drawPath(path, trianglePaint);
            // This recolours the shared linePaint, which is why onDraw resets its colour at the
            // start of each pass.
            linePaint.setColor(Color.parseColor("#FFFF9343"));
            canvas.drawLine(start_x
                    , start_y
                    , start_x + mPerTitleWidth
                    , start_y
                    , linePaint);
        }
    }


    /**
     * Converts a clock time to a y offset below the top padding. Hours outside the range return 0,
     * which puts the time at the top.
     */
    private int getCourseStartYFromHours(int hours, int mins) {
        if (hours < mStartHour || hours > mEndHour) {
            return 0;
        }
        // Example: 9:30 with 0 as the start hour, 120px rows and a divider of 1 gives 9*120 = 1080
        // plus 30/60*120 = 60, so y is 1140. With a divider of 2 the result halves to 570.
        int hourTitlePos = (int) ((hours - mStartHour) * mHOurDividerHeight / mHourDivider);
        int minTitlePos = (int) (mins / 60f * mHOurDividerHeight / mHourDivider);
        return hourTitlePos + minTitlePos;
    }


    private int dragX;
    private int dragY;

    /**
     * Baseline offset that centres the paint's text vertically in a band mTitleHeight tall,
     * measured from the band's top.
     */
    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (mTitleHeight / 2) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    //根据wx，wy计算出当前位置对应time point
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("x:" + event.getX() + "-------------y:" + event.getY());
        System.out.println("rawx:" + event.getRawX() + "-------------rawy:" + event.getRawY());
        // Only ACTION_UP is acted on, so a tap reports once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int margin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
            if (!ViewUtils.isListEmpty(touchAreaList)) {
                for (int i = 0; i < touchAreaList.size(); i++) {
                    if (i >= touchAreaList.size()) {
                        return true;
                    }
                    if (x < touchAreaList.get(i).getR()
                            && touchAreaList.get(i).getL() < x
                            && y < touchAreaList.get(i).getB()
                            && touchAreaList.get(i).getT() < y) {
                        // The touch area's pos picks the piece, and the piece's pos picks the
                        // source entry, so listeners get the whole unsplit course.
                        CourseEntity courseEntity = mCourseDayDatas.get(mShowCourseDatas.get(touchAreaList.get(i).getPos()).getPos());
                        boolean isRent = false;
                        // Types 530 and 531 are reported as rest entries, matching their rest
                        // colour in onDraw.
                        if (courseEntity.getType() == 530 || courseEntity.getType() == 531) {
                            isRent = true;
                        }

                        if (mListener != null) {
                            mListener.onEditCourse(isRent, courseEntity);
                        }
                        // A hit on a course ends handling here, so its cell is never also reported
                        // as empty.
                        return true;
                    }
                }
            }
            // Taps on the time-label strip or outside the padded grid select nothing.
            if (x < getPaddingLeft() + mTitleWidth + margin
                    || y < getPaddingTop()
                    || x > getWidth() - getPaddingRight()
                    || y > getHeight() - getPaddingBottom()) {
                return true;
            } else {
                // Example: with a 133px column, x = 300 past the grid's left edge gives column 2,
                // and y = 250 with 120px rows gives row 2 and end row 3.
                int column = (x - getPaddingLeft() - mTitleWidth - margin) / mPerTitleWidth;
                int startIndex = (y - getPaddingTop()) / mHOurDividerHeight;
                int endIndex = startIndex + 1;
                if (mListener != null) {
                    // With the "habit" setting on, the column is reported plus one.
                    mListener.onSelectCourse(StorageUtils.isLocal(mContext, "habit") ? column + 1 : column,
                            startIndex,
                            endIndex);
                }
            }

        }
        // Every event returns true. Consuming ACTION_DOWN is what makes the framework deliver the
        // later ACTION_UP to this view.
        return true;
    }


    /**
     * After this runs, onDraw and onTouchEvent would dereference the nulled fields, so the view
     * must not be drawn or touched again.
     */
    public void onDestroy() {
        linePaint = null;
        shapePaint = null;
        titlePaint = null;
        mCourseDayDatas = null;
        touchAreaList = null;
        mContext = null;
    }

    /**
     * 添加课程
     *
     * @param data
     */
    public void addCourse(CourseEntity data) {
        // Ignored until a list has been supplied through setmCourseDayDatas.
        if (data == null || mCourseDayDatas == null) {
            return;
        }
        // The entry is appended to the caller's list, and the next draw splits and places it.
        mCourseDayDatas.add(data);
        postInvalidate();
    }

    public void delCourseById(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        if (mCourseDayDatas != null) {
            // Only the first entry with a matching id is removed. Each traversed entry's id must
            // be non-null.
            for (CourseEntity courseEntity : mCourseDayDatas) {
                if (courseEntity.getId().equals(cid)) {
                    mCourseDayDatas.remove(courseEntity);
                    postInvalidate();
                    // Returning right after remove stops the for-each loop, whose iterator would
                    // fail on its next step after a structural change.
                    return;
                }
            }
        }


    }

    /**
     * Replaces the course with the same id, or appends it if none matches.
     */
    public void refreshCourse(CourseEntity data) {
        isContainCourse(data);
    }

    /**
     * Update or insert by id, then redraw. An empty list just receives the entry, and a null list
     * is left alone.
     */
    private void isContainCourse(CourseEntity data) {
        if (mCourseDayDatas == null) {
            return;
        }
        if (mCourseDayDatas.size() <= 0) {
            mCourseDayDatas.add(data);
        } else {
            // 查找同id的课程，找到即停止
            Iterator<CourseEntity> iterator = mCourseDayDatas.iterator();
            int index = 0;
            // index counts entries before the match. For ids [a, b, c] and b, it stops at 1. With
            // no match it reaches size, here 3.
            while (iterator.hasNext() && !iterator.next().getId().equals(data.getId())) {
                index++;
            }
            // An index below size means a match was found, so that slot is overwritten. Otherwise
            // the course is appended.
            if (index < mCourseDayDatas.size()) {
                mCourseDayDatas.set(index, data);
            } else {
                mCourseDayDatas.add(data);
            }
        }
        postInvalidate();
    }


    /**
     * Callbacks from onTouchEvent: onEditCourse for a tapped course block, onSelectCourse for an
     * empty grid cell.
     */
    public interface onCourseClickListener {
        void onEditCourse(boolean isRent, CourseEntity entity);

        /**
         * x is the column, adjusted by the "habit" setting. start and end are grid row indices,
         * with end always start + 1.
         */
        void onSelectCourse(int x, int start, int end);
    }
}
