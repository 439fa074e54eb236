package hk.fennono.tigercoach.mvp.mode.dto;

/**
 * A share request from the news page: the flag for the shared link and the platform (2 WeChat
 * chat, otherwise Moments).
 */
public class NewsShareDto {
    private String flag;
    private int platform;

    public String getFlag() {
        return flag;
    }

    public int getPlatform() {
        return platform;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
