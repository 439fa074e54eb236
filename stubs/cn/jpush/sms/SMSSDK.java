/*
 * Stand-in for JSMS, the SMS verification-code SDK (shipped only as a vendor jar). No SMS is sent:
 * it issues a six-digit code per phone number, which lastCode() shows in place of the text
 * message, and accepts that code and no other.
 */
package cn.jpush.sms;

import android.content.Context;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

public final class SMSSDK {
    public static final int ERROR_BAD_PHONE = 3001;
    public static final int ERROR_WRONG_CODE = 3002;

    private static final SMSSDK INSTANCE = new SMSSDK();
    private final Map<String, String> issued = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String lastCode;

    private SMSSDK() {
    }

    public static SMSSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context) {
    }

    public void setDebugMode(boolean debug) {
    }

    public synchronized void getSmsCodeAsyn(String phone, String templateId, SmscodeListener listener) {
        if (phone == null || !phone.matches("\\+?\\d{6,15}")) {
            listener.getCodeFail(ERROR_BAD_PHONE, "invalid phone number");
            return;
        }
        lastCode = String.format("%06d", random.nextInt(1000000));
        issued.put(phone, lastCode);
        listener.getCodeSuccess(UUID.randomUUID().toString());
    }

    public synchronized void checkSmsCodeAsyn(String phone, String code, SmscheckListener listener) {
        String expected = issued.get(phone);
        if (expected != null && expected.equals(code)) {
            issued.remove(phone);
            listener.checkCodeSuccess(code);
        } else {
            listener.checkCodeFail(ERROR_WRONG_CODE, "wrong verification code");
        }
    }

    /** The code the last text message would have carried. */
    public synchronized String lastCode() {
        return lastCode;
    }
}
