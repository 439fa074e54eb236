/*
 * Bundles a set of strings and timestamps: an H5 string, a page path, a source id, a title, a
 * description, thumbnail and HD image strings and a ticket id, plus start and end longs and
 * customer, plan, lesson and measure details. Every field has a plain getter and setter, and no
 * constructor is declared. Callers therefore fill only the fields they need, and the rest stay
 * null or zero.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ShareMiniEntity {
    private String H5;
    private String PagePath;
    private String SourceID;
    private String Title;
    private String Describe;

    /**
     * ThumImage and HdImage are both plain Strings; this class does not check that they refer to
     * anything.
     */
    private String ThumImage;
    private String HdImage;
    private String TicketId;

    /**
     * start and end are longs with lowercase names, unlike the capitalized fields above; nothing
     * here checks that end is not before start.
     */
    private long start;                //开始时间戳
    private long end;                  //结束时间戳


    private String customerId; // 客户Id
    private String planId; // 训练课程Id
    private String lessonName; // 课程名称
    /**
     * showData is one String, so any structured data must already be formatted by the caller.
     */
    private String showData; // 显示数据
    /**
     * measureTime is a long like start and end, so it reads zero, not null, when it was never set.
     */
    private long measureTime; // 测量数据的时间

    /**
     * customerName is separate from customerId; setting one does not fill the other.
     */
    private String customerName;

    /**
     * measureId is a String separate from measureTime and stays null until setMeasureId.
     */
    private String measureId;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMeasureId() {
        return measureId;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getH5() {
        return H5;
    }

    public void setH5(String h5) {
        H5 = h5;
    }

    public String getPagePath() {
        return PagePath;
    }

    public void setPagePath(String pagePath) {
        PagePath = pagePath;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String sourceID) {
        SourceID = sourceID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getThumImage() {
        return ThumImage;
    }

    public void setThumImage(String thumImage) {
        ThumImage = thumImage;
    }

    public String getHdImage() {
        return HdImage;
    }

    public void setHdImage(String hdImage) {
        HdImage = hdImage;
    }

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String ticketId) {
        TicketId = ticketId;
    }
}
