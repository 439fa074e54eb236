/*
 * Renders a blurred, tinted image of another view. Each draw paints that view into a bitmap one
 * eighth its size, blurs it through BlurUtils, scales it back up by eight over this view, and then
 * fills with the overlay colour. setBlurredView chooses the source and tint and requests a redraw.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.example.mylibrary.util.BlurUtils;

/**
 * Draws a blurred, tinted copy of another view behind a dialog.
 */
public class BlurringView extends View {
    private View blurredView;
    private int overlayColor = Color.TRANSPARENT;
    private Bitmap blurred;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View view, int overlayColor) {
        this.blurredView = view;
        this.overlayColor = overlayColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            // Takes one eighth of the source size, with at least 1 pixel; a 100x20 view gives a
            // 12x2 bitmap because integer division drops the remainder.
            int w = Math.max(1, blurredView.getWidth() / 8);
            int h = Math.max(1, blurredView.getHeight() / 8);
            Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(small);
            c.scale(1 / 8f, 1 / 8f);
            blurredView.draw(c);
            blurred = BlurUtils.blurBitmap(small, 2, true);
            canvas.save();
            // Undoes the 1/8 scale so the small bitmap covers the source's full area; save and
            // restore keep the scale off the overlay fill below.
            canvas.scale(8f, 8f);
            canvas.drawBitmap(blurred, 0, 0, null);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
    }
}
