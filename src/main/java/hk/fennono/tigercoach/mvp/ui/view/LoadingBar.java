/*
 * Simulates page-load progress as a thin bar. startLoading shows the bar and animates from 0 to a
 * random stop value of 68 to 87 over 800 to 1199 ms. dismiss then runs a second 200 to 399 ms
 * animation from that stop value toward 100 and hides the bar. If dismiss arrives while the first
 * animation is still running, it only sets isProgressLoing, and the first animation's final frame
 * starts the end animation. Animator frames post their changes through the Handler instead of
 * touching the view directly, and after onDestroy startLoading does nothing.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;

import java.util.Random;

/**
 * 自定义进度条，模拟加载加速过程，隐藏
 */
public class LoadingBar extends ProgressBar {
    private static final String TAG = "LoadingBar";
    private Context mContext;
    /**
     * Marks a dismissal that is waiting for the start animation to finish; cleared by startLoading
     * and startEndAnim.
     */
    private volatile boolean isProgressLoing = false;

    public LoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initData();
    }

    public LoadingBar(Context context) {
        this(context, null);
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 默认加载需要到达的结束值
     */
    public static final int DEFAULT_LOADING_VALUE = 68;
    /**
     * Exclusive bound of the random amount added to DEFAULT_LOADING_VALUE.
     */
    public static final int DEFAULT_INTER_VALUE = 20;
    public static final int DEFAULT_MAX_VALUE = 100;

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 1dp.
        setMeasuredDimension(widthMeasureSpec, DensityUtils.dp2px(mContext,1.0F));
    }

    private Random mRandom;

    private void initData() {
        mRandom = new Random();
        // nextInt(20) yields 0 to 19, so the stop value falls in 68 to 87.
        mLoadingEndValue = DEFAULT_LOADING_VALUE + mRandom.nextInt(DEFAULT_INTER_VALUE);
        startInterTime = 800 + mRandom.nextInt(400);
        endInterTime = 200 + mRandom.nextInt(200);
        isProgressLoing = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.setMin(0);
        }
        this.setMax(DEFAULT_MAX_VALUE);
        this.setProgressDrawable(mContext.getDrawable(R.drawable.my_progressbar));
        // The 0 to 1 fraction is scaled by the stop value; for example, with a stop of 75, a
        // fraction of 0.4 gives progress 30.
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.setDuration(startInterTime);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // The frame at exactly 1 posts no progress, so the end animation continues from
                // the stop value; with no dismissal pending, the bar stays at its last progress.
                if (animatedValue == 1){
                    if (isProgressLoing) startEndAnim();
                }else {
                    Message message = Message.obtain();
                    message.what = MSG_INVALADATE;
                    message.arg1 = (int) (mLoadingEndValue * animatedValue);
                    mHandler.sendMessage(message);
                }
            }
        });
        mEndAnimator = ValueAnimator.ofFloat(0, 1);
        mEndAnimator.setDuration(endInterTime);
        mEndAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // The final frame hides the bar instead of posting 100.
                if (animatedValue >= 1) {
                    mHandler.sendEmptyMessage(MSG_HIDE);
                } else {
                    Message message = Message.obtain();
                    message.what = MSG_INVALADATE;
                    // With a stop of 75 and a fraction of 0.5, this gives 75 + (int) 12.5 = 87.
                    message.arg1 = mLoadingEndValue + ((int) ((DEFAULT_MAX_VALUE - mLoadingEndValue)*animatedValue));
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    private int mLoadingEndValue;
    private int startInterTime;
    private int endInterTime;
    private ValueAnimator mValueAnimator;
    private ValueAnimator mEndAnimator;

    /**
     * Runs only when both animators are idle, so repeated calls during a run are ignored; clearing
     * the flag keeps an earlier dismissal from ending the new run.
     */
    public void startLoading(){
        if (isEnd()){
            isProgressLoing = false;
            mHandler.sendEmptyMessage(MSG_SHOW);
            if (mValueAnimator != null) mValueAnimator.start();
        }
    }

    /**
     * 设置当前进度，达到最大值时隐藏
     */
    public void setLoadProgress(int progress){
        // Values below 100 show the bar at that progress without animation; 100 or more hides it.
        if (progress < DEFAULT_MAX_VALUE){
            Message message = Message.obtain();
            message.what = MSG_INVALADATE_PROGRESS;
            message.arg1 = progress;
            mHandler.sendMessage(message);
        }else {
            mHandler.sendEmptyMessage(MSG_HIDE);
        }
    }

    public void dismiss() {
        // The first call during the start animation defers; a second call, or any call once it has
        // finished, starts the end animation at once.
        if (mValueAnimator != null && mValueAnimator.isRunning() && !isProgressLoing ) {
            isProgressLoing = true;
        }else {
            startEndAnim();
        }
    }

    public void stopLoading() {
        // Running animators are not stopped, but their progress messages never change visibility,
        // so the bar stays hidden.
        mHandler.sendEmptyMessage(MSG_HIDE);
    }

    private void startEndAnim() {
        isProgressLoing = false;
        // Prevents a running end animation from restarting.
        if (mEndAnimator != null && !mEndAnimator.isRunning()) {
            mEndAnimator.start();
        }
    }

    public static final int MSG_SHOW = 1;
    public static final int MSG_HIDE = 2;
    public static final int MSG_INVALADATE = 3;
    public static final int MSG_INVALADATE_PROGRESS = 4;

    /**
     * The no-argument Handler uses the constructing thread's looper, so all view changes run there
     * in the order they were posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    LoadingBar.this.setVisibility(VISIBLE);
                    break;
                case MSG_HIDE:
                    LoadingBar.this.setVisibility(GONE);
                    break;
                case MSG_INVALADATE:
                    LoadingBar.this.setProgress(msg.arg1);
                    LoadingBar.this.invalidate();
                    break;
                case MSG_INVALADATE_PROGRESS:
                    LoadingBar.this.setVisibility(VISIBLE);
                    LoadingBar.this.setProgress(msg.arg1);
                    break;
            }
        }
    };


    /**
     * Once both animators are null, isEnd returns false, so later startLoading calls do nothing.
     */
    public void onDestroy() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        if (mEndAnimator != null) {
            mEndAnimator.cancel();
            mEndAnimator = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mContext != null) mContext = null;
    }

    public boolean isEnd() {
        if (mValueAnimator == null || mEndAnimator == null) return false;
        return !mValueAnimator.isRunning() && !mEndAnimator.isRunning() ;
    }

    /**
     * Ending the start animator delivers its final frame at 1, so a pending dismissal starts the
     * end animator, which the second check then ends, and the bar hides.
     */
    public void end() {
        if (mValueAnimator!= null && mValueAnimator.isRunning()){
            mValueAnimator.end();
        }
        if (mEndAnimator!=null && mEndAnimator.isRunning()){
            mEndAnimator.end();
        }
    }
}
