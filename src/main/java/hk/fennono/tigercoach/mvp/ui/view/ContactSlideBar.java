/*
 * Draws a vertical index bar of short labels and reports which label a finger is over. Entries
 * come from the list constructor or refreshDatas into BAR_LETTERS. onMeasure re-runs init to
 * rebuild the paint, the star bitmap and the spacing, then sizes the bar from those values and the
 * entry count. onDraw lays the entries out top to bottom with the same spacing, drawing a star
 * bitmap in place of a leading star entry. dispatchTouchEvent maps touch y to an entry index,
 * keeps it in selectIndex for highlighting and calls the listener.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class ContactSlideBar extends View {

    private onTouchLetterListener        onTouchLetterListener;
    /**
     * Index of the highlighted entry; -1 means none, and finger up restores it.
     */
    private int                          selectIndex     = -1;
    private String[]                     BAR_LETTERS     = new String[0];
    private Paint                        paint;
    /**
     * Set while a finger is down; onDraw then fills the main background color a second time.
     */
    private boolean                      isShowBkg       = false;
    public static final int              DEFALUT_TEXTSIZE = 10;
    private Context                      mContext;
    private int mSingleBarHeight;
    private int mTbRadius;
    private int mDividerHeight;
    private int mBitmapWidth;
    private int mBitmapHeight;
    private Bitmap mBitmap;


    public ContactSlideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public ContactSlideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactSlideBar(Context context, List<String> list) {
        super(context);
        this.mContext = context;

        // A null or empty list leaves the bar without entries; otherwise the list is copied in
        // order.
        if (ViewUtils.isListEmpty(list)) {
            BAR_LETTERS = new String[0];
        } else {
            BAR_LETTERS = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                BAR_LETTERS[i] = list.get(i);
            }
        }
        init();
    }

    /**
     * 在onMeasure中初始化，并计算出view需要的尺寸
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebuilding here reads the current theme, so the star bitmap switches between its white
        // and normal variant on each measure.
        init();
        // A leading star entry takes the bitmap height plus one divider instead of a text row, so
        // only length - 1 text rows are counted. Without it, 3 entries give 2 * mTbRadius + 3 *
        // (mDividerHeight + mSingleBarHeight).
        if (BAR_LETTERS.length > 0 && BAR_LETTERS[ 0 ].equals("星标学员")) {
            setMeasuredDimension(DensityUtils.dp2px(getContext(), 31.0f), (mTbRadius * 2 + mDividerHeight + mBitmapHeight) + (mDividerHeight + mSingleBarHeight) * (BAR_LETTERS.length - 1));
        } else {
            setMeasuredDimension(DensityUtils.dp2px(getContext(), 31.0f), mTbRadius * 2 + (mDividerHeight + mSingleBarHeight) * BAR_LETTERS.length);
        }
    }

    /**
     * 初始化画笔、星标图标以及各项尺寸
     */
    private void init() {
        // 画笔
        paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(mContext, DEFALUT_TEXTSIZE));
        paint.setAntiAlias(true);

        mBitmapHeight = mBitmapWidth = DensityUtils.dp2px(mContext, DEFALUT_TEXTSIZE);
        mBitmap = ImageUtils.drawableToBitmap(mContext.getResources().getDrawable(DensityUtils.isDarkTheme(mContext) ? R.mipmap.contact_wujiaoxing_white : R.mipmap.contact_wujiaoxing));
        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();
        // 上下边距
        mTbRadius = DensityUtils.dp2px(mContext, DEFALUT_TEXTSIZE);
        // 字之间的分割线距离
        mDividerHeight = DensityUtils.dp2px(mContext, 6);

        // 单个字符大小
        String singleText = "胸部";
        Rect mTextBound = new Rect();//文字的范围
        paint.getTextBounds(singleText, 0, singleText.length(), mTextBound);
        mSingleBarHeight = mTextBound.height();
    }

    /**
     * 刷新字母
     */
    public void refreshDatas(List<String> letters) {
        // A null or empty list is ignored and the current entries stay on screen.
        if(ViewUtils.isListEmpty(letters))
            return;

        BAR_LETTERS = new String[ letters.size() ];
        for(int i = 0 ; i< letters.size(); i++){
            BAR_LETTERS[i] = letters.get(i);
        }
        // A new layout is requested, so the measured height follows the new entry count.
        requestLayout();
        postInvalidate();
    }


    public void setOnTouchLetterListener(
        ContactSlideBar.onTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制背景
        super.onDraw(canvas);
        canvas.drawColor(mContext.getResources()
                             .getColor(ThemeColors.getMainBgColor(mContext)));

        if (isShowBkg) {
            canvas.drawColor(mContext.getResources()
                                 .getColor(ThemeColors.getMainBgColor(mContext)));
        }
        int width = getWidth();
        for (int i = 0; i < BAR_LETTERS.length; i++) {
            paint.setTextSize(DensityUtils.sp2px(mContext, DEFALUT_TEXTSIZE));
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.slide_normal_textcolor));
            if (i == selectIndex) {
                paint.setColor(getResources().getColor(R.color.slide_select_textcolor));
                paint.setFakeBoldText(true);
            }
            String letter = BAR_LETTERS[ i ];
            // Longer labels are shortened, so a row never needs more than the sampled height.
            if (letter.length() > 2) {
                letter = letter.substring(0, 2);
            }

            float xPos = (width - paint.measureText(letter)) / 2;
            float yPos;
            // With a leading star entry, text rows start below the bitmap and two dividers, and
            // row i uses offset i - 1, so i = 1 sits right under the star. The value for i = 0
            // goes unused because that entry is drawn as a bitmap.
            if (BAR_LETTERS[ 0 ].equals("星标学员")) {
                yPos = (mTbRadius + mDividerHeight * 2 + mBitmapHeight) + (mDividerHeight + mSingleBarHeight) * (i - 1) + getBaseline(paint);
            } else {
                yPos = (mTbRadius + mDividerHeight) + (mDividerHeight + mSingleBarHeight) * i + getBaseline(paint);
            }

            // The label was cut to two characters, so contains is used and the shortened star
            // label still draws the bitmap, centered at the top margin.
            if ("星标学员".contains(letter)) {
                canvas.drawBitmap(mBitmap, (width - mBitmapWidth) / 2, mTbRadius, paint);
            } else {
                canvas.drawText(letter, xPos, yPos, paint);
            }

            // Clears the color, fake-bold, size and anti-aliasing so a highlighted entry's style
            // does not carry into the next one; the loop sets size and anti-aliasing again at its
            // top.
            paint.reset();

        }

    }

    /**
     * 计算Y值，获取准确的位置
     * @param paint
     * @return
     */
    public float getBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the font height minus the descent, added to a row's top to place the baseline; top
        // = -30 and bottom = 8 give 19 - 8 = 11.
        return (fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.bottom;
    }

    // 触屏监听
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY(); // 当前的触点y坐标
        final int oldSelect = selectIndex;
        // 相应y坐标的下标值
        int c = (int) (y / getHeight() * BAR_LETTERS.length);
        if (c < 0) c = 0;
        if (c > BAR_LETTERS.length - 1) c = BAR_LETTERS.length - 1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                isShowBkg = true;
                // The listener fires only when the index differs from the current selection, so
                // resting on one entry reports it once.
                if (onTouchLetterListener != null && oldSelect != c && c >= 0 && c <= BAR_LETTERS.length) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[ c ], true);
                    selectIndex = c;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (onTouchLetterListener != null && oldSelect != c && c >= 0 && c <= BAR_LETTERS.length) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[ c ], true);
                    selectIndex = c;
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
                // On release the highlight clears and the listener gets the entry under the finger
                // with isTouchDown false.
                isShowBkg = false;
                selectIndex = -1;
                invalidate();
                if (onTouchLetterListener != null && c >= 0) {
                    onTouchLetterListener.onTouchLetterChange(BAR_LETTERS[ c ], false);
                }
                break;

            default:

                break;
        }
        // Returning true consumes every event, so this bar gets the whole gesture; super is not
        // called, so onTouchEvent is bypassed.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Receives the entry text under the finger; isTouchDown is true while pressing or moving and
     * false on release.
     */
    public interface onTouchLetterListener {
        /**
         * 触摸字母变化时回调
         * @param c
         */
        void onTouchLetterChange(String c, boolean isTouchDown);
    }
}
