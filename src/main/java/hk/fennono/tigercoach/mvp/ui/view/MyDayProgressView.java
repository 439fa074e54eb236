/*
 * A View subclass with the three standard constructors, each passing straight to View; it adds no
 * drawing, measuring or touch behavior of its own.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MyDayProgressView extends View {


    public MyDayProgressView(Context context) {
        super(context);
    }

    public MyDayProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDayProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
