/*
 * A LinearLayout that reads styling for selected and unselected states from attributes: drawable
 * resource ids, text colours and a selected text size in pixels. The three-argument constructor,
 * which the other two constructors call, stores these values in fields. Beyond storing them, the
 * class keeps LinearLayout's own layout and drawing.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import hk.fennono.tigercoach.R;

/**
 * 底部切换组件
 */
public class BottomNavigationView extends LinearLayout {
    private Context mContext;
    /**
     * Resource ids; 0 means the attribute was absent.
     */
    private int mSelectDrawableRes = 0;
    private int mUnselectDrawableRes = 0;
    /**
     * Colours stay 0 when their attribute is absent, because the Color.BLACK fallback is only
     * passed after hasValue has confirmed a value.
     */
    private int mSelectTextColor;
    private int mUnSelectTextColor;
    /**
     * Pixel size from a dimension attribute; 0 when absent.
     */
    private int mSelectTextsize;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);


        if (mTypedArray != null) {
            if (mTypedArray.hasValue(R.styleable.BottomNavigationView_select_drawable)) {
                // Drawable references are read with getResourceId and kept as plain ints. 0 means not
                // set.
                mSelectDrawableRes = mTypedArray.getResourceId(R.styleable.BottomNavigationView_select_drawable, 0);
            }

            if (mTypedArray.hasValue(R.styleable.BottomNavigationView_unselect_drawable)) {
                mUnselectDrawableRes = mTypedArray.getResourceId(R.styleable.BottomNavigationView_unselect_drawable, 0);
            }

            if (mTypedArray.hasValue(R.styleable.BottomNavigationView_select_text_color)) {
                mSelectTextColor = mTypedArray.getColor(R.styleable.BottomNavigationView_select_text_color, Color.BLACK);
            }

            if (mTypedArray.hasValue(R.styleable.BottomNavigationView_unselect_text_color)) {
                mUnSelectTextColor = mTypedArray.getColor(R.styleable.BottomNavigationView_unselect_text_color, Color.BLACK);
            }

            if (mTypedArray.hasValue(R.styleable.BottomNavigationView_select_text_size)) {
                mSelectTextsize = mTypedArray.getDimensionPixelSize(R.styleable.BottomNavigationView_select_text_size, 24);
            }

            // A recycled TypedArray must not be read again, so every attribute read has to come
            // before this call.
            mTypedArray.recycle();
        }

        initView();

    }


    private void initView() {

    }


}
