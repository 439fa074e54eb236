/*
 * Formats a consumer's score and plain counts as short display text; the two overloads do not
 * depend on each other.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;

/**
 * 数量与积分格式化工具类
 */
public class CoachMoneyUtils {


    /**
     * 格式化积分显示，积分值除以100后填入文案
     *
     * @return 不满足条件时返回空字符串
     */
    public static String formatMoney(Context context, CoachConsumerEntity coachConsumerEntity) {

        if (coachConsumerEntity == null ||
                coachConsumerEntity.getScore() <= 0 ||
                context == null) {
            return "";
        }
        // Integer division drops the remainder, so a score of 250 shows as 2 and any score from 1
        // to 99 shows as 0.
        int score = coachConsumerEntity.getScore() / 100;
        return String.format(context.getResources().getString(R.string.str_point_money), score + "", "");
    }

    /**
     * 数量格式化，最大值999w+
     *
     * @param count
     * @return
     */
    public static String formatMoney(int count) {

        if (count < 0) {
            return String.valueOf(0);
        }

        String strCount;
        // Counts up to 9999 print as they are, larger ones as whole ten-thousands, so 12345 gives
        // "1w+", and anything above 9999999 is capped at "999w+".
        if (count <= 9999) {
            strCount = String.valueOf(count);
        } else if (count <= 9999999) {
            strCount = String.valueOf(count / 10000) + "w+";
        } else {
            strCount = 999 + "w+";
        }
        return strCount;
    }
}
