/*
 * Scales ViewPager pages by their distance from the centre, so the current page is largest and its
 * neighbours are smaller.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.75f;
    private static final float MAX_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (Math.abs(position) <= 1)  {
            // 缩放比例在 MAX_SCALE 到 MIN_SCALE 之间
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);

            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Pages right of centre shift left and pages left of centre shift right, by twice
                // the scale in pixels.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(2 * scaleFactor);
            }
            //y方向等比例缩小
            page.setScaleY(scaleFactor);

        } else {//position > 1 时缩到最小
            // Pages more than one page away on either side stay at the minimum scale.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
