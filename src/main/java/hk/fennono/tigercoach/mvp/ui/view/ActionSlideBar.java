/*
 * Draws a narrow vertical bar of short text labels and turns touches on it into label selections.
 * Labels come from a list, either at construction or through refreshDatas. onMeasure sizes the bar
 * from the label count, and onDraw places each label on its own row. dispatchTouchEvent maps the
 * touch height to a label index and keeps selectIndex so onDraw can highlight that label. It
 * reports changes to the registered onTouchLetterListener, with true while the finger is down or
 * moving and false when it lifts.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

/**
 * Describe:ActionSlideBar侧边栏
 */
public class ActionSlideBar extends View {
    /**
     * Text size in sp; init and every onDraw pass convert it to pixels for the current density.
     */
    public static final int DEFALUT_TEXTSIZE = 10;
    // 选中
    private int selectIndex = -1;
    private Paint paint;
    //sidebar的大小
    private int mSingleBarHeight; //单个bar高度
    /**
     * Top offset in pixels before the first row; it is added once to the measured height and to
     * every row's position.
     */
    private int mTbRadius; //上下的半径
    /**
     * Gap between rows; one row step is this plus mSingleBarHeight.
     */
    private int mDividerHeight; //分割线的高度

    private boolean isShowBkg = false;
    private Context mContext;
    /**
     * Labels in display order. It starts empty, so measuring before any data gives a bar only
     * mTbRadius tall, with no rows.
     */
    private String[] BAR_LETTERS = new String[0];

    public ActionSlideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Copies the list into the array; when ViewUtils.isListEmpty reports the list empty, no labels
     * are kept.
     */
    public ActionSlideBar(Context context, List<String> datas) {
        super(context);
        this.mContext = context;
        if (ViewUtils.isListEmpty(datas)) {
            BAR_LETTERS = new String[0];
        } else {
            BAR_LETTERS = new String[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                BAR_LETTERS[i] = datas.get(i);
            }
        }
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init();
        // Width is fixed at 31dp. For the height, if 30dp is 60px, the sample text is 20px tall
        // and there are three labels, the result is 60 + (60 + 20) * 3 = 300px. init runs first so
        // these sizes follow the current density.
        this.setMeasuredDimension(DensityUtils.dp2px(getContext(), 31), mTbRadius + (mDividerHeight + mSingleBarHeight) * BAR_LETTERS.length);
    }

    public ActionSlideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(mContext, DEFALUT_TEXTSIZE));
        paint.setAntiAlias(true);
        mTbRadius = DensityUtils.dp2px(mContext, 30);
        mDividerHeight = DensityUtils.dp2px(mContext, 30);
        Rect rect = new Rect();
        // Row height comes from the bounds of one fixed two-character sample rather than from each
        // label, so every row has the same height; onDraw shows at most two characters per label
        // to match.
        paint.getTextBounds("胸部", 0, "胸部".length(), rect);
        mSingleBarHeight = rect.height();
    }

    /**
     * A null or empty list leaves the previous labels in place. A new layout is requested, so the
     * height follows the new number of labels.
     */
    public void refreshDatas(List<String> datas) {
        if (ViewUtils.isListEmpty(datas)) {
            return;
        }
        BAR_LETTERS = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            BAR_LETTERS[i] = datas.get(i);
        }
        requestLayout();
        postInvalidate();
    }

    private onTouchLetterListener onTouchLetterListener;

    public void setOnTouchLetterListener(ActionSlideBar.onTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mContext.getResources().getColor(ThemeColors.getMainBgColor(mContext)));
        if (isShowBkg) {
            canvas.drawColor(mContext.getResources().getColor(ThemeColors.getMainBgColor(mContext)));
        }
        int width = getWidth();// 获取宽度

        for (int i = 0; i < BAR_LETTERS.length; i++) {
            paint.setTextSize(DensityUtils.sp2px(mContext, DEFALUT_TEXTSIZE));
            paint.setAntiAlias(true);


            // The normal colour is set first and then overridden for the selected row; fake bold
            // is turned on only for that row.
            paint.setColor(getResources().getColor(R.color.slide_normal_textcolor));
            if (i == selectIndex) {
                paint.setColor(getResources().getColor(R.color.slide_select_textcolor));
                paint.setFakeBoldText(true);
            }

            String singleBar = BAR_LETTERS[i];
            if (BAR_LETTERS[i].length() > 2) {
                singleBar = BAR_LETTERS[i].substring(0, 2);
            }
            // Centres the label horizontally in the bar's width.
            float x = (width - paint.measureText(singleBar)) / 2;
            // getBaseline gives the offset that puts the text's vertical middle on the row line,
            // so row i is centred at mTbRadius + (mDividerHeight + mSingleBarHeight) * i.
            float y = mTbRadius + (mDividerHeight + mSingleBarHeight) * i + getBaseline(paint);
            canvas.drawText(singleBar, x, y, paint);
            // The reset clears the colour and fake bold so they do not carry into the next row;
            // size and anti-alias are set again at the top of each iteration.
            paint.reset();
        }
    }

    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With top negative and bottom positive this equals -(top + bottom) / 2, and adding it to
        // a line y puts the midpoint between the font's top and bottom on y. Example: top -12 and
        // bottom 4 give 4, so the baseline is at y+4, the top at y-8 and the bottom at y+8.
        return ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
    }

    /**
     * Handles every event itself and returns true, so the view keeps receiving the whole gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction(); // 动作
        float y = event.getY(); // 根据Y轴坐标获取当前选中的
        int oldSelect = selectIndex;
        // The index splits the full view height into equal bands, one per label, regardless of
        // where rows are drawn. Example: height 300, three labels and y 150 give 1.5, truncated to
        // 1; touches above or below the view are clamped into range.
        int index_Bar = (int) ((y / getHeight()) * BAR_LETTERS.length);
        if (index_Bar < 0) {
            index_Bar = 0;
        }
        // With no labels this clamp gives -1, which the checks below reject, so no callback fires.
        if (index_Bar > BAR_LETTERS.length - 1) {
            index_Bar = BAR_LETTERS.length - 1;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: // 按下
                isShowBkg = true;
                // The listener is called only when the index differs from the previous selection,
                // so a drag within one band reports once; without a listener the selection does
                // not change.
                if (onTouchLetterListener != null && oldSelect != index_Bar && index_Bar >= 0
                        && index_Bar <= BAR_LETTERS.length && index_Bar >= 0 && index_Bar < BAR_LETTERS.length) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[index_Bar], true);
                    selectIndex = index_Bar; // 改变上次的值
                    invalidate(); // 重绘
                }
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                if (onTouchLetterListener != null && oldSelect != index_Bar && index_Bar >= 0
                        && index_Bar <= BAR_LETTERS.length && index_Bar >= 0 && index_Bar < BAR_LETTERS.length) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[index_Bar], true);
                    selectIndex = index_Bar; // 改变上次的值
                    invalidate(); // 重绘
                }
                break;
            // Lifting clears the highlight and reports the label under the finger with false.
            case MotionEvent.ACTION_UP: // 结束
                isShowBkg = false;
                selectIndex = -1;
                invalidate();

                if (onTouchLetterListener != null && index_Bar >= 0 && index_Bar < BAR_LETTERS.length) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[index_Bar], false);
                }
                break;
            default:
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Callback for label changes; the flag is true during down and move and false on release.
     */
    public interface onTouchLetterListener {
        void onTouchLetterChange(String s, boolean isShowSelectTitile);
    }

}
