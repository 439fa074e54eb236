package hk.fennono.tigercoach.mvp.mode.dto;

/**
 * One reaction option under the daily news card: its status code and its words.
 */
public class NewsCommentDto {
    private int status;
    private String words;

    public int getStatus() {
        return status;
    }

    public String getWords() {
        return words;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
