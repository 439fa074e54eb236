/*
 * An AppCompat text view that applies a bundled font through FontHelper, whichever constructor
 * creates it.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import hk.fennono.tigercoach.utils.FontHelper;

public class MyNumBoldTextView extends AppCompatTextView {



    public MyNumBoldTextView(Context context) {
        this(context, null);
    }

    public MyNumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This path already includes the "fonts/" folder, unlike the bare name MyFontEditText
        // passes to setCustomFont.
        FontHelper fh = new FontHelper(context, "fonts/SF-Pro-Rounded-Bold.otf");
        fh.applyTypeface(this, true);
    }
}
