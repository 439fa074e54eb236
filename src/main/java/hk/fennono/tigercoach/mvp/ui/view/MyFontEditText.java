/*
 * An AppCompat edit text that loads a font file from the app's assets at construction and applies
 * it, so every instance shows the same typeface.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class MyFontEditText extends AppCompatEditText {


    public MyFontEditText(Context context) {
        this(context, null);
    }

    public MyFontEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFontEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so the font is applied whether the view is created in code
        // or inflated from XML.
        setCustomFont(context, "SF-Pro-Rounded-Bold.otf");
    }


    /**
     * Prefixes the name with "fonts/". If loading throws, it returns false and leaves the current
     * typeface in place.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
