/*
 * Stand-in for JSMS's send-code callback.
 */
package cn.jpush.sms.listener;

public interface SmscodeListener {
    void getCodeSuccess(String uuid);

    void getCodeFail(int errCode, String errMsg);
}
