/*
 * Describes one news item's detail: an id, a type, content, a footnote, detail and index image
 * strings, comment text and a comment type, an int creation value and an int Collected value.
 * Every field is private and passes through its getter and setter unchanged.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class NewsDetailEntity {

    private String Id;
    /**
     * Type and CommentType are Strings, not ints, so comparisons must use equals rather than
     * numeric checks.
     */
    private String Type;
    private String Content;
    private String FootNote;
    private String ImgDetail;
    private String ImgIndex;
    private String Comment;
    private String CommentType;
    private int CreateOn;
    /**
     * Collected is an int rather than a boolean; this class gives no meaning to its values, and it
     * reads zero until set.
     */
    private int Collected;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getFootNote() {
        return FootNote;
    }

    public void setFootNote(String footNote) {
        FootNote = footNote;
    }

    public String getImgDetail() {
        return ImgDetail;
    }

    public void setImgDetail(String imgDetail) {
        ImgDetail = imgDetail;
    }

    public String getImgIndex() {
        return ImgIndex;
    }

    public void setImgIndex(String imgIndex) {
        ImgIndex = imgIndex;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCommentType() {
        return CommentType;
    }

    public void setCommentType(String commentType) {
        CommentType = commentType;
    }

    public int getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(int createOn) {
        CreateOn = createOn;
    }

    public int getCollected() {
        return Collected;
    }

    public void setCollected(int collected) {
        Collected = collected;
    }
}
