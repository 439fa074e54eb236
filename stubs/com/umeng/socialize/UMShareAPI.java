/*
 * Stand-in for Umeng share's sign-in (not served). The other app (WeChat, Weibo) is not here:
 * getPlatformInfo completes at once with an identity from the setting umeng.login.uid (default
 * "standin-user"), made distinct per platform, so the app's own login path runs on it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    public static final String UID_PROPERTY = "umeng.login.uid";
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = System.getProperty(UID_PROPERTY, "standin-user") + "-" + platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("unionid", uid);
        data.put("id", uid);
        data.put("name", "教练" + uid.hashCode() % 1000);
        data.put("screen_name", data.get("name"));
        data.put("gender", "");
        data.put("profile_image_url", "");
        data.put("avatar_hd", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }
}
