/*
 * Picks color resource ids for the app's views, mostly choosing between a dark and a light variant
 * of each color. Each theme method returns the light id when the context is null and otherwise
 * asks DensityUtils.isDarkTheme. The other methods map a sex code or a course status code to an
 * id, and getDominantColor reads a color from a bitmap. Every method except getDominantColor
 * returns an R.color id, which callers must still resolve to a color value.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;

/**
 * 定义所有的颜色方案
 */

public class ThemeColors {
    /**
     * Maps 1 to the man color, 2 to the woman color and any other code to the neutral one. A null
     * context gives the neutral id whatever the sex; otherwise the context is not used.
     */
    public static int getSexColor(Context context, int sex) {
        if (context == null) {
            return R.color.color_sex_no;
        }
        int rId = R.color.color_sex_no;
        switch (sex) {
            case 1:
                rId = R.color.color_sex_man;
                break;
            case 2:
                rId = R.color.color_sex_woman;
                break;
            default:
                break;
        }
        return rId;
    }


    /**
     * 通过Palette获取图像的颜色
     */
    public static int getDominantColor(Bitmap bitmap) {
        // Runs Palette synchronously on the bitmap. When no dominant swatch is found it returns
        // the fallback Color.BLUE, and it returns a color value rather than a resource id.
        return android.support.v7.graphics.Palette.from(bitmap).generate().getDominantColor(Color.BLUE);
    }


    /**
     * With a null context this always returns the light divider id, whatever the theme.
     */
    public static int getDividerColor(Context context) {
        if (context == null) {
            return R.color.tiger_main_divider_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_main_divider_color_dark;
            } else {
                id = R.color.tiger_main_divider_color_light;
            }
            return id;
        }
    }

    /**
     * Returns the same pair of ids as getContentTextColorAlt.
     */
    public static int secondaryTextColor(Context context) {
        if (context == null) {
            return R.color.tiger_content_text_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_content_text_color_dark;
            } else {
                id = R.color.tiger_content_text_color_light;
            }
            return id;
        }
    }

    public static int getMainTextColor(Context context) {
        if (context == null) {
            return R.color.tiger_main_text_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_main_text_color_dark;
            } else {
                id = R.color.tiger_main_text_color_light;
            }
            return id;
        }
    }

    /**
     * Main background id, chosen by the same null check and then theme check as the text colors.
     */
    public static int getMainBgColor(Context context) {
        if (context == null) {
            return R.color.tiger_main_bg_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_main_bg_color_dark;
            } else {
                id = R.color.tiger_main_bg_color_light;
            }
            return id;
        }
    }


    /**
     * Returns the same pair of ids as secondaryTextColor.
     */
    public static int getContentTextColorAlt(Context context) {
        if (context == null) {
            return R.color.tiger_content_text_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_content_text_color_dark;
            } else {
                id = R.color.tiger_content_text_color_light;
            }
            return id;
        }
    }

    public static int getIconBlueColor(Context context) {
        if (context == null) {
            return R.color.tiger_icon_blue_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_icon_blue_color_dark;
            } else {
                id = R.color.tiger_icon_blue_color_light;
            }
            return id;
        }
    }

    public static int getEnableColor(Context context) {
        if (context == null) {
            return R.color.tiger_enable_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_enable_color_dark;
            } else {
                id = R.color.tiger_enable_color_light;
            }
            return id;
        }
    }

    /**
     * The top bar color follows the same null-then-theme check as the other theme methods.
     */
    public static int getTopBarColor(Context context) {
        if (context == null) {
            return R.color.tiger_navigation_color_light;
        } else {
            int id;
            if (DensityUtils.isDarkTheme(context)) {
                id = R.color.tiger_navigation_color_dark;
            } else {
                id = R.color.tiger_navigation_color_light;
            }
            return id;
        }
    }

    /**
     * Status 2 maps to the going color and 3 to the complete color; any other value falls back to
     * the preview color.
     */
    public static int getCourseStatusColor(int status) {
        int mColor = R.color.course_status_preview;
        switch (status) {
            case 2:
                mColor = R.color.course_status_going;
                break;
            case 3:
                mColor = R.color.course_status_complate;
                break;
            default:
                break;
        }
        return mColor;
    }

    /**
     * Background counterpart of getCourseStatusColor, with the same status codes and the same
     * preview fallback.
     */
    public static int getCourseStatusBgColor(int status) {
        int mColor = R.color.course_status_preview_bg;
        switch (status) {
            case 2:
                mColor = R.color.course_status_going_bg;
                break;
            case 3:
                mColor = R.color.course_status_complate_bg;
                break;
            default:
                break;
        }
        return mColor;
    }
}
