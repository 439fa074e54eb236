/*
 * Draws a one-day course timeline and turns taps on it into listener calls. The drawing has a
 * bottom line and one tick with an "HH:00" label per hour, from mStartHour to mEndHour inclusive.
 * Each course gets a colored circle with a one-character label and a rounded bar whose length is
 * proportional to its duration. setmCourseDayDatas sorts the courses by start time, and each
 * onDraw rebuilds touchAreaList with every course's horizontal span and its index in that sorted
 * list. On finger up, onTouchEvent hit-tests those spans: a hit reports the course, and a miss
 * reports the hour slot under the finger as a request to create a course.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.mvp.ui.view.viewBean.TouchArea;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class MyDayCourseView extends View {

    private Context mContext;

    private Paint linePaint;
    private Paint titlePaint;
    private Paint trianglePaint;

    private Paint shapePaint;

    private int mLineColor;
    /**
     * Thickness in pixels of each course bar; it also sets the bar's corner radius.
     */
    private int mShapeWidth;
    private int mLineWidth;
    private int mTitleSize;
    private int mTitleColor;
    private int mCircleRadius ;
    private Random mRandom;

    /**
     * Height of the measured "12:00" text; used to place label baselines and to compute the view's
     * measured height.
     */
    private int mTitleHeight;

    private int mStartHour;
    private int mEndHour;
    /**
     * Pixel width of one hour; every horizontal position, bar length and tap-to-hour conversion
     * derives from it.
     */
    private int mHOurDividerWidth;

    private int mHourDividerHeight;
    /**
     * Width of the measured "12:00" text; used to center each hour label on its tick.
     */
    private int mTitleWidth;


    /**
     * onDayCourseClick receives true for courses of type 530 or 531. onCreateCourse receives an
     * hour index and the following index, both computed from the tap's x.
     */
    public static interface onDayCourseItemClickListener {
        void onDayCourseClick(boolean isReast,CourseEntity data);
        void onCreateCourse(int startHour,int endOffset);
    }
    private onDayCourseItemClickListener mListener;

    public void setmListener(onDayCourseItemClickListener mListener) {
        this.mListener = mListener;
    }

    private int[] shapeColors={Color.parseColor("#4CDEA0"),Color.parseColor("#FFC13B"),Color.parseColor("#5A9DF8")};
    /**
     * Filled only by onDraw, in drawing order; each entry's pos indexes into mCourseDayDatas.
     */
    private  List<TouchArea> touchAreaList=new ArrayList<>();
    /**
     * Sorts the given list in place by start time. Touch areas store positions into this same
     * list, so drawing order and lookup must agree. A null or empty list is stored without sorting,
     * its old tap areas are dropped and the view is redrawn.
     */
    public void setmCourseDayDatas(List<CourseEntity> mCourseDayDatas) {
        this.mCourseDayDatas = mCourseDayDatas;
        if(mCourseDayDatas==null||mCourseDayDatas.size()<=0) {
            if(touchAreaList!=null) touchAreaList.clear();
            postInvalidate();
            return;
        }
        // Courses are drawn in this order, so a later-starting course paints over an earlier one
        // where they overlap.
        Collections.sort(mCourseDayDatas, new Comparator<CourseEntity>() {//按照开始时间的升序排序
            @Override
            public int compare(CourseEntity o1, CourseEntity o2) {
                return (int)(o1.getStart()-o2.getStart());
            }
        });
        postInvalidate();
    }
    /**
     * Holds the caller's list object itself, so changes the caller makes later show up on the next
     * draw and can shift the positions stored in touchAreaList.
     */
    private List<CourseEntity> mCourseDayDatas;

    public  static final int DEFAULT_LINE_COLOR= Color.parseColor("#D8E4FF");


    /**
     * A diameter in dp; the constructor halves it to get the circle radius.
     */
    public static final int DEFAULT_CIRCLE_WIDTH=20;


    public static final int DEFAULT_COURSE_RECT_HEIGHT=6;

    public static final int DEFAULT_LINE_WIDTH=1;
    public static final int DEFAULT_TITLE_SIZE=12;


    public static final int DEFAULT_TRIANGLE_WIDTH=8;
    public static final int DEFAULT_TRIANGLE_HEIGHT=4;


    public static final int DEFAULT_TITLE_COLOR=Color.parseColor("#394684");

    /**
     * 每小时的长度
     */
    public static final int DEFAULT_HOUR_DIVIDER_WIDTH=48;

    /**
     * Height in dp of each hour tick; course circles are centered halfway down it.
     */
    public static final int DEFAULT_LINE_HEIGHT =46;

    public static final int DEFAULT_TITLE_LINE_DIVIDE =12;

    public static final int DEFAULT_DAY_TOP_MARGIN =5;

    public static final int DEFAULT_DAY_BOTTOM_MARGIN =24;

    private int mOffSet;

    public MyDayCourseView(Context context) {
        this(context,null);
    }

    public MyDayCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyDayCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        // dp and sp defaults are converted to pixels first, so any attribute found below overrides
        // them.
        mOffSet =DensityUtils.dip2px(mContext,2);
        mLineColor=DEFAULT_LINE_COLOR;
        mShapeWidth=DensityUtils.dip2px(mContext,DEFAULT_COURSE_RECT_HEIGHT);
        mLineWidth=DensityUtils.dip2px(mContext,DEFAULT_LINE_WIDTH);
        mTitleSize=DensityUtils.sp2px(mContext,DEFAULT_TITLE_SIZE);
        mTitleColor=DEFAULT_TITLE_COLOR;
        mHOurDividerWidth=DensityUtils.dip2px(mContext,DEFAULT_HOUR_DIVIDER_WIDTH);
        mCircleRadius=DensityUtils.dip2px(mContext,DEFAULT_CIRCLE_WIDTH)/2;
        mHourDividerHeight=DensityUtils.dip2px(mContext,DEFAULT_LINE_HEIGHT);
        // Reads four attributes by their index in the MyDayCourseView styleable: line color, bar
        // thickness, title color and title size. Any attribute that is absent keeps its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyDayCourseView);
        if (ta != null) {
            if (ta.hasValue(0))
                mLineColor = ta.getColor(0, DEFAULT_LINE_COLOR);
            if (ta.hasValue(1))
                mShapeWidth=ta.getDimensionPixelSize(1,mShapeWidth);
            if (ta.hasValue(2))
                mTitleColor = ta.getColor(2, DEFAULT_TITLE_COLOR);
            if (ta.hasValue(3))
                mTitleSize=ta.getDimensionPixelSize(3,mTitleSize);
            ta.recycle();
        }
        // Must run after the attributes are read, because the paints take the colors and sizes at
        // this point.
        init();
    }

    private void init() {
        linePaint=new Paint();
        linePaint.setColor(mLineColor);
        linePaint.setStrokeWidth(mLineWidth);
        linePaint.setAntiAlias(true);

        titlePaint=new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(mTitleColor);
        titlePaint.setTextSize(mTitleSize);

        trianglePaint=new Paint();
        trianglePaint.setColor(Color.parseColor("#FFFF9343"));
        trianglePaint.setStrokeWidth(mLineWidth);
        trianglePaint.setAntiAlias(true);

        shapePaint=new Paint();
        shapePaint.setAntiAlias(true);
        mRandom=new Random();


        Rect rect=new Rect();
        titlePaint.getTextBounds("12:00",0,"12:00".length(),rect);
        mTitleWidth=rect.width();
        mTitleHeight=rect.height();

        // A full day from 0 to 24 gives 25 ticks and labels.
        mStartHour=0;
        mEndHour=24;
        initShapeData();

    }

    private void initShapeData() {
        // Starts with an empty list so onDraw has a list to check before any data is set.
        mCourseDayDatas = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs. Width is one hour width per tick, for example 25 × 144 px =
        // 3600 px at 3× density. Height is the label height plus a 12 dp gap, the tick height and
        // the line width.
        setMeasuredDimension((mEndHour - mStartHour+1) * mHOurDividerWidth, mTitleHeight+DensityUtils.dip2px(mContext,12)+mHourDividerHeight+mLineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared first so taps only match courses from the latest draw.
        touchAreaList.clear();
        // Colors are reset on every draw because course drawing switches the title paint to white
        // and the line paint to orange.
        titlePaint.setColor(mTitleColor);
        linePaint.setColor(mLineColor);
        canvas.drawLine(getPaddingLeft(), getHeight()-getPaddingBottom()-mLineWidth,getWidth()-getPaddingRight(),getHeight()-getPaddingBottom(), linePaint);
        int dividerCount=mEndHour-mStartHour+1;
        // Ticks start half an hour-width in, so the tick for hour h sits at baseX + h × hour width
        // + left padding.
        int baseX=mHOurDividerWidth/2;
        for (int i=0;i<dividerCount;i++){
            canvas.drawLine(baseX+mHOurDividerWidth*i+getPaddingLeft()-mLineWidth/2,getHeight()-getPaddingBottom()-mHourDividerHeight,baseX+mHOurDividerWidth*i+getPaddingLeft()+mLineWidth/2,getHeight()-getPaddingBottom(), linePaint);
            // Hours below 10 get a leading zero, so 9 becomes "09:00".
            canvas.drawText((mStartHour+i>=10?"":"0")+(mStartHour+i)+":00",baseX+mHOurDividerWidth*i+getPaddingLeft()-mTitleWidth/2,getBaseline(titlePaint)+getPaddingTop(),titlePaint);
        }
        // With no courses only the grid is drawn and touchAreaList stays empty, so every tap
        // becomes a create-course request.
        if(ViewUtils.isListEmpty(mCourseDayDatas)) return;

        if(mCourseDayDatas!=null&&mCourseDayDatas.size()>0){
            for (int i=0;i<mCourseDayDatas.size();i++){
                int center_x;
                CourseEntity itemData = mCourseDayDatas.get(i);
                // Start times are in seconds. Example: a 09:30 start with 144 px per hour gives 72
                // + 1296 + 72 = 1440.
                center_x = baseX+getCourseStartXFromHours(DateUtils.getHourOfDay(itemData.getStart(), DateUtils.TimeUnit.SECONDS), DateUtils.getMinuteOfHour(itemData.getStart(), DateUtils.TimeUnit.SECONDS));
                int center_y=getHeight()-getPaddingBottom()-mHourDividerHeight/2;
                // Types 530 and 531 take the rest color; all other courses take the color for
                // their status.
                if(itemData.getType()==530||itemData.getType()==531){
                    shapePaint.setColor(mContext.getResources().getColor(R.color.course_status_rest));
                }else {
                    shapePaint.setColor(mContext.getResources().getColor(ThemeColors.getCourseStatusColor(itemData.getStatus())));
                }
                canvas.drawCircle(center_x, center_y, mCircleRadius,shapePaint);
                // Duration in hours from seconds: 5400 s gives 1.5, so the bar runs 1.5 hour
                // widths to the right of the circle center.
                float dur=(itemData.getEnd()-itemData.getStart())/60f/60f;
                canvas.drawRoundRect(center_x, center_y-mShapeWidth/2, center_x + mHOurDividerWidth*dur, center_y+mShapeWidth/2, mShapeWidth/2, mShapeWidth/2, shapePaint);
                Rect rect=new Rect();
                String s="陈";
                // The label is the first character of the customer name, or a fixed one-character
                // fallback when the name is empty.
                if(!TextUtils.isEmpty(itemData.getCustomerName()))
                    s=itemData.getCustomerName().toString().charAt(0)+"";
                titlePaint.getTextBounds(s,0,s.length(),rect);
                titlePaint.setColor(Color.WHITE);
                canvas.drawText(s,center_x-rect.width()/2,center_y-rect.height()/2+getBaseline(titlePaint),titlePaint);
                // The current time in seconds, compared with start and end using strict bounds, so
                // a course is only marked while it is in progress.
                long nowSecond = System.currentTimeMillis()/1000;
                if(nowSecond>itemData.getStart()&&nowSecond<itemData.getEnd()){//标记正在进行的课程
                    Path path=new Path();
                    // An 8 dp wide, 4 dp tall triangle pointing down from the top of the tick,
                    // followed by orange lines above and below the circle.
                    path.moveTo(center_x -DensityUtils.dip2px(mContext,8)/2,getHeight()-getPaddingBottom()-mHourDividerHeight);
                    path.lineTo(center_x +DensityUtils.dip2px(mContext,8)/2,getHeight()-getPaddingBottom()-mHourDividerHeight);
                    path.lineTo(center_x,getHeight()-getPaddingBottom()-mHourDividerHeight+DensityUtils.dip2px(mContext,4));
                    path.close();
                    path.setFillType(Path.FillType.WINDING);
                    canvas.drawPath(path,trianglePaint);
                    linePaint.setColor(Color.parseColor("#FFFF9343"));
                    canvas.drawLine(center_x,getHeight()-getPaddingBottom()-mHourDividerHeight+DensityUtils.dip2px(mContext,4),center_x,center_y-mCircleRadius, linePaint);
                    canvas.drawLine(center_x,center_y+mCircleRadius,center_x,getHeight()-DensityUtils.dip2px(mContext,1), linePaint);
                }
                // The tap span runs from the circle's left edge to the bar's end minus the radius;
                // pos is this course's index in the sorted list.
                TouchArea area=new TouchArea();
                area.setPos(i);
                area.setL(center_x-mCircleRadius);
                area.setT(center_y-mCircleRadius);
                area.setR((int)(center_x+mHOurDividerWidth*dur-mCircleRadius));
                area.setB(center_y+mCircleRadius);
                touchAreaList.add(area);
            }
        }
    }

    private int getCourseStartXFromHours(int hours,int minuts){
        // Hours outside the range return 0, which puts the course at the first tick. Minutes add a
        // fraction, so 30 minutes adds half an hour width.
        if(hours<mStartHour||hours>mEndHour) return 0;
        return  (int) (mHOurDividerWidth*(hours-mStartHour)+mHOurDividerWidth*(minuts/60f));
    }

    public int getStartHour() {
        return mStartHour;
    }

    public int getEndHour() {
        return mEndHour;
    }

    /**
     * The scroll container uses this measured width to clamp its right edge.
     */
    public int getViewWidth() {
        return getMeasuredWidth();
    }

    public int getHOurDividerWidth() {
        return mHOurDividerWidth;
    }

    /**
     * 获取baseline
     */
    public  float getBaseline(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Places text so it is vertically centered within mTitleHeight: half the title height,
        // plus half the font's full height, minus its bottom extent.
        return mTitleHeight/2+(fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on. Returning true for every action keeps the gesture here so
        // the up arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getX();
            event.getY();
            boolean flag = false;
            for (int i = 0; i < touchAreaList.size(); i++) {
                // The hit test uses x only, with strict bounds; when spans overlap, the
                // earliest-starting course wins.
                if(eventX<touchAreaList.get(i).getR()&&touchAreaList.get(i).getL()<eventX){
                    CourseEntity data = mCourseDayDatas.get(touchAreaList.get(i).getPos());
                    if(data.getType()==530||data.getType()==531){
                        flag=true;
                    }else {
                        flag=false;
                    }
                    if(mListener!=null){
                        mListener.onDayCourseClick(flag,data);
                    }
                    return true;
                }
            }
            // Example with 144 px per hour: x = 400 gives (400 - 72) / 144 = 2, so slot 2 to 3.
            // Integer division rounds toward zero, so x = 10 gives slot 0 as well.
            int start=(eventX-mHOurDividerWidth/2)/mHOurDividerWidth;
            int end=(eventX-mHOurDividerWidth/2)/mHOurDividerWidth+1;
            if(mListener!=null) mListener.onCreateCourse(start,end);
        }
        return true;
    }

    /**
     * Call only once the view will no longer be drawn or touched, because onDraw and onTouchEvent
     * use these fields without null checks.
     */
    public void onDestroy(){
        linePaint=null;
        shapePaint=null;
        titlePaint=null;
        mCourseDayDatas=null;
        touchAreaList=null;
        mContext=null;
    }
}
