/*
 * Extends AppCompatTextView and forwards each constructor to the three-argument one, adding no
 * behaviour of its own, so it renders like a plain AppCompatTextView.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MyTextBoldTextView extends AppCompatTextView {
    public MyTextBoldTextView(Context context) {
        this(context, null);
    }

    public MyTextBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
