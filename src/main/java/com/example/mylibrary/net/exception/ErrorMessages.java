/*
 * Maps a numeric error code to text shown to the user, with most strings taken from Android
 * resources. ExceptionHandler calls it with the code it derived from a thrown error.
 */
package com.example.mylibrary.net.exception;

import android.content.Context;

import com.example.mylibrary.R;

public class ErrorMessages {
    /**
     * 通过错误码获取错误信息
     */
    public static String getMessage(Context context, int error) {

        // An empty string is the result for a null context and for any code without a case, such
        // as the 2, 3, 4, 7 and 8 that ExceptionHandler assigns.
        String displayMsg = "";
        if (context == null) {
            return displayMsg;
        }

        switch (error) {

            // Code 0 yields the app_name resource, not an error text.
            case 0:
                displayMsg = context.getResources().getString(R.string.app_name);
                break;

            // The only message given inline instead of from a resource.
            case 601:
                displayMsg = "无数据";
                break;
            case 460://手机已经绑定
                displayMsg = context.getString(R.string.str_phone_already_bind);
                break;
            case 470://微信或者微博已经绑定其他账户
                displayMsg = context.getString(R.string.str_wechat_sina_bind_error);
                break;
            case 480://重复领取证书
                displayMsg = context.getString(R.string.str_repeat_certificate);
                break;
            case 730:
                displayMsg = context.getString(R.string.str_course_time_error);
                break;
            case 4100:
                displayMsg = context.getString(R.string.str_point_error_4000);
                break;
            case 4101:
                displayMsg = context.getString(R.string.str_point_error_4001);
                break;
            case 4102:
                displayMsg = context.getString(R.string.str_point_error_4002);
                break;
            case 4103:
                displayMsg = context.getString(R.string.str_point_error_4003);
                break;
            default:
                break;
        }
        return displayMsg;
    }

}
