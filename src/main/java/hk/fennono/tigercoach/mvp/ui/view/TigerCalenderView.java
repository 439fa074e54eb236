/*
 * Draws a month calendar grid and lets the user tap days to select or unselect them. It shows a
 * row of weekday titles and then one cell per day, placed by the weekday of the 1st. Each day is
 * drawn with one of three looks: a filled circle when selected, a ring for today, or text tinted
 * with the normal background colour when the day is disabled. Callers load a month with
 * setMonthDatas and read the result back with getSelectDate. onDraw rebuilds touchAreaList, and
 * onTouchEvent depends on that list, so a tap acts only on cells from the latest draw.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.dto.CalenderDto;
import hk.fennono.tigercoach.mvp.ui.view.viewBean.TouchArea;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TigerCalenderView extends View {

    private Context mContext;
    /**
     * Weekday labels; onDraw replaces this array on each draw, using the same "habit" flag that
     * places the 1st, so titles and columns stay aligned.
     */
    private String[] mHorTitles = new String[7];
    private Paint mTextPaint;
    private Paint mBgPaint;
    /**
     * Selected days, matched only by day-of-month number; rebuilt by setMonthDatas and changed by
     * taps.
     */
    private List<CalenderDto> mSelectDatas;
    private int mNormalTextColor;//普通的文字颜色
    private int mNormalBgColor;//普通的背景色
    private int mSelectTextColor;//选中的文字颜色
    private int mSelectBgColor;//选中的背景颜色
    /**
     * Space added on each side of the widest label to get the cell size mPerdaySize.
     */
    private int mPerDayPadding;
    /**
     * Gap between cells, both across and down; 8 gaps frame the 7 columns.
     */
    private int mDividerWidth;
    /**
     * Extra vertical space between the weekday title row and the first date row.
     */
    private int mTitleDateDivider;
    /**
     * One entry per day of the month, in day order, so index currDay - 1 finds a day's entry in
     * onTouchEvent.
     */
    private List<TouchArea> touchAreaList = new ArrayList<>();
    private int mDateHeight;
    private Rect mDayRect;
    private int mDateWidth;
    private int mPerdaySize;
    /**
     * Month being shown, in seconds; it is multiplied by 1000 wherever a millisecond value is
     * needed.
     */
    private long mTimeStemp;
    /**
     * Day-start timestamps, in seconds, that cannot be picked; each must equal the month start
     * plus whole days exactly.
     */
    private List<Long> mDisableTimes;

    public List<Long> getmDisableTimes() {
        return mDisableTimes;
    }

    public TigerCalenderView(Context context) {
        this(context, null);
    }

    public TigerCalenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TigerCalenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPerDayPadding = DensityUtils.dp2px(mContext, 6);
        mDividerWidth = DensityUtils.dp2px(mContext, 37);
        mTitleDateDivider = DensityUtils.dp2px(mContext, 20);

        // The styleable is read by index: 1 normal background, 2 normal text, 3 selected
        // background, 4 selected text, 0 gap width, 5 title-to-date gap. A colour left unset keeps
        // the int default 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TigerCalenderView);
        if (a != null) {
            if (a.hasValue(1)) {
                mNormalBgColor = a.getColor(1, Color.parseColor("#0B1856"));
            }
            if (a.hasValue(3)) {
                mSelectBgColor = a.getColor(3, Color.parseColor("#0B1856"));
            }
            if (a.hasValue(2)) {
                mNormalTextColor = a.getColor(2, Color.parseColor("#0B1856"));
            }
            if (a.hasValue(4)) {
                mSelectTextColor = a.getColor(4, Color.parseColor("#0B1856"));
            }
            if (a.hasValue(0)) {
                mDividerWidth = (int) a.getDimension(0, 60);
            }
            if (a.hasValue(5)) {
                mTitleDateDivider = (int) a.getDimension(5, 20);
            }
            a.recycle();
        }
        // init runs after the attributes are read, so the background paint picks up the selected
        // background colour from the layout.
        init();
    }

    /**
     * Loads a month together with its preselected days; each CalenderDto is copied, so later edits
     * to the caller's list do not change the selection.
     */
    public void setMonthDatas(long timeStemp, List<Long> disableTimes, List<CalenderDto> days) {
        mTimeStemp = timeStemp;
        mDisableTimes = disableTimes;
        if (touchAreaList != null) {
            touchAreaList.clear();
        } else {
            touchAreaList = new ArrayList<>();
        }
        mSelectDatas = new ArrayList<>();
        if (!ViewUtils.isListEmpty(days)) {
            for (CalenderDto data : days) {
                mSelectDatas.add(new CalenderDto(data.getmDayStartTimestemp(), data.getDay()));
            }
        }
        postInvalidate();
    }

    /**
     * Same as the other overload, but starts the month with nothing selected.
     */
    public void setMonthDatas(long timeStemp, List<Long> disableTimes) {
        mTimeStemp = timeStemp;
        mDisableTimes = disableTimes;
        if (touchAreaList != null) {
            touchAreaList.clear();
        } else {
            touchAreaList = new ArrayList<>();
        }

        mSelectDatas = new ArrayList<>();
        postInvalidate();
    }

    private void init() {
        mSelectDatas = new ArrayList<>();
        mDisableTimes = new ArrayList<>();
        mTimeStemp = System.currentTimeMillis() / 1000;
        //设置选中的画笔
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mSelectBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DensityUtils.sp2px(mContext, 14));
        mTextPaint.setColor(mNormalTextColor);
        Rect num = new Rect();
        mTextPaint.getTextBounds("30", 0, "30".length(), num);
        mDateHeight = num.height();
        mDateWidth = num.width();
        // Must come after mTextPaint is created; otherwise mDayRect stays empty and the cell size
        // ignores the title width.
        setTitleSize();
        // Cell size is the largest side of the "30" and "日" text bounds, plus padding on both
        // sides, so every label fits in a square cell.
        mPerdaySize = Math.max(Math.max(mDateHeight, mDateWidth), Math.max(mDayRect.height(), mDayRect.width())) + mPerDayPadding * 2;
    }

    private void setTitleSize() {
        if (mDayRect == null) {
            mDayRect = new Rect();
        }
        if (mTextPaint != null) {
            mTextPaint.getTextBounds("日", 0, "日".length(), mDayRect);
        }
    }

    /**
     * Checks a day against the disabled list. For example, day 3 maps to month start + 2 × 86400
     * seconds, and contains() needs that exact value.
     */
    private boolean theDatIsEnable(int day) {
        if (ViewUtils.isListEmpty(mDisableTimes)) {
            return true;
        }
        long dayTs = DateUtils.getMonthStartSeconds(Long.valueOf(mTimeStemp * 1000)) + ((day - 1) * (60 * 60 * 24));

        if (mDisableTimes.contains(dayTs)) {
            return false;
        }

        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Seven cells plus eight gaps, one before each column and one after the last.
        int width = mPerdaySize * 7 + mDividerWidth * 8+getPaddingLeft()+getPaddingRight();
        int line = getDateLine(mTimeStemp);

        // Height is fixed at one title row plus six date rows with five gaps, so any month fits
        // whatever weekday it starts on.
        int height = getPaddingTop()+getPaddingBottom()+mTitleDateDivider + mPerdaySize + mPerdaySize * 6 + mDividerWidth * 5;

        setMeasuredDimension(width, height);
    }

    private int getDateLine(long timeStemp) {
        int maxDate = DateUtils.getMonthDays(timeStemp);
        int startPos = DateUtils.getMonthStartWeek(timeStemp, getHabit());
        return (maxDate - startPos + 1) / 7 + 1;
    }

    private boolean getHabit() {
        return StorageUtils.isLocal(mContext, "habit");
    }

    /**
     * 0 gives a filled selected circle, 1 a 1dp ring in the selected colour for today, and any
     * other value the normal background fill.
     */
    private void setFillPaint(int type) {
        if (type == 0) {
            mBgPaint.setColor(mSelectBgColor);
            mBgPaint.setStyle(Paint.Style.FILL);
        } else if (type == 1) {
            mBgPaint.setColor(mSelectBgColor);
            mBgPaint.setStyle(Paint.Style.STROKE);
            mBgPaint.setStrokeWidth(DensityUtils.dp2px(mContext, 1));
        } else {
            mBgPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setColor(mNormalBgColor);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setPaint(0);
        int maxDate = DateUtils.getMonthDays(mTimeStemp);//获取当前月有多少天
        int startPos = DateUtils.getMonthStartWeek(mTimeStemp, getHabit());//获取当前月1号是星期几
        mHorTitles = DateUtils.getWeekTitles(getHabit());//横向是哪些时间  周日~周六
        int currentDay = DateUtils.getDayOfMonth(System.currentTimeMillis());//当前是几号

        //画周的标题
        for (int j = 0; j < mHorTitles.length; j++) {
            // The title is centred using the "日" width, since the titles are measured as single
            // characters.
            canvas.drawText(mHorTitles[j],
                    getPaddingLeft()+mDividerWidth + (mDividerWidth + mPerdaySize) * j + (mPerdaySize - mDayRect.width()) / 2,
                    getPaddingTop()+mPerdaySize / 2 + getBaseline(mTextPaint), mTextPaint);
        }

        //画日期
        touchAreaList.clear();
        // Day i+1 lands at slot i + startPos. With startPos 3, day 1 sits at column 3 of row 0,
        // and day 5 is slot 7, which is column 0 of row 1.
        for (int i = 0; i < maxDate; i++) {
            Rect num = new Rect();
            mTextPaint.getTextBounds(String.valueOf(i + 1), 0, String.valueOf(i + 1).length(), num);
            //实际坐标
            int currX = getPaddingLeft()+mDividerWidth + (i + startPos) % 7 * (mDividerWidth + mPerdaySize);
            int currY = getPaddingTop()+mTitleDateDivider + mPerdaySize + ((i + startPos) / 7) * (mDividerWidth + mPerdaySize);
            // The text colour is reset for each day, because the selected and disabled branches
            // below change the shared paint.
            mTextPaint.setColor(mNormalTextColor);
            boolean canDrag = true;//能不能编辑
            if (isContainDay(i + 1) != -1) {
                //选中的
                setPaint(1);
                setFillPaint(0);
                canvas.drawCircle(currX + mPerdaySize / 2, currY + mPerdaySize / 2, mPerdaySize / 2, mBgPaint);
            } else if (!theDatIsEnable(i + 1)) {
                //不可用的
                canDrag = false;
                setFillPaint(2);
                // A disabled day's text takes the normal background colour.
                setPaint(2);
            } else if (currentDay == i + 1) {
                //是否是 当前月 并且 判断是不是这一天
                if (DateUtils.isSameMonth(mTimeStemp * 1000, System.currentTimeMillis())) {
                    setFillPaint(1);
                    canvas.drawCircle(currX + mPerdaySize / 2, currY + mPerdaySize / 2, mPerdaySize / 2, mBgPaint);
                }
            }
            // Text is centred from its own bounds, so one-digit and two-digit days both sit in the
            // middle of the cell.
            canvas.drawText(String.valueOf(i + 1), currX + (mPerdaySize - num.width()) / 2, currY + (mPerdaySize - num.height()) / 2 + getBaseline(mTextPaint), mTextPaint);

            //计算触摸区域
            TouchArea touchArea = new TouchArea();
            touchArea.setPos(i);
            touchArea.setL(currX + mDividerWidth / 2);
            touchArea.setT(currY - mDividerWidth / 2);
            touchArea.setR(currX + mDividerWidth * 3 / 2 + mPerdaySize);
            touchArea.setB(currY + mPerdaySize + mDividerWidth / 2);
            touchArea.setCanDrag(canDrag);
            touchAreaList.add(touchArea);
        }

    }

    //用来判断 选中的列表中是否有当前日期
    private int isContainDay(int day) {
        // Returns the index of the first selected entry with this day number, or -1 when there is
        // none.
        if (ViewUtils.isListEmpty(mSelectDatas)) {
            return -1;
        }
        for (int i = 0; i < mSelectDatas.size(); i++) {
            if (mSelectDatas.get(i).getDay() == day) {
                return i;
            }
        }
        return -1;
    }

    public List<CalenderDto> getSelectDate() {
        return mSelectDatas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取到点,并且设置到点击的区域所在的格子
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Taps above the band that starts half a gap over the first date row are ignored;
            // these are the title area and top padding.
            if (y < mTitleDateDivider + mPerdaySize + getPaddingTop() - mDividerWidth / 2 || y > getHeight()-getPaddingBottom()) {
                return true;
            }
            if (x < getPaddingLeft() || x > getWidth()-getPaddingRight()) {
                return true;
            }

            // Shifting up by half a gap gives each row a band that begins half a gap above its
            // cells, so dividing by cell + gap gives the row.
            int oy = y - getPaddingTop() - mTitleDateDivider - mPerdaySize + mDividerWidth / 2;
            int dayY = oy / (mPerdaySize + mDividerWidth);

            int ox = x - getPaddingLeft() - mDividerWidth / 2;
            // Clamped to 6 so a tap in the rightmost gap still maps to the last column.
            int dayX = Math.min(ox / (mPerdaySize + mDividerWidth), 6);

            // Reverses the layout in onDraw. With startPos 3, row 1 column 0 gives 7 + 0 - 3 + 1 =
            // day 5; a value outside 1 to month length means a blank slot.
            int currDay = dayY * 7 + dayX - DateUtils.getMonthStartWeek(mTimeStemp, StorageUtils.isLocal(mContext, "habit")) + 1;
            System.out.println("点击了" + (currDay) + "号-----" + dayY + "----" + dayX);

            if (currDay < 1 || currDay > DateUtils.getMonthDays(mTimeStemp)) {
                return true;
            }
            //判断这一天是否可以点选
            if (touchAreaList.get(currDay - 1).isCanDrag()) {
                if (isContainDay(currDay) != -1) {
                    mSelectDatas.remove(isContainDay(currDay));
                } else {
                    // The day's start, counted from the month start as theDatIsEnable does.
                    mSelectDatas.add(new CalenderDto(DateUtils.getMonthStartSeconds(mTimeStemp * 1000) + ((currDay - 1) * (60 * 60 * 24)), currDay));
                }
                postInvalidate();
            }


        }
        return true;
    }

    //type  0 普通的文字颜色 1 选中的文字颜色 其他 普通的背景色
    private void setPaint(int type) {
        if (type == 0) {
            mTextPaint.setColor(mNormalTextColor);
        } else if (type == 1) {
            mTextPaint.setColor(mSelectTextColor);
        } else {
            mTextPaint.setColor(mNormalBgColor);
        }
    }

    public float getBaseline(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Gives a vertical offset for drawText. It is half the "30" height, plus half the font's
        // line height, minus its descent, and is added to a cell's centre.
        return mDateHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }
}
