package hk.fennono.tigercoach.mvp.mode.dto;

/**
 * A request from a news list page to open one news item: its id and whether it is a favourite.
 */
public class NewsSkipDto {
    private String infoId;
    private int collected;

    public String getInfoId() {
        return infoId;
    }

    public int getCollected() {
        return collected;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }
}
