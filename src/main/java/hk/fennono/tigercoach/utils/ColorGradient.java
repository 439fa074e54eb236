/*
 * Maps a progress value to a color by interpolating between four fixed color stops. getColorAt
 * finds the two positions around the progress, progressBetween gives the fraction between them,
 * and blendColors mixes the two neighbouring colors by that fraction.
 */
package hk.fennono.tigercoach.utils;

import android.graphics.Color;

/**
 * 颜色渐变
 */

public class ColorGradient {
    public static final float[] defaultPositions = new float[]{0f, 0.33f, 0.66f, 1f};
    public static final int[] defaultColors = new int[]{0xFF007AFF, 0xFF01BC00, 0xFFFFC400, 0xFFFF3B30};
    private float[] positions = defaultPositions;
    private int[] colors = defaultColors;

    public ColorGradient() {

    }

    /**
     * Only the colors change here; positions keep the four defaults, so the array needs at least
     * four entries.
     */
    public ColorGradient(int[] colors) {
        this.colors = colors;
    }

    //返回颜色值
    public int getColorAt(float progress) {
        // Values of 1 or more take the last color and values of 0 or less the first. A value of
        // 0.5 falls between 0.33 and 0.66, giving a ratio of about 0.515 between the second and
        // third colors. A NaN progress matches no position and returns -1.
        if (progress >= 1.0f) {
            return colors[colors.length - 1];
        }
        for (int i = 0; i < positions.length; i++) {
            if (progress <= positions[i]) {
                if (i == 0) {
                    return colors[0];
                }
                int color = blendColors(colors[i - 1], colors[i], progressBetween(progress, positions[i - 1], positions[i]));
                return color;
            }
        }
        return -1;
    }

    //混合颜色
    public int blendColors(int color1, int color2, float ratio) {
        final int r = Color.red(color1);
        final int b = Color.blue(color1);
        final int g = Color.green(color1);
        // Alpha is always fully opaque, and adding 0.5 before the int cast rounds each channel to
        // the nearest value.
        return Color.argb(0xFF, (int) (r + ((Color.red(color2) - r) * ratio + 0.5)),
                (int) (g + ((Color.green(color2) - g) * ratio + 0.5)),
                (int) (b + ((Color.blue(color2) - b) * ratio + 0.5)));
    }

    //进度
    public float progressBetween(float value, float start, float end) {
        return (value - start) / (end - start);
    }
}
