/*
 * Stand-in for JPush's alias/tag operation result.
 */
package cn.jpush.android.api;

/**
 * Nothing here sets these fields, so the getters give null and 0, unlike JPush's filled alias
 * results.
 */
public class JPushMessage {
    private String alias;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
