/*
 * Scales ViewPager pages linearly from 1.0 at the centre down to 0.95 one page away. The Y axis is
 * always scaled; the X axis is scaled only when the transformer is built with scaleX true.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer2 implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.95f;
    public static final float MAX_SCALE = 1.0f;
    private boolean scaleX;

    public ScalePageTransformer2(boolean scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void transformPage(View view, float position) {
        // Clamping to the -1..1 range keeps off-screen pages at the minimum scale instead of
        // shrinking them further.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1;
        }
        float scaleFactor;
        // Both branches compute 1 minus the absolute position, mapped into the 0.95 to 1 range.
        // For position -0.4 that is 0.6 * 0.05 + 0.95 = 0.98.
        if (position < 0) {
            scaleFactor = (position + 1) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        } else {
            scaleFactor = (1-position) * (MAX_SCALE - MIN_SCALE)   +MIN_SCALE;
        }


        if (scaleX) {
            view.setScaleX(scaleFactor);
        }
        view.setScaleY(scaleFactor);
    }
}
