/*
 * Draws a seven-column weekly timetable with an hourly time axis, booked course blocks, draft
 * (quick) course blocks and a marker at the current time, and lets a caller place, move and remove
 * drafts by dragging. Callers load data through setmCourseDayDatas or setTitleDateDatas, which
 * split multi-day courses into per-day pieces in mShowCourseDatas. onDraw turns both lists into
 * rectangles and rebuilds touchAreaList on every pass, so the drag hit tests (onDrag,
 * getDayCourseData, getCourseByPos) see the layout of the last completed draw. dispatchTouchEvent
 * watches gestures to raise a long-press callback, and changes to the draft list are reported
 * through onDragCourseListener.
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
import hk.fennono.tigercoach.mvp.mode.db.QuickCourseData;
import hk.fennono.tigercoach.mvp.mode.dto.CoursePosDto;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.QuickCourseEntity;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.view.viewBean.TouchArea;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 我的周课程表
 */

public class MyDragWeekCourseView extends View {
    // 默认线颜色
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#FF363636");
    // 小标题的颜色
    public static final int DEFAULT_TITLE_COLOR = Color.parseColor("#FFFFFFFF");
    // 小标题的选中颜色
    public static final int DEFAULT_SELECT_TITLE_COLOR = Color.parseColor("#FF4C9CD3");
    // 默认线的宽度 单位dp
    public static final int DEFAULT_LINE_WIDTH = 1;
    // 默认矩形的宽度 单位dp
    public static final int DEFAULT_COURSE_RECT_WIDTH = 4;
    // 时间文字与表格之间的间距 单位dp
    public static final int DEFAULT_TITLE_LINE_DIVIDE = 16;
    // 默认每格子的高度
    public static final int DEFAULT_HOUR_DIVIDER_Height = 40;
    // 默认小时文字大小 单位sp
    public static final int DEFAULT_TITLE_SIZE = 10;
    public static final int DEFAULT_LINE_TOP_MARGIN = 5;
    //三角默认宽度
    public static final int DEFAULT_TRIANGLE_WIDTH = 4;
    //三角默认高度
    public static final int DEFAULT_TRIANGLE_HEIGHT = 8;
    //长按监听时间
    public static final long DEFAULT_LONG_CLICK_TIME = 250;
    /// 画笔
    private Paint trianglePaint;
    /**
     * Used for grid lines and also as the fill paint for every course block, so onDraw changes its
     * colour per block and resets it to mLineColor at the start of each pass.
     */
    private Paint linePaint;
    private Paint shapePaint;
    /**
     * Text size and colour are switched to white 10sp for course names during onDraw, so they are
     * restored at the start of the next pass.
     */
    private Paint titlePaint;
    private Random mRandom;
    /// 宽度
    private int mShapeWidth;
    private int mLineWidth;
    /**
     * Width of one day column in pixels, computed only in onDraw from the current view width; the
     * drag and drop methods divide by it, so they rely on at least one completed draw.
     */
    private int mPerTitleWidth;
    /**
     * Pixel width of the sample label "12:00", reserved with the margin as the left time-label
     * column before the first day column.
     */
    private int mTitleWidth;
    /**
     * Pixel width of the glyph "日" measured in init.
     */
    private int mTopTitleWidth;
    /// 距离顶部
    private int mTopTitleMargin;
    /// 文字大小
    private int mTitleSize;
    /// 属性
    private int mHOurDividerHeight;
    /**
     * Grid line colour, taken from the weekViewLineColor attribute when present, otherwise
     * DEFAULT_LINE_COLOR.
     */
    private int mLineColor;
    private int mTitleColor;
    /// 标题数量
    private String[] mHorTitles = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Replaced with DateUtils.getWeekDayTitles for the week start whenever course or title data
     * are set.
     */
    private String[] mDayTitles = new String[]{"", "", "", "", "", "", ""};
    //隔多少小时开始绘制
    private int mHourDivider;
    /**
     * Set to 0 in init; together with mEndHour it bounds the time axis and the hours for which the
     * current-time marker is drawn.
     */
    private int mStartHour;
    /**
     * Set to 24 in init, so the axis draws (24 - 0) / mHourDivider + 1 labels, for example 25
     * labels from 0:00 to 24:00 when the divider is 1.
     */
    private int mEndHour;
    //课程开始时间戳(不要小时)
    private long mStartTimestemp;
    //课程数据
    private ArrayList<CourseEntity> mCourseDayDatas;
    //拆分跨天课程后用于显示的课程数据
    private List<CoursePosDto> mShowCourseDatas;
    //快捷课程数据
    private List<QuickCourseData> mQuickCourseDatas;
    //课程的触摸区域
    private List<TouchArea> touchAreaList = new ArrayList<TouchArea>();
    //是否处于拖拽状态
    private boolean mDragMode = false;
    //删除提示的方向
    private boolean mDerection = true;
    //拖拽坐标
    private int dragX;
    /**
     * Last drag point in view coordinates, stored only by onDrag when no block covers it, and read
     * by onDraw to highlight the cell under it.
     */
    private int dragY;
    //上下文
    private Context mContext;
    private Rect mDayRect;

    /**
     * The taller of the "12:00" and "日" bounds; getBaseline centres text in a box this tall, and
     * getDayCourseData adds it to the top bound of the droppable area.
     */
    private int mTitleHeight;

    /**
     * Receives data-change, release, long-press delete and creation callbacks; every call site
     * checks it for null first.
     */
    private onDragCourseListener mListener;

    /**
     * Set before loading drafts if the caller needs onDataChanged, since the draft-changing
     * methods only notify a listener that is already present.
     */
    public void setmListener(onDragCourseListener listener) {
        this.mListener = listener;
    }

    //点击事件
    private int mLastMotionX;
    /**
     * Down position kept for the long-press runnable, which looks up the draft under this point
     * when it fires.
     */
    private int mLastMotionY;
    /**
     * Movement threshold in raw pixels; a move of more than 20 on either axis from the down point
     * marks the gesture as moved and cancels the long press.
     */
    private static final int TOUCH_SLOP = 20;
    private boolean isMoved;
    private boolean isReleased;
    /**
     * Counts scheduled long-press runs: each down adds one and each run subtracts one, so only the
     * run for the latest down reaches zero. Example: down A gives 1, down B before A's run gives
     * 2, A's run drops it to 1 and does nothing, B's run drops it to 0 and may fire.
     */
    private int mCounter;
    /**
     * Posted 250 ms after each down; it fires onDragDelCourse only when the counter is drained and
     * the finger has neither moved nor lifted.
     */
    private Runnable mLongPressRunnable;

    public MyDragWeekCourseView(Context context) {
        this(context, null);
    }

    public MyDragWeekCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pixel defaults are set first, then overridden by any styleable attributes present, and only
     * then does init build the paints, because the paints read the final colour and size.
     */
    public MyDragWeekCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDragMode = false;
        // 初始化默认值
        mLineColor = DEFAULT_LINE_COLOR;
        mShapeWidth = DensityUtils.dp2px(mContext, DEFAULT_COURSE_RECT_WIDTH);
        mLineWidth = DensityUtils.dp2px(mContext, DEFAULT_LINE_WIDTH);
        mTitleSize = DensityUtils.sp2px(mContext, DEFAULT_TITLE_SIZE);
        // onDraw and the drag methods declare a local variable of the same name holding
        // DEFAULT_TITLE_LINE_DIVIDE in dp, so this field value is not what they use.
        mTopTitleMargin = DensityUtils.sp2px(mContext, 10);
        mTitleColor = DEFAULT_TITLE_COLOR;
        mHOurDividerHeight = DensityUtils.dp2px(mContext, DEFAULT_HOUR_DIVIDER_Height);
        // Hours per row of the grid; it divides both the label count and the vertical position of
        // courses.
        mHourDivider = 1;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyWeekCourseView);
        if (a != null) {
            if (a.hasValue(R.styleable.MyWeekCourseView_weekViewLineColor)) {
                mLineColor = a.getColor(R.styleable.MyWeekCourseView_weekViewLineColor, DEFAULT_LINE_COLOR);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_weekViewTitleColor)) {
                mTitleColor = a.getColor(R.styleable.MyWeekCourseView_weekViewTitleColor, DEFAULT_TITLE_COLOR);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_weekViewTitleSize)) {
                mTitleSize = a.getDimensionPixelSize(R.styleable.MyWeekCourseView_weekViewTitleSize, mTitleSize);
            }
            if (a.hasValue(R.styleable.MyWeekCourseView_weekViewHourDivider)) {
                mHourDivider = a.getInteger(R.styleable.MyWeekCourseView_weekViewHourDivider, mHourDivider);
            }
            // The TypedArray is recycled right after the four optional attributes are read.
            a.recycle();
        }
        init();
    }


    /**
     * 设置课程数据
     *
     * @param data
     */
    public void setmCourseDayDatas(ArrayList<CourseEntity> data, long mStartTimestemp) {
        // The list is kept by reference, so later additions in addPreview2Course land in the
        // caller's list as well.
        mCourseDayDatas = data;
        this.mStartTimestemp = mStartTimestemp;
        mDragMode = false;
        // The per-day pieces must be rebuilt before the redraw, since onDraw draws booked courses
        // only from mShowCourseDatas.
        alyseCourse();
        mDayTitles = DateUtils.getWeekDayTitles(this.mStartTimestemp);
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * 分析哪些课程跨天,在本地重新回拆分一份
     */
    private void alyseCourse() {
        // When the list is null or empty, mShowCourseDatas stays empty.
        mShowCourseDatas = new ArrayList<>();
        if (!ViewUtils.isListEmpty(mCourseDayDatas)) {
            for (int i = 0; i < mCourseDayDatas.size(); i++) {
                // Start and end are multiplied by 1000 here, so course times are in seconds while
                // DateUtils.isSameDay is given milliseconds.
                if (!DateUtils.isSameDay(mCourseDayDatas.get(i).getStart() * 1000L, mCourseDayDatas.get(i).getEnd() * 1000L)) {
                    // Adding one counts both end days. Example: a course from Monday 22:00 to
                    // Wednesday 02:00, if the day difference is 2, gives three pieces: Monday
                    // 22:00 to 23:59:59, all of Tuesday, and Wednesday 00:00 to 02:00.
                    int dayNum = DateUtils.getDaysBetween(mCourseDayDatas.get(i).getStart(), mCourseDayDatas.get(i).getEnd()) + 1;
                    for (int j = 0; j < dayNum; j++) {
                        CourseEntity courseEntity = new CourseEntity();
                        courseEntity.setStatus(mCourseDayDatas.get(i).getStatus());
                        courseEntity.setType(mCourseDayDatas.get(i).getType());
                        courseEntity.setId(mCourseDayDatas.get(i).getId());
                        if (j == 0) {
                            courseEntity.setStart(mCourseDayDatas.get(i).getStart());
                            // The first piece ends one second before the next midnight, which is
                            // the day start in seconds plus 86399.
                            courseEntity.setEnd(DateUtils.getDayStartTimestamp(mCourseDayDatas.get(i).getStart() * 1000L) + 86400L - 1L);
                        } else if (j == dayNum - 1) {
                            courseEntity.setStart(DateUtils.getDayStartTimestamp(mCourseDayDatas.get(i).getEnd() * 1000L));
                            courseEntity.setEnd(mCourseDayDatas.get(i).getEnd());
                        } else {
                            // Middle pieces are whole days offset j days from the first day's
                            // midnight.
                            courseEntity.setStart(DateUtils.getDayStartTimestamp(mCourseDayDatas.get(i).getStart() * 1000L) + 86400L * j);
                            courseEntity.setEnd(DateUtils.getDayStartTimestamp(mCourseDayDatas.get(i).getStart() * 1000L) + 86400L * (j + 1) - 1L);
                        }
                        // Only status, type, id and customer name are copied into each piece;
                        // other fields keep the defaults of a new CourseEntity.
                        courseEntity.setCustomerName(mCourseDayDatas.get(i).getCustomerName());
                        // Every piece keeps the index of its source course, so several display
                        // entries can point back to one entry of mCourseDayDatas.
                        mShowCourseDatas.add(new CoursePosDto(i, courseEntity));
                    }
                } else {
                    mShowCourseDatas.add(new CoursePosDto(i, mCourseDayDatas.get(i)));
                }
            }
        }
    }

    /**
     * 没有课程只有时间
     *
     * @param startTime
     */
    public void setTitleDateDatas(long startTime) {
        // An empty list makes alyseCourse produce no pieces, so only the grid, labels and time
        // marker are drawn for this week.
        mCourseDayDatas = new ArrayList<>();
        alyseCourse();
        this.mStartTimestemp = startTime;
        mDragMode = false;
        mDayTitles = DateUtils.getWeekDayTitles(this.mStartTimestemp);
        postInvalidate();
    }

    /**
     * 添加快捷课程
     *
     * @param preview
     */
    public void addQuickCourseData(QuickCourseData preview) {
        // Created on first use, so the draft list is null until a draft is added or reOrderCourse
        // runs.
        if (mQuickCourseDatas == null) {
            mQuickCourseDatas = new ArrayList<>();
        }
        mQuickCourseDatas.add(preview);
        // Notifies the listener with hasPreview true, since the list now holds at least this
        // draft.
        checkDataChanged();
        postInvalidate();
    }

    /**
     * 清空快捷课程
     */
    public void clearQuickCourses() {
        // Unlike deletePreviewCourse and reOrderCourse, this does not call checkDataChanged, so
        // the listener is not told the list emptied.
        mQuickCourseDatas.clear();
        postInvalidate();
    }

    /**
     * 获取课程数据
     */
    public ArrayList<CourseEntity> getOrderCourses() {
        // Returns the live list, including any courses appended by addPreview2Course.
        return mCourseDayDatas;
    }

    /**
     * 将快捷课程转换为课程
     *
     * @param idList
     */
    public void addPreview2Course(List<QuickCourseEntity> idList) {
        // Each draft is paired with the server entry whose start and end match exactly; drafts
        // with no match are not added, yet the whole draft list is cleared afterwards, so they are
        // dropped.
        int restNum = 0;
        int courseNum = 0;

        if (!ViewUtils.isListEmpty(idList) && !ViewUtils.isListEmpty(mQuickCourseDatas)) {
            for (QuickCourseData quickCourse : mQuickCourseDatas) {
                String id = findCourseIdByStartTime(quickCourse, idList);
                if (id != null) {
                    CourseEntity courseEntity = new CourseEntity();
                    courseEntity.setId(id);
                    courseEntity.setCoachAvatar(quickCourse.getAvatar());
                    courseEntity.setCustomerName(quickCourse.getCustomerName());
                    courseEntity.setStart(quickCourse.getStart());
                    courseEntity.setEnd(quickCourse.getEnd());
                    //需要转换成后台代码
                    courseEntity.setType(quickCourse.getType() == 503 ? 530 : 501);
                    if (quickCourse.getType() == 503) {
                        restNum++;
                    } else {
                        courseNum++;
                    }
                    // Status is worked out from the current time in seconds, matching the seconds
                    // used by the draft times.
                    courseEntity.setStatus(getStatusByTimestemp(System.currentTimeMillis() / 1000, quickCourse));
                    mCourseDayDatas.add(courseEntity);
                }
            }
            // Drafts are cleared before re-splitting, so converted entries are drawn once as
            // booked courses rather than also as drafts.
            clearQuickCourses();
            alyseCourse();
            postInvalidate();
        }
        // Picks one of four toasts from the two counts. Example: 2 rest drafts and 3 others give
        // the combined message filled with "2" and "3"; if either list was empty both counts stay
        // zero and the error toast shows.
        if (restNum == 0 && courseNum == 0) {
            ToastHelper.getInstance().showToast(3, 8, getString(R.string.str_toast_quick_error), true);
        } else if (restNum != 0 && courseNum == 0) {
            ToastHelper.getInstance().showToast(1, 5, String.format(getString(R.string.str_toast_quick_rest), String.valueOf(restNum)), true);
        } else if (restNum == 0 && courseNum != 0) {
            ToastHelper.getInstance().showToast(1, 5, String.format(getString(R.string.str_toast_quick_course), String.valueOf(courseNum)), true);
        } else {
            ToastHelper.getInstance().showToast(1, 5, String.format(getString(R.string.str_toast_quick_both), String.valueOf(restNum), String.valueOf(courseNum)), true);
        }
    }

    /**
     * Falls back to an empty string once onDestroy has cleared the context.
     */
    private String getString(int resId) {
        if (mContext != null) {
            return mContext.getResources().getString(resId);
        }
        return "";
    }

    /**
     * 根据当前时间判断课程状态
     *
     * @param current
     * @return
     */
    private int getStatusByTimestemp(long current, QuickCourseData quickCourse) {
        // Returns 2 strictly inside the interval, 3 after it and 1 otherwise. Example with start
        // 100 and end 200: now 150 gives 2, 250 gives 3, 50 gives 1, and exactly 100 or 200 also
        // give 1.
        if (quickCourse.getStart() < current && quickCourse.getEnd() > current) {
            return 2;
        } else if (current > quickCourse.getEnd()) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * 通过开始时间和结束时间找到课程id
     *
     * @param quickCourse
     * @param idList
     * @return
     */
    private String findCourseIdByStartTime(QuickCourseData quickCourse, List<QuickCourseEntity> idList) {
        // Returns the id of the first entry whose start and end both equal the draft's; null when
        // nothing matches or either input is null or empty.
        if (quickCourse == null || ViewUtils.isListEmpty(idList)) {
            return null;
        }
        for (QuickCourseEntity idData : idList) {
            if (idData.getStart() == quickCourse.getStart() && idData.getEnd() == quickCourse.getEnd()) {
                return idData.getId();
            }
        }
        return null;
    }


    /**
     * 初始化画笔,属性,矩形,坐标数据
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

        // Text bounds of the sample label and of "日" fix the label column width and the text box
        // height used for every later layout.
        Rect rect = new Rect();
        String baseV = "12:00";
        titlePaint.getTextBounds(baseV, 0, baseV.length(), rect);
        mTitleWidth = rect.width();
        mTitleHeight = rect.height();

        baseV = "日";
        titlePaint.getTextBounds(baseV, 0, baseV.length(), rect);
        mTopTitleWidth = rect.width();
        int topHeight = rect.height();
        mTitleHeight = Math.max(mTitleHeight, topHeight);
        mStartHour = 0;
        mEndHour = 24;
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                mCounter--;
                if (mCounter <= 0 && !isMoved && !isReleased) {
                    // getCourseByPos only matches draggable areas, so a long press on a booked
                    // course never reaches the listener.
                    if (mListener != null && getCourseByPos(mLastMotionX, mLastMotionY) != null) {
                        mListener.onDragDelCourse(getCourseByPos(mLastMotionX, mLastMotionY), mDerection);
                    }
                } else {
                    return;
                }

            }
        };
    }

    /**
     * 根据按下的位置设置删除提示的方向
     *
     * @param x
     * @param y
     */
    private void setDelDerection(int x, int y) {
        // Uses raw screen coordinates. A press in the bottom quarter of the screen gives true
        // right of half the view width and false to its left; anywhere higher gives true. Example
        // with a 2000 px screen and 1000 px view: (300, 1600) gives false, (700, 1600) true, (300,
        // 1000) true.
        if (y > DensityUtils.getScreenHeight(mContext) * 3 / 4) {
            if (x > getWidth() / 2) {
                mDerection = true;
            } else {
                mDerection = false;
            }
        } else {
            mDerection = true;
        }
    }

    /**
     * Loads the rounded font from the app assets and applies it to titlePaint.
     */
    private void setNumTypeFace() {
        //获取asset目录下的字体文件
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-Pro-Rounded-Regular.otf");
        //设置话字体
        titlePaint.setTypeface(typeFace);
    }

    private void setTitleTypeFace() {
    }

    /**
     * 重新安排课程
     */
    public void reOrderCourse() {
        // Empties the draft list, creating it if it was null; every path ends in checkDataChanged,
        // which then reports hasPreview false. The already-empty path returns without a redraw.
        if (mQuickCourseDatas != null) {
            if (mQuickCourseDatas.size() <= 0) {
                checkDataChanged();
                return;
            } else {
                mQuickCourseDatas.clear();
            }
        } else {
            mQuickCourseDatas = new ArrayList<>();
        }
        checkDataChanged();
        postInvalidate();

    }

    /**
     * 获取存储的快捷课程
     *
     * @return
     */
    public List<QuickCourseData> getSavePreviewCourse() {
        // Returns the live draft list, or null if no draft was ever added.
        return mQuickCourseDatas;
    }

    /* 测量onMeasure */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is rows times row height, with integer division. Example: (24 - 0 + 1) / 1 gives
        // 25 rows of 40 dp, one row more than the 24 hourly gaps, which leaves room below the
        // 24:00 line.
        int height = (mEndHour - mStartHour + 1) / mHourDivider * mHOurDividerHeight;
        setMeasuredDimension(widthMeasureSpec, height);
    }

    /* 绘制 */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint colours and text size are restored here because the previous pass left them set to
        // course and name values.
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);
        linePaint.setColor(mLineColor);
        linePaint.setColor(mLineColor);
        // Horizontal gap between the time labels and the grid, in pixels.
        int mTopTitleMargin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
        // Example: width 1080, no padding, label width 60 and margin 48 give (1080 - 60 - 48) / 7
        // = 138 px per column, with the remainder dropped.
        mPerTitleWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mTitleWidth - mTopTitleMargin) / mHorTitles.length;
        // 绘制竖直方向的线
        for (int i = 0; i < mHorTitles.length; i++) {
            // Each column's left edge; the right edge of the last column is drawn separately after
            // the loop.
            int startX = getPaddingLeft() + mTitleWidth + mTopTitleMargin + mPerTitleWidth * i;
            int startY = getPaddingTop();
            canvas.drawLine(startX - mLineWidth / 2, startY, startX + mLineWidth / 2, getHeight() - getPaddingBottom(), linePaint);
        }


        // 绘制时间
        titlePaint.setColor(mTitleColor);
        // One label and one grid line per divider step from mStartHour; the line sits on the row
        // boundary and the label text starts just below it.
        for (int i = 0; i < (mEndHour - mStartHour) / mHourDivider + 1; i++) {
            String curHour = mStartHour + i * mHourDivider + ":00";
            // 计算每一个文字的位置
            int startX = getPaddingLeft() + mTopTitleMargin / 2;
            float textY = getPaddingTop() + getBaseline(titlePaint) + mHOurDividerHeight * i;
            canvas.drawText(curHour, startX, textY, titlePaint);
            // 绘制水平方向的线,从文字开始
            startX = getPaddingLeft() + mTitleWidth + mTopTitleMargin;
            // The line is centred on the row boundary by shifting it up half the stroke width.
            int startY = getPaddingTop() + mHOurDividerHeight * i - mLineWidth / 2;
            canvas.drawLine(startX, startY, getWidth() - getPaddingRight(), startY + mLineWidth, linePaint);
        }

        //绘制右侧线
        canvas.drawLine(getWidth() - getPaddingRight() - mLineWidth / 2, getPaddingTop(), getWidth() - getPaddingRight() + mLineWidth / 2, getHeight() - getPaddingBottom(), linePaint);
        //绘制底部线
        canvas.drawLine(getPaddingLeft() + mTitleWidth + mTopTitleMargin, getHeight() - getPaddingBottom() - mLineWidth / 2, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() + mLineWidth / 2, linePaint);

        // 绘制1.课程数据 2.快捷课程数据
        touchAreaList.clear();
        if (ViewUtils.isListEmpty(mCourseDayDatas) && ViewUtils.isListEmpty(mQuickCourseDatas)) {
            drawTimeLine(canvas, mTopTitleMargin);
        } else {
            Rect rect = new Rect();
            // Course names are drawn in white 10sp regardless of the configured title colour and
            // size.
            titlePaint.setTextSize(DensityUtils.sp2px(mContext, DEFAULT_TITLE_SIZE));
            titlePaint.setColor(mContext.getColor(R.color.white));
            titlePaint.getTextBounds("日", 0, "日".length(), rect);
            // Height of one glyph, used to centre the name vertically in its block.
            int mHeight = rect.height();
            // 课程数据
            if (mShowCourseDatas != null && mShowCourseDatas.size() > 0) {
                for (int i = 0; i < mShowCourseDatas.size(); i++) {
                    CourseEntity course = mShowCourseDatas.get(i).getEntity();
                    // Column comes from the weekday index, which also takes the stored "habit"
                    // flag; the row offset comes from the hour and minute of the start time.
                    int startX = getPaddingLeft() + mTitleWidth + mTopTitleMargin + DateUtils.getWeekdayIndex(course.getStart(), StorageUtils.isLocal(mContext, "habit")) * mPerTitleWidth + mLineWidth / 2;
                    int startY = getPaddingTop() + mLineWidth / 2 + getCourseStartYFromHours(DateUtils.getHourOfDay(course.getStart(), DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(course.getStart(), DateUtils.TimeUnit.SECONDS));
                    //根据状态适应颜色
                    if (course.getType() == 530 || course.getType() == 531) {
                        // Types 530 and 531 get the rest colour; every other type is coloured by
                        // its status through ThemeColors.
                        linePaint.setColor(mContext.getResources().getColor(R.color.course_status_rest));
                    } else {
                        linePaint.setColor(mContext.getResources().getColor(ThemeColors.getCourseStatusColor(course.getStatus())));
                    }
                    // 课程时长,单位小时
                    float times = ((float) (course.getEnd() - course.getStart())) / 60 / 60;
                    canvas.drawRect((float) startX, (float) startY, (float) startX + mPerTitleWidth - mLineWidth / 2, (float) startY + mHOurDividerHeight * times - mLineWidth / 2, linePaint);

                    //绘制课程的学员名字
                    if (course.getEnd() - course.getStart() >= 30 * 60 && course != null && !TextUtils.isEmpty(course.getCustomerName())) {
                        canvas.drawText(PinyinUtils.truncate(course.getCustomerName(), 6), (float) startX, (float) startY + (mHOurDividerHeight * times - mHeight) / 2f + getBaseline(titlePaint), titlePaint);
                    }
                    // pos is the index into mShowCourseDatas; booked blocks are marked as not
                    // draggable.
                    TouchArea touchArea = new TouchArea();
                    touchArea.setPos(i);
                    touchArea.setL(startX);
                    touchArea.setT(startY);
                    touchArea.setR(startX + mPerTitleWidth);
                    touchArea.setB((int) ((float) startY + mHOurDividerHeight * times));
                    touchArea.setCanDrag(false);
                    touchAreaList.add(touchArea);
                }
            }
            // 计算数量
            int counts = 0;
            if (ViewUtils.isListEmpty(mCourseDayDatas)) {

            } else {
                counts = mCourseDayDatas.size();
            }
            // 快捷课程
            if (mQuickCourseDatas != null && mQuickCourseDatas.size() > 0) {
                for (int i = 0; i < mQuickCourseDatas.size(); i++) {
                    QuickCourseData course = mQuickCourseDatas.get(i);
                    int startX = getPaddingLeft() + mTitleWidth + mTopTitleMargin + DateUtils.getWeekdayIndex(course.getStart(), StorageUtils.isLocal(mContext, "habit")) * mPerTitleWidth + mLineWidth / 2;
                    int startY = getPaddingTop() + mLineWidth / 2 + getCourseStartYFromHours(DateUtils.getHourOfDay(course.getStart(), DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(course.getStart(), DateUtils.TimeUnit.SECONDS));
                    linePaint.setColor(mContext.getResources().getColor(R.color.course_pre_creat_color));
                    // 课程时长,单位小时
                    float time2 = ((float) (course.getEnd() - course.getStart())) / 60 / 60;
                    canvas.drawRect((float) startX, (float) startY, (float) startX + mPerTitleWidth - mLineWidth / 2, (float) startY + mHOurDividerHeight * time2 - mLineWidth / 2, linePaint);
                    //绘制快捷课程的学员名字
                    if (course.getEnd() - course.getStart() >= 30 * 60 && course != null && !TextUtils.isEmpty(course.getCustomerName())) {
                        canvas.drawText(PinyinUtils.truncate(course.getCustomerName(), 6), (float) startX, (float) startY + (mHOurDividerHeight * time2 - mHeight) / 2f + getBaseline(titlePaint), titlePaint);
                    }
                    TouchArea touchArea = new TouchArea();
                    touchArea.setPos(counts + i);
                    touchArea.setL(startX);
                    touchArea.setT(startY);
                    touchArea.setR(startX + mPerTitleWidth);
                    touchArea.setB((int) ((float) startY + mHOurDividerHeight * time2));
                    // Only draft areas are draggable, which is what getCourseByPos and the long
                    // press filter on.
                    touchArea.setCanDrag(true);
                    touchAreaList.add(touchArea);
                }
            }
        }

        // 是否处于拖拽状态
        if (mDragMode) {
            linePaint.setColor(Color.parseColor("#FFFF5619"));
            // 范围值
            if (dragX > getPaddingLeft() + mTitleWidth + mTopTitleMargin && dragX <= getWidth() - getPaddingRight() && dragY >= getPaddingTop() && dragY <= getHeight() - getPaddingBottom()) {
                // 起始位置
                int startX = mLineWidth / 2 + getPaddingLeft() + mTitleWidth + mTopTitleMargin + ((dragX - (getPaddingLeft() + mTitleWidth + mTopTitleMargin)) / mPerTitleWidth) * mPerTitleWidth;
                // Snaps to the row start by integer division; for example 130 px with 120 px rows
                // gives row 1 at 120 px.
                int startY = mLineWidth / 2 + ((dragY - getPaddingTop()) / mHOurDividerHeight) * mHOurDividerHeight;
                // 绘制图形
                canvas.drawRect(startX, startY, startX + mPerTitleWidth - mLineWidth / 2, startY + mHOurDividerHeight - mLineWidth / 2, linePaint);
            } else {
                // 超出范围时不再绘制时间线
                return;
            }
        }
        // Drawn last so the current-time marker sits on top of the blocks.
        drawTimeLine(canvas, mTopTitleMargin);
    }

    /**
     * 拖拽状态下解除掉
     */
    public void onDragOver() {
        // Clears the highlight; the next draw shows only the stored data.
        mDragMode = false;
        postInvalidate();
    }

    /**
     * 绘制时间线
     *
     * @param canvas
     * @param mTopTitleMargin
     */
    private void drawTimeLine(Canvas canvas, int mTopTitleMargin) {
        // The marker is drawn only when now falls within the seven days after the week start and
        // within the drawn hour range.
        long current = System.currentTimeMillis() / 1000;
        if (current > mStartTimestemp && current < (mStartTimestemp + 86400 * 7)) {
            if (DateUtils.getHourOfDay(current, DateUtils.TimeUnit.SECONDS) < mStartHour || DateUtils.getHourOfDay(current, DateUtils.TimeUnit.SECONDS) >= mEndHour) {
                return;
            }
            // Same column and row arithmetic as the course blocks, so the marker lines up with
            // them.
            int startX = getPaddingLeft() + mTitleWidth + mTopTitleMargin + DateUtils.getWeekdayIndex(current, StorageUtils.isLocal(mContext, "habit")) * mPerTitleWidth + mLineWidth / 2;
            int startY = getPaddingTop() + mLineWidth / 2 + getCourseStartYFromHours(DateUtils.getHourOfDay(current, DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(current, DateUtils.TimeUnit.SECONDS));

            //画三角形
            Path path = new Path();
            // A right-pointing triangle with its base 8 dp tall on the column edge and its tip 4
            // dp to the right.
            path.moveTo(startX + DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_WIDTH), startY);
            path.lineTo(startX, startY - DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT) / 2);
            path.lineTo(startX, startY + DensityUtils.dp2px(mContext, DEFAULT_TRIANGLE_HEIGHT) / 2);

            path.close(); // 使这些点构成封闭的多边形
            path.setFillType(Path.FillType.WINDING);
            canvas.drawPath(path, trianglePaint);

            // Leaves linePaint orange; the next onDraw restores the grid colour first.
            linePaint.setColor(Color.parseColor("#FFFF9343"));
            canvas.drawLine(startX, startY, startX + mPerTitleWidth, startY, linePaint);
        }
    }

    /**
     * 删除快捷课程
     *
     * @param course
     */
    public void deletePreviewCourse(QuickCourseData course) {
        // Matches drafts by start time only and removes just the first match, then notifies and
        // redraws.
        if (course == null || ViewUtils.isListEmpty(mQuickCourseDatas)) {
            return;
        }
        for (int i = 0; i < mQuickCourseDatas.size(); i++) {
            if (mQuickCourseDatas.get(i).getStart() == course.getStart()) {
                mQuickCourseDatas.remove(i);
                checkDataChanged();
                postInvalidate();
                break;
            }
        }
    }

    /**
     * 检查数据是是否需要发送请求
     */
    private void checkDataChanged() {
        // Reports true exactly when the draft list is non-null and non-empty.
        if (mListener != null) {
            mListener.onDataChanged(ViewUtils.isListEmpty(mQuickCourseDatas) ? false : true);
        }
    }


    /**
     * 生成开始的值
     *
     * @param hours   小时
     * @param minutes 分钟
     * @return 值
     */
    private int getCourseStartYFromHours(int hours, int minutes) {
        // Hours outside the axis map to the top. Example with 120 px rows: 9:30 gives 9 * 120 / 1
        // + 30 / 60 * 120 / 1 = 1140; with divider 2 it gives 540 + 30 = 570.
        if (hours < mStartHour || hours > mEndHour) {
            return 0;
        }
        return (int) ((hours - mStartHour) * mHOurDividerHeight / mHourDivider + (float) minutes / 60 * mHOurDividerHeight / mHourDivider);
    }

    /**
     * 拖动
     *
     * @param pullX
     * @param pullY
     */
    public void onDrag(int pullX, int pullY) {
        // Points on or beyond the view edges are ignored; over any existing block the highlight is
        // switched off instead of moved.
        if (pullX > 0 && pullY > 0 && pullX < getWidth() && pullY < getHeight()) {
            if (judgeLocationHasCourse(pullX, pullY)) {
                mDragMode = false;
            } else {
                mDragMode = true;
                dragX = pullX;
                dragY = pullY;
            }
            postInvalidate();
        }
    }

    /**
     * Callbacks through which the host learns of draft changes, finger release, long-press deletes
     * and course or rest creation.
     */
    public interface onDragCourseListener {

        /**
         * 事件变化了
         */
        public void onDataChanged(boolean hasPreview);

        /**
         * 松开监听
         */
        public void onDragRelease();

        /**
         * 松开拖拽删除
         */
        public void onDragDelCourse(QuickCourseData data, boolean de);

        /**
         * 创建课程
         */
        void onDragCourseMember(long select, long next, ContactEntity selectMember);

        /**
         * 创建员工休息
         */

        void onDragRest(long select, long next);
    }


    /**
     * 拖拽获取数据
     */
    public void getDayCourseData(int pullX, int pullY, QuickCourseData courseData) {
        // Drops a draft at the given point: a point over any block or outside the grid changes
        // nothing, otherwise the draft is snapped to a one-hour slot in the chosen column.
        mDragMode = false;
        int mTopTitleMargin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);

        if (judgeLocationHasCourse(pullX, pullY)) {
            postInvalidate();
            return;//判断是否存在课程,在存在的话 直接返回,不执行的行位
        }
        // The top bound also excludes the label height plus margin, so drops on the first strip of
        // the grid are ignored.
        if (pullX < getPaddingLeft() + mTitleWidth + mTopTitleMargin || pullY < getPaddingTop() + mTitleHeight + mTopTitleMargin || pullX > getWidth() - getPaddingRight() || pullY > getHeight() - getPaddingBottom()) {
            //判断的边界值,如果在边界里的才操作按照边界值进行操作
            return;
        } else {
            //计算X
            int chooseX = (pullX - getPaddingLeft() - mTitleWidth - mTopTitleMargin) / mPerTitleWidth;
            //计算Y
            int chooseY = (pullY - getPaddingTop()) / mHOurDividerHeight;
            // An existing draft is found by its old start time and moved in place; a new one is
            // stamped and added through addQuickCourseData, which also notifies the listener.
            if (!courseData.isNew()) {
                //判断不是新的,
                for (QuickCourseData quickCourseEntity : mQuickCourseDatas) {
                    if (quickCourseEntity.getStart() == courseData.getStart()) {
                        //找到了相同值,更新相同值
                        quickCourseEntity.setStart(mStartTimestemp + 86400L * chooseX + chooseY * 60 * 60);
                        quickCourseEntity.setEnd(mStartTimestemp + 86400L * chooseX + (chooseY + 1) * 60 * 60);
                        break;
                    }
                }
            } else {
                //新的数据
                courseData.setStart(mStartTimestemp + 86400L * chooseX + chooseY * 60 * 60);
                courseData.setEnd(mStartTimestemp + 86400L * chooseX + (chooseY + 1) * 60 * 60);
                addQuickCourseData(courseData);
            }
        }
        postInvalidate();
    }


    /**
     * @param x 获取位置是否有课程
     * @param y
     * @return
     */
    private boolean judgeLocationHasCourse(int x, int y) {

        // True when the point is inside any booked or draft area from the last draw.
        if (ViewUtils.isListEmpty(touchAreaList)) {
            return false;
        }
        for (TouchArea touchArea : touchAreaList) {
            if (judgeCourseHasSameTime(x, y, touchArea)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 是否存在快捷课程
     *
     * @return
     */
    public boolean hasPreviewCourse() {
        return !ViewUtils.isListEmpty(mQuickCourseDatas);
    }

    /**
     * 判断坐标是否在触摸区域内,区域为空时视为含有
     */
    private boolean judgeCourseHasSameTime(int x, int y, TouchArea touchArea) {
        // A null area counts as a hit.
        if (touchArea == null) {
            return true;
        }
        // Comparisons are strict, so a point exactly on an edge is outside the area.
        return x > touchArea.getL()
                && x < touchArea.getR()
                && y > touchArea.getT()
                && y < touchArea.getB();

    }

    /**
     * 通过坐标获取数据源
     *
     * @param pullX
     * @param pullY
     */
    public QuickCourseData getCourseByPos(int pullX, int pullY) {

        // Only draggable areas match; because draft areas follow the booked ones, subtracting the
        // booked count turns the area index into an index in mQuickCourseDatas.
        int mTopTitleMargin = DensityUtils.dp2px(mContext, DEFAULT_TITLE_LINE_DIVIDE);
        int mCourseCount = 0;
        if (ViewUtils.isListEmpty(mShowCourseDatas)) {
            mCourseCount = 0;
        } else {
            mCourseCount = mShowCourseDatas.size();
        }
        if (!ViewUtils.isListEmpty(touchAreaList)) {
            for (int i = 0; i < touchAreaList.size(); i++) {
                if (i >= touchAreaList.size()) {
                    return null;
                }
                if (pullX < touchAreaList.get(i).getR()
                        && touchAreaList.get(i).getL() < pullX
                        && pullY < touchAreaList.get(i).getB()
                        && touchAreaList.get(i).getT() < pullY
                        && touchAreaList.get(i).isCanDrag()) {
                    return mQuickCourseDatas.get(i - mCourseCount);
                }
            }
        }
        return null;
    }


    /**
     * Offset from the top of a box mTitleHeight tall to a baseline that centres the font's
     * top-to-bottom span. Example: height 20, top -22, bottom 6 give 10 + 14 - 6 = 18.
     */
    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return mTitleHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }


    /**
     * Clears paints, data, hit areas and context; onDraw and the hit tests read these fields, so
     * the view must not be drawn or touched after this.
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
     * Always returns false without calling super, so the view only observes the gesture and
     * reports it as not handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            // Each down records the point, bumps the counter, resets both flags and schedules a
            // long-press check.
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                mCounter++;
                isMoved = false;
                isReleased = false;
                // Raw screen coordinates decide which side the delete hint appears on.
                setDelDerection((int) ev.getRawX(), (int) ev.getRawY());
                postDelayed(mLongPressRunnable, DEFAULT_LONG_CLICK_TIME);
                break;
            case MotionEvent.ACTION_UP:
                // A finger lifted before the long-press time makes the pending run do nothing.
                isReleased = true;
                // Lets the host finish any drag it is running once the finger lifts.
                if (mListener != null) {
                    mListener.onDragRelease();
                }
                break;
            // A cancel leaves isReleased unset, so a pending long-press check still runs.
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move past the threshold sets the flag; it stays set until the
                // next down.
                if (!isMoved && (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
                    isMoved = true;
                }
                break;
        }
        return false;
    }
}
