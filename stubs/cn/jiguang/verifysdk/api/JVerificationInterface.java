/*
 * Stand-in for JVerification one-tap phone verification (not served; needs a carrier network).
 * There is no SIM here, so verification is never available and every request answers failure,
 * which sends the app to its SMS-code path.
 */
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

public final class JVerificationInterface {
    public static final int CODE_UNAVAILABLE = 2016;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void getToken(Activity activity, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "no carrier network", "");
    }

    public static void verifyNumber(Context context, String token, String phone, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, "no carrier network", "");
    }
}
