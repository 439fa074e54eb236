/*
 * Stores a push message as a LitePal row: extending LitePalSupport lets each instance be saved and
 * queried through LitePal, with each field becoming a column of its table. Besides the fields the
 * class doc lists, it also keeps orderTomeZone, a string read and written only through its getter
 * and setter here.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A push message kept on the device: its title, content and extra JSON, when it arrived (ms),
 * its type (which page it opens) and the message kind.
 */
public class NotifyMessageEntity extends LitePalSupport {
    private String title;
    private String content;
    private String extra;
    /**
     * Held as a long, so a millisecond value is kept without truncation.
     */
    private long recievetime;
    private int type;
    private int msgType;
    private String orderTomeZone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getRecievetime() {
        return recievetime;
    }

    public void setRecievetime(long recievetime) {
        this.recievetime = recievetime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getOrderTomeZone() {
        return orderTomeZone;
    }

    public void setOrderTomeZone(String orderTomeZone) {
        this.orderTomeZone = orderTomeZone;
    }
}
