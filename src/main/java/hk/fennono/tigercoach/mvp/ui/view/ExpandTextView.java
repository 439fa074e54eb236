/*
 * Shows text either collapsed to one line ending in "..." or fully expanded, choosing in onMeasure
 * from the stored source text mText and the mExpanded flag. The setText overloads store the text,
 * the state and the callback. setChanged flips the state and requests a layout, so the next
 * measure swaps the displayed text. Each measure tells the callback whether the text was
 * collapsed, expanded or fit on one line (onLoss), and sets the height from the line heights of a
 * StaticLayout.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * 【效果】
 * 先收缩成一行。加有点点点在文字末尾。
 * 可通过setChanged切换为展开显示
 */

public class ExpandTextView extends AppCompatTextView {
    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    SpannableStringBuilder mText;
    boolean                mExpanded;
    Callback               mCallback;
    final int              maxLineCount  = 1;
    final String           ellipsizeText = "...";

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果要测量的字符串为null，使用字符串””替换
        CharSequence testStr = TextUtils.isEmpty(mText) ? "" : mText;
        //根据宽度和文字大小，创建对应的StaticLayout
        StaticLayout staticLayout = new StaticLayout(testStr,
            getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
            Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        //获取总行数
        int lineCount = staticLayout.getLineCount();
        final float ellipsizeTextWidth = getPaint().measureText(ellipsizeText);
        // A null or empty mText lays out as "" on one line, so inside this branch mText is
        // non-null.
        if (lineCount > maxLineCount) {
            if (!mExpanded) {
                int lineStart = staticLayout.getLineStart(maxLineCount - 1);
                int lineEnd = staticLayout.getLineEnd(maxLineCount - 1);
                String lastLineText = mText.toString().substring(lineStart, lineEnd);
                int lastLineTextLength = lastLineText.length();
                // 从末尾向前找到足以放下省略号的截断位置，找不到时从0截断
                int cutIndex = 0;
                // Scans from the end for the shortest tail at least as wide as "...", so cutting
                // there frees room for the dots. With "abcdef", 10 px per character and 25 px
                // dots, "def" (30 px) is the first fit, cutIndex is 3 and the line becomes
                // "abc...".
                for (int i = lastLineTextLength - 1; i >= 0; i--) {
                    String substring = lastLineText.substring(i, lastLineTextLength);
                    float measureText = getPaint().measureText(substring);
                    if (measureText >= ellipsizeTextWidth) {
                        cutIndex = i;
                        break;
                    }
                }
                lastLineText = lastLineText.substring(0, cutIndex) + "...";
                //添加点击移动事件
                setMovementMethod(LinkMovementMethod.getInstance());
                String collapsedText = mText.toString().substring(0, lineStart) + lastLineText;
                // The text is replaced only when it differs, so repeated measure passes do not
                // keep setting the same string.
                if (!TextUtils.equals(getText(), collapsedText)) {
                    setText(collapsedText);
                }
                if (mCallback != null) {
                    mCallback.onCollapse();
                }
                // 收起时只按一行计算高度
                lineCount = maxLineCount;
            } else {
                //添加点击移动事件
                setMovementMethod(LinkMovementMethod.getInstance());
                if (!TextUtils.equals(getText(), mText)) {
                    setText(mText);
                }
                if (mCallback != null) {
                    mCallback.onExpand();
                }
            }
        } else {
            setMovementMethod(LinkMovementMethod.getInstance());
            if (mText != null && !TextUtils.equals(getText(), mText)) {
                setText(mText);
            }
            if (mCallback != null) {
                // Text that fits on one line needs neither state, and onLoss reports that.
                mCallback.onLoss();
            }
        }
        int measuredHeight = 0;
        // Height is the sum of the first lineCount line bounds of the full-text layout plus
        // vertical padding; the width is kept from super.onMeasure.
        for (int i = 0; i < lineCount; i++) {
            Rect rect = new Rect();
            staticLayout.getLineBounds(i, rect);
            measuredHeight += rect.height();
        }
        int total = measuredHeight + (getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getMeasuredWidth(), total);


    }

    public void setText(String text, boolean expanded, Callback callback) {
        // The String form is copied into a SpannableStringBuilder so onMeasure can slice and
        // compare it.
        mText = text == null ? null : new SpannableStringBuilder(text);
        mExpanded = expanded;
        mCallback = callback;
        setText(text);
    }

    public void setText(SpannableStringBuilder text, boolean expanded, Callback callback) {
        mText = text;
        mExpanded = expanded;
        mCallback = callback;
        //添加点击移动事件
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    /**
     * Only the flag changes here; requestLayout makes onMeasure rebuild the shown text and fire
     * the matching callback.
     */
    public void setChanged(boolean expand) {
        mExpanded = expand;
        requestLayout();
    }

    public boolean isExpanded(){
        return mExpanded;
    }

    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }
}
