/*
 * Holds two int counts of customer plans, one named for all customers and one for part of them;
 * both read zero until set and are not cross-checked.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class PlanCountEntity {
    private int AllCustomerPlansNum;
    private int PartCustomerPlansNum;

    public int getAllCustomerPlansNum() {
        return AllCustomerPlansNum;
    }

    public void setAllCustomerPlansNum(int allCustomerPlansNum) {
        AllCustomerPlansNum = allCustomerPlansNum;
    }

    public int getPartCustomerPlansNum() {
        return PartCustomerPlansNum;
    }

    public void setPartCustomerPlansNum(int partCustomerPlansNum) {
        PartCustomerPlansNum = partCustomerPlansNum;
    }
}
