/*
 * Scrolls a wide day timeline sideways inside this layout as the user drags. The timeline is the
 * child with id rv_main_course_day, looked up after inflation. onInterceptTouchEvent takes over a
 * gesture when a move is more horizontal than vertical, or when a down arrives while the Scroller
 * is still running. onTouchEvent then scrolls by each horizontal delta, clamped between zero and
 * the timeline's measured width minus the screen width. Both handlers write the shared last-touch
 * fields, so scrolling continues from the point where interception began. scrollToCurrentHours
 * jumps directly to an hour using the timeline's hour width.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;

public class MyCourseScrollView extends LinearLayout {

    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;
    private float mLastX;
    private float mLastY;
    private float mLastInterceptX;
    private float mLastInterceptY;
    /**
     * Becomes true once a horizontal drag in onTouchEvent passes touch slop; after that every
     * horizontal move scrolls without rechecking slop. Every down resets it.
     */
    private boolean mIsControlled;

    /**
     * Touch scrolling and scrollToCurrentHours read this child's width and hour metrics, so the
     * inflated layout must contain a MyDayCourseView with that id.
     */
    private MyDayCourseView mCourseView;

    private int mHeight;

    /**
     * Replaced with this view's own measured width on every onMeasure; computeScroll compares
     * Scroller positions against it.
     */
    private int mWidth;

    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private boolean mIsSticky;

    public MyCourseScrollView(Context context) {
        this(context, null);
    }

    public MyCourseScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCourseScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read from the platform ViewConfiguration so the values scale with screen density; the
        // slop is how far a drag must travel before onTouchEvent starts scrolling.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCourseView = (MyDayCourseView) findViewById(R.id.rv_main_course_day);
        // Keeps the larger of the stored value and the child's current width; onMeasure later
        // overwrites mWidth with this layout's measured width.
        mWidth = mWidth > mCourseView.getWidth() ? mWidth : mCourseView.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercpet = false;
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsControlled = false;
                // Stopping a running animation and intercepting at once lets the finger take over
                // from the fling instead of passing the down to a child.
                if (!mScroller.isFinished()) {//当前处于滚动状态
                    mScroller.abortAnimation();
                    isIntercpet = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (x - mLastInterceptX);
                int deltaY = (int) (y - mLastInterceptY);
                // Only the direction is compared here, with no slop; when the horizontal and
                // vertical deltas are equal, the children keep the event.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {//水平滑动
                    isIntercpet = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Both coordinate pairs are updated on every intercepted event, so the first delta
        // onTouchEvent sees is measured from the event where interception happened.
        mLastInterceptX = x;
        mLastInterceptY = y;
        mLastX = x;
        mLastY = y;
        return isIntercpet;//默认false,需要拦截则返回true
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsControlled = false;
                if (!mScroller.isFinished()) {//当前处于滚动状态
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The right limit is the timeline width minus the full screen width, which assumes
                // the visible area spans the screen.
                int screenWidth = DensityUtils.getScreenWidth(getContext());
                // Until the drag passes touch slop the delta is measured from the down point,
                // then from the previous event.
                int deltaX = (int) (x - mLastX);
                int deltaY = (int) (y - mLastY);
                // Example with a slop of 16 px: a 10 px move right with 3 px vertical does not
                // scroll and keeps mLastX, and a later move 20 px from the down point passes.
                if (Math.abs(deltaX) > Math.abs(deltaY) && (mIsControlled || Math.abs(deltaX) > mTouchSlop)) {//水平滑动
                    mIsControlled = true;
                    // Left edge: with scrollX 30 and deltaX 50, 30 - 50 < 0, so scrollBy(-30)
                    // stops exactly at 0 instead of overshooting.
                    if (deltaX > 0 && getScrollX() >= 0 && getScrollX() - deltaX < 0)
                        scrollBy(-getScrollX(), 0);
                    else if ((deltaX < 0 && getScrollX() <= mCourseView.getViewWidth() - screenWidth && getScrollX() - deltaX > mCourseView.getViewWidth() - screenWidth)) {//右边界
                        scrollBy(mCourseView.getViewWidth() - screenWidth - getScrollX(), 0);
                    } else
                        scrollBy(-deltaX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        if (action != MotionEvent.ACTION_MOVE || mIsControlled) {
            mLastX = x;
            mLastY = y;
        }
        // Returns true for every action, so this view keeps the rest of the gesture once it
        // receives the down.
        return true;
    }

    @Override
    public void computeScroll() {
        // Called during each draw; while the Scroller still has an offset, this jumps to it and
        // posts another invalidate to request the next frame.
        if (mScroller.computeScrollOffset()) {
            if (mScroller.getCurrX() > 0 || mScroller.getCurrX() < mWidth)
                scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            else return;
            postInvalidate();
        }
    }

    /**
     * scroll
     */
    private void smoothScrollBy(int dx, int dy) {
        // Animates horizontally over 300 ms from the current scrollX; computeScroll applies each
        // step.
        mScroller.startScroll(getScrollX(), 0, dx, 0, 300);
        invalidate();
    }

    /**
     * 滚动到当前的时间点
     */
    public void scrollToCurrentHours(int currentHour) {
        // Hours outside the timeline's start and end range leave the scroll position unchanged.
        if (currentHour < mCourseView.getStartHour() || currentHour > mCourseView.getEndHour())
            return;
        // Example: start hour 0 and 144 px per hour put hour 9 at 1296; with a 3600 px timeline
        // and a 1080 px screen the limit is 2520, so hour 20 (2880) clamps to 2520.
        int scrollX=(currentHour - mCourseView.getStartHour()) * mCourseView.getHOurDividerWidth()>mCourseView.getViewWidth()-DensityUtils.getScreenWidth(getContext())? mCourseView.getViewWidth()-DensityUtils.getScreenWidth(getContext()):(currentHour - mCourseView.getStartHour()) * mCourseView.getHOurDividerWidth();
        scrollTo(scrollX,0);
    }
}
