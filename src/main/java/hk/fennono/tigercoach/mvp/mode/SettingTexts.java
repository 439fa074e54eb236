/*
 * Maps a setting type and its stored option number to display text taken from string resources.
 */
package hk.fennono.tigercoach.mvp.mode;

import android.content.Context;

import hk.fennono.tigercoach.R;

/**
 * app的设置项文本
 */

public class SettingTexts {

    /**
     * Values for the type argument of getSettingText.
     */
    public final static int TYPE_WEEK = 0;
    public final static int TYPE_COURSE = 1;
    public final static int TYPE_ORDER = 2;

    public final static int WEEK_OPTION_WEEKDAY = 1;
    public final static int WEEK_OPTION_MONDAY = 2;

    public final static int ORDER_OPTION_7 = 1;
    public final static int ORDER_OPTION_15 = 2;
    public final static int ORDER_OPTION_30 = 3;

    /**
     * Returns an empty string for a null context, an unknown type, or an unmatched course or order
     * option. For example, TYPE_ORDER with option 2 yields str_oeder_setting_15.
     */
    public static String getSettingText(Context context, int type, int option) {

        if (context == null) {
            return "";
        }

        String str = "";

        switch (type) {
            case TYPE_WEEK:
                // Any option other than WEEK_OPTION_WEEKDAY, including 0 or an out-of-range value,
                // falls back to the Monday text.
                str = option == WEEK_OPTION_WEEKDAY ? context.getResources().getString(R.string.str_week_setting_weekday) : context.getResources().getString(R.string.str_week_setting_monday);
                break;
            case TYPE_COURSE:
                // Course options have no constants and are numbered 0 to 2, picking the _0, _30
                // and _60 strings.
                if (option == 0) {
                    str = context.getResources().getString(R.string.str_course_setting_0);
                } else if (option == 1) {
                    str = context.getResources().getString(R.string.str_course_setting_30);
                } else if (option == 2) {
                    str = context.getResources().getString(R.string.str_course_setting_60);
                }
                break;
            case TYPE_ORDER:

                // Order options use the ORDER_OPTION constants 1 to 3, so option 0 gives empty
                // text here, unlike the course options.
                if (option == 1) {
                    str = context.getResources().getString(R.string.str_oeder_setting_7);
                } else if (option == 2) {
                    str = context.getResources().getString(R.string.str_oeder_setting_15);
                } else if (option == 3) {
                    str = context.getResources().getString(R.string.str_oeder_setting_30);
                }
                break;
        }

        return str;
    }
}
