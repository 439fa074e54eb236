/*
 * Turns body measurements entered as strings into derived numbers and Chinese status labels, then
 * maps those labels to display resources. The calculate methods return a numeric string, or an
 * empty string when an input is empty. The classify methods return one of three labels: 偏低 (low),
 * 标准 (standard) or 偏高 (high). getStatusColor and getStatusDrawable turn those three labels into a
 * color resource id or a background drawable. isAnyInvalidNumber and isNumeric let callers check
 * inputs first, because the parse calls throw on non-numeric text; each classify method writes the
 * shared static actualValue, so the class keeps state between calls.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import hk.fennono.tigercoach.R;

import java.util.regex.Pattern;

public class BodyIndexUtils {

    /**
     * Holds the last value parsed by whichever classify method ran; each call overwrites it before
     * reading it.
     */
    private static float actualValue;
    /**
     * weight and height are written only by classifyBasalMetabolism, which parses both before
     * using them, so values left from earlier calls are never read.
     */
    private static float weight;
    private static float height;

    /**
     * 计算bmi
     *
     * @param heightString 身高
     * @param weightString 体重
     * @return bmi
     */
    public static String calculateBmi(String heightString, String weightString) {
        String result = "";
        // Both strings must be non-empty or the empty result is returned; height is divided by 100
        // below, so it is taken in centimetres and converted to metres.
        if (!TextUtils.isEmpty(heightString) & !TextUtils.isEmpty(weightString)) {
            float height = Float.parseFloat(heightString);
            float weight = Float.parseFloat(weightString);

            float hi = height / 100f;
            String bmi = "" + weight / hi / hi;
            // The string is cut, not rounded, to four characters: height 170 and weight 65 give 65
            // / 1.7 / 1.7 = 22.49135, which becomes "22.4", and a value of 9.87654 keeps "9.87".
            if (bmi.length() > 4) {
                result = bmi.substring(0, 4);
            } else {
                result = bmi;
            }
        }
        return result;
    }

    /**
     * 计算百分比
     */
    public static String calculatePercent(String str1, String str2) {
        String result = "";
        if (!TextUtils.isEmpty(str1) & !TextUtils.isEmpty(str2)) {
            float a1 = Float.valueOf(str1);
            float a2 = Float.valueOf(str2);
            // Returns str2 as a percentage of str1: "80" and "20" give 20 * 100 / 80 = "25.0". A
            // zero str1 yields "Infinity" or "NaN" from float division instead of an exception.
            result = String.valueOf(a2 * 100 / a1);
        }
        return result;
    }

    /**
     * 根据百分比算出实际值
     */
    public static String calculatePercentValue(String str1, String str2) {
        String result = "";
        if (!TextUtils.isEmpty(str1) & !TextUtils.isEmpty(str2)) {
            float a1 = Float.valueOf(str1);
            float a2 = Float.valueOf(str2);
            // Inverse of calculatePercent, giving str2 percent of str1: "60" and "25" give 25 * 60
            // / 100 = "15.0".
            result = String.valueOf(a2 * a1 / 100);
        }
        return result;
    }


    /**
     * 体脂率分类
     *
     * @param str1 体脂率
     * @param str2 用户性别 0 男  1 女
     */
    public static String classifyBodyFat(String str1, String str2) {
        // Parsing happens before any check, so null or non-numeric input throws; zero or negative
        // values are reported as low.
        actualValue = Float.parseFloat(str1);
        if (actualValue > 0) {
            // Only the exact string "0" selects the male bands; any other value, including "1",
            // uses the female bands.
            if (str2.equals("0")) {   //男士
                if (actualValue < 11) {
                    return "偏低";
                } else if (actualValue >= 11 && actualValue <= 21) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else {  // 女士
                if (actualValue < 21) {
                    return "偏低";
                } else if (actualValue >= 21 && actualValue <= 34) {
                    return "标准";
                } else {
                    return "偏高";
                }
            }
        } else {
            return "偏低";
        }
    }

    /**
     * 肌肉分类
     *
     * @param str1 肌肉率
     * @param str2 用户性别 0 男  1 女
     */
    public static String classifyMuscleRate(String str1, String str2) {
        actualValue = Float.parseFloat(str1);
        if (actualValue > 0) {
            if (str2.equals("0")) {   //男士
                // Bounds are checked from the top down, so each else-if sees only values below the
                // previous bound. Men are high from 90, standard from 79 up to 90 and low below
                // 79; women use 80 and 66.
                if (actualValue >= 90) {
                    return "偏高";
                } else if (actualValue >= 79) {
                    return "标准";
                } else {
                    return "偏低";
                }
            } else {  // 女士
                if (actualValue >= 80) {
                    return "偏高";
                } else if (actualValue >= 66) {
                    return "标准";
                } else {
                    return "偏低";
                }
            }
        } else {
            return "偏低";
        }
    }

    /**
     * 身体水分分类
     *
     * @param str1 身体水分
     * @param str2 用户性别 0 男  1 女
     */
    public static String classifyBodyWaterRate(String str1, String str2) {
        actualValue = Float.parseFloat(str1);
        if (actualValue > 0) {
            if (str2.equals("0")) {   //男士
                if (actualValue < 31) {
                    return "偏低";
                } else if (actualValue >= 31 && actualValue <= 34) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else {  // 女士
                if (actualValue < 25) {
                    return "偏低";
                } else if (actualValue >= 25 && actualValue <= 27) {
                    return "标准";
                } else {
                    return "偏高";
                }
            }
        } else {
            return "偏低";
        }
    }

    /**
     * 基础代谢分类
     *
     * @param str1      基础代谢
     * @param str2      用户性别
     * @param weightStr 体重
     * @param heightStr 身高
     * @param age       年龄
     */
    public static String classifyBasalMetabolism(String str1, String str2, String weightStr, String heightStr, int age) {
        // All three numeric strings are parsed up front, so a non-numeric weight or height throws
        // even when the measured value is zero.
        actualValue = Float.parseFloat(str1);
        weight = Float.parseFloat(weightStr);
        height = Float.parseFloat(heightStr);

        if (actualValue > 0) {
            if (str2.equals("0")) {   //男士
                // Expected value for men from weight, height and age: weight 70, height 175 and
                // age 30 give 13.73 * 70 + 67 + 5 * 175 - 6.9 * 30 = 1696.1.
                float standerValue = (float) (13.73 * weight + 67 + 5 * height - 6.9 * age);
                if (actualValue < standerValue) {
                    return "偏低";
                } else if (actualValue == standerValue) {
                    return "标准";
                } else {
                    return "偏高";
                }
            } else {  // 女士
                // Women use a different formula: weight 55, height 160 and age 30 give 9.6 * 55 +
                // 661 + 1.72 * 160 - 4.7 * 30 = 1323.2.
                float standerValue = (float) (9.6 * weight + 661 + 1.72 * height - 4.7 * age);
                if (actualValue < standerValue) {
                    return "偏低";
                } else if (actualValue == standerValue) {
                    return "标准";
                } else {
                    return "偏高";
                }
            }
        } else {
            return "偏低";
        }
    }

    /**
     * 腰臀比分类
     *
     * @param str1 腰臀比
     * @param str2 用户性别 0 男  1 女
     */
    public static String classifyWaistHipRatio(String str1, String str2) {

        // Unlike the other classify methods, text that cannot be parsed is reported as low instead
        // of throwing.
        try {
            actualValue = Float.parseFloat(str1);
        } catch (NumberFormatException ex) {
            return "偏低";
        }

        if (actualValue > 0) {
            if (str2.equals("0")) {   //男士
                // Men are standard from 0.67 to 0.8, low below 0.67 and high above 0.8. Women are
                // standard from 0.85 to 0.9, so a woman at 0.8 is low.
                if (actualValue <= 0.8) {
                    if (actualValue >= 0.67 && actualValue <= 0.8) {
                        return "标准";
                    } else {
                        return "偏低";
                    }
                } else {
                    return "偏高";
                }
            } else {  // 女士
                if (actualValue <= 0.9) {
                    if (actualValue >= 0.85 && actualValue <= 0.9) {
                        return "标准";
                    } else {
                        return "偏低";
                    }
                } else {
                    return "偏高";
                }
            }
        } else {
            return "偏低";
        }
    }

    /**
     * 根据身体参数分类显示字体的颜色
     *
     * @param status strColor
     */
    public static int getStatusColor(String status) {

        int strColor;
        // Labels must match the classify methods' return strings exactly, and any other text gets
        // the low color. The result is a color resource id, not a resolved color value.
        if (status.equals("标准")) {
            strColor = R.color.three_card_great;
        } else if (status.equals("偏高")) {
            strColor = R.color.three_card_up;
        } else if (status.equals("偏低")) {
            strColor = R.color.three_card_down;
        } else {
            strColor = R.color.three_card_down;
        }

        return strColor;
    }

    /**
     * 根据身体参数分类显示背景
     *
     * @param status strColor
     */
    public static Drawable getStatusDrawable(Context context,String status) {

        Drawable strColor;
        // Uses the same label mapping as getStatusColor: standard gets the green card, high the
        // red card, and low or any other text the three_card_bule background.
        if (status.equals("标准")) {
            strColor = context.getResources().getDrawable(R.drawable.three_card_green);
        } else if (status.equals("偏高")) {
            strColor = context.getResources().getDrawable(R.drawable.three_card_red);
        } else if (status.equals("偏低")) {
            strColor = context.getResources().getDrawable(R.drawable.three_card_bule);
        } else {
            strColor = context.getResources().getDrawable(R.drawable.three_card_bule);
        }

        return strColor;
    }

    /**
     * 判断是否有为空或不是数字的字符串
     */
    public static boolean isAnyInvalidNumber(String... strings) {
        // Stops at the first empty or non-numeric string; called with no arguments it returns
        // false.
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i]) || !isNumeric(strings[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 采用正则表达式的方式来判断一个字符串是否为数字，这种方式判断面比较全
     * 可以判断正负、小数
     *
     * @param str 传入的字符串
     * @return 是数字返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        // Matches an optional sign followed by digits with at most one dot and at least one digit.
        // "-12.5" and "1." match; "+", ".", "1e3" and " 1" do not.
        return Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$").matcher(str).matches();
    }

}
