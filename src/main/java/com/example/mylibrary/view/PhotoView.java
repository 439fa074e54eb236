/*
 * Pinch zoom for an ImageView: a ScaleGestureDetector receives every touch, and each scale step
 * clamps the running scale to 1..3, turns it into an incremental factor and applies that factor
 * around the gesture focus to the image matrix. At scale 1 the view goes back to FIT_CENTER, so
 * zooming out fully resets any offset.
 */
package com.example.mylibrary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can zoom with two fingers, between 1x and 3x.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: at scale 2.5 a gesture factor of 1.4 would give 3.5, clamped to 3, so
                // factor is 3 / 2.5 = 1.2 and the image stops at the cap.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    if (getScaleType() != ScaleType.MATRIX) {
                        // Starting from the current FIT_CENTER matrix keeps the image in place
                        // when switching to MATRIX, so the first zoom step does not jump.
                        matrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Claiming ACTION_DOWN and multi-touch events keeps the rest of the gesture coming to this
        // view even when ImageView itself would not consume them.
        return super.onTouchEvent(event) || event.getPointerCount() > 1
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
