/*
 * Builds Android color values: a color list with pressed, enabled and fallback colors, a darker
 * shade, a brightness test and random colors. The random helpers create a fresh RandomColor for
 * each call. Its constructor checks the range and its setters clamp the values before nextColor
 * draws each RGB channel from that range.
 */
package com.example.mylibrary.util;

import android.content.res.ColorStateList;
import android.graphics.Color;

import java.util.Random;

/**
 * 颜色工具类
 */
public class ColorUtils {

    /**
     * 创建带点击状态的颜色列表
     *
     * @param pressed 点击颜色
     * @param normal  正常颜色
     * @return 颜色列表，其余状态为白色
     */
    public static ColorStateList createStateList(int pressed, int normal) {
        int colors[] = new int[]{pressed, normal, Color.WHITE};
        int states[][] = new int[3][];
        // ColorStateList uses the first state set that matches, so pressed must come before plain
        // enabled; the empty set at the end matches everything else, such as disabled, and gives
        // white.
        states[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_enabled};
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * 颜色变暗
     *
     * @param color 需要变暗的颜色
     * @return 各通道乘以0.8后的颜色
     */
    public static int darken(final int color) {
        // Each RGB channel is scaled by 0.8 and truncated while alpha is kept, e.g. red 200
        // becomes 160 and 1 becomes 0.
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.8f),
                (int) (Color.green(color) * 0.8f), (int) (Color.blue(color) * 0.8f));

    }

    /**
     * 判断这个颜色是否比较亮
     *
     * @param color 需要判断的颜色
     * @return 亮度大于180时返回true
     */
    public static boolean isLight(int color) {
        // Weights the channels with the BT.601 luma factors and ignores alpha: white scores 255
        // and counts as light, while pure green scores about 149.7 and does not.
        return Color.red(color) * 0.299f + Color.green(color) * 0.587f
                + Color.blue(color) * 0.114f > 180f;
    }

    public static int randomColor(int alpha, int lower, int upper) {
        return new RandomColor(alpha, lower, upper).nextColor();
    }

    public static int randomColor() {
        return new RandomColor(255, 80, 200).nextColor();
    }

    public static class RandomColor {
        int alpha;
        int lower;
        int upper;

        public RandomColor(int alpha, int lower, int upper) {
            // The check uses the raw arguments before clamping, so 300 and 400 pass, become 300
            // and 255, and nextColor's nextInt then throws for a negative bound.
            if (upper <= lower) {
                throw new IllegalArgumentException("must be lower < upper");
            }
            this.setAlpha(alpha);
            this.setLower(lower);
            this.setUpper(upper);
        }

        public int nextColor() {
            // nextInt(upper - lower + 1) yields 0..upper-lower, so both ends are included: with 80
            // and 200 the bound is 121 and each channel falls in 80..200.
            int r = getLower() + new Random().nextInt(getUpper() - getLower() + 1);
            int g = getLower() + new Random().nextInt(getUpper() - getLower() + 1);
            int b = getLower() + new Random().nextInt(getUpper() - getLower() + 1);
            return Color.argb(getAlpha(), r, g, b);
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            if (alpha > 255) {
                alpha = 255;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            this.alpha = alpha;
        }

        public int getLower() {
            return lower;
        }

        public void setLower(int lower) {
            if (lower < 0) {
                lower = 0;
            }
            this.lower = lower;
        }

        public int getUpper() {
            return upper;
        }

        public void setUpper(int upper) {
            if (upper > 255) {
                upper = 255;
            }
            this.upper = upper;
        }
    }
}
