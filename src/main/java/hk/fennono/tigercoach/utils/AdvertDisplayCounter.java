/*
 * Caps adverts at three per day. The count is kept in StorageUtils under a key equal to today's
 * date from DateUtils.formatChineseDate, so each new day starts from a fresh key.
 * recordAdvertShown bumps the count and stops at 3. shouldShowAdvert reports whether today's count
 * is still below 3.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;

import com.example.mylibrary.util.StorageUtils;

/**
 * 按日期记录广告显示的次数，每天最多记3次
 */
public class AdvertDisplayCounter {
    private static final String HOME_ADVER_KEY = "HOME_ADVER";

    public static void recordAdvertShown(Context context) {
        String key = DateUtils.formatChineseDate(System.currentTimeMillis());
        // an unset count reads as -1: none shown yet
        int counts = Math.max(0, StorageUtils.getInt(context, key));
        if (counts < 3) {
            counts++;
            StorageUtils.putInt2(context, key, counts);
        }
    }

    /**
     * 当天显示次数少于3次时返回true
     * @param context
     */
    public static boolean shouldShowAdvert(Context context) {
        String key = DateUtils.formatChineseDate(System.currentTimeMillis());
        int counts = Math.max(0, StorageUtils.getInt(context, key));
        return (counts < 3);
    }
}
