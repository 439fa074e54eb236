/*
 * Text view that applies a font loaded from the app assets through FontHelper during construction,
 * so instances built in code or inflated from XML both get it.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import hk.fennono.tigercoach.utils.FontHelper;

public class MyTimeTextView extends AppCompatTextView {

    public MyTimeTextView(Context context) {
        this(context, null);
    }

    public MyTimeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Runs after the superclass constructor, once the view's XML attributes have been
        // processed.
        FontHelper fontHelper = new FontHelper(context, "fonts/SF-Pro-Rounded-Regular.otf");
        fontHelper.applyTypeface(MyTimeTextView.this, false);
    }
}
