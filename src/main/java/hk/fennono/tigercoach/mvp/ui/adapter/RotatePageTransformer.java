/*
 * Shrinks ViewPager pages and tilts them around the Y axis as they move away from the centre.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotatePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;


    @Override
    public void transformPage(View view, float position) {
        // Modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // Tilt grows by 10 degrees per page of offset. scaleFactor reaches its 0.85 floor once the
        // offset passes 0.15, so position 0.1 gives a scale of 0.9 and a tilt of 1 degree.
        float rotate = 10 * Math.abs(position);
        // Pages left of centre get positive rotation and pages right of centre get negative
        // rotation, so the two sides tilt opposite ways. Beyond one page the tilt keeps growing,
        // so position 2 gives -20 degrees.
        if (position <= -1.0F) {
            //绕Y轴旋转
            view.setScaleX(0.85F);
            view.setScaleY(0.85F);
            view.setRotationY(rotate);
        } else if (position < 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(rotate);

        } else if (position >= 0 && position < 1) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //绕Y轴反向旋转
            view.setRotationY(-rotate);

        } else if (position >= 1) {
            //设置缩放比例
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            //绕Y轴反向旋转
            view.setRotationY(-rotate);
        }
    }
}
