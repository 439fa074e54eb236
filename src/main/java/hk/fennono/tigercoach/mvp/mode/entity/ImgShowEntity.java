/*
 * Describes one image to show, with isFile recording whether it is a local file or a network link,
 * plus an image id and a status. The two constructors fill different fields: the first sets url,
 * file and flag, and the second sets url, flag, id and status.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ImgShowEntity {
    private String imgUrl;
    private String imgFile;
    private boolean isFile;//true为本地文件、false为网络链接文件
    private String Id; // ID 图片Id
    /**
     * Status starts at -1 and only the second constructor replaces it; the first constructor also
     * leaves Id null, while the second leaves imgFile null.
     */
    private int Status = -1;

    public ImgShowEntity(String imgUrl, String imgFile, boolean isFile) {
        this.imgUrl = imgUrl;
        this.imgFile = imgFile;
        this.isFile = isFile;
    }

    public ImgShowEntity(String imgUrl, boolean isFile, String id, int status) {
        this.imgUrl = imgUrl;
        this.isFile = isFile;
        Id = id;
        Status = status;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }
}
