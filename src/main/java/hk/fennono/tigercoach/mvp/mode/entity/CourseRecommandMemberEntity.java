/*
 * Plain mutable bean holding a customer's name and avatar string; setters store arguments
 * unchecked and getters return them, so unset fields read as null.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CourseRecommandMemberEntity {
    private String CustomerAvatar;
    private String CustomerName;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerAvatar() {
        return CustomerAvatar;
    }

    public void setCustomerAvatar(String customerAvatar) {
        CustomerAvatar = customerAvatar;
    }
}
