/*
 * Holds four customer counts (new, active, not active and all) as ints with plain accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ContactActiveEntity {
    private int NewCustomerNum;
    private int ActiveCustomerNum;
    private int NotActiveCustomerNum;
    /**
     * AllCustomerNum is stored as given, and the class never sums the other three into it, so it
     * need not equal their total.
     */
    private int AllCustomerNum;

    public int getNewCustomerNum() {
        return NewCustomerNum;
    }

    public void setNewCustomerNum(int newCustomerNum) {
        NewCustomerNum = newCustomerNum;
    }

    public int getActiveCustomerNum() {
        return ActiveCustomerNum;
    }

    public void setActiveCustomerNum(int activeCustomerNum) {
        ActiveCustomerNum = activeCustomerNum;
    }

    public int getNotActiveCustomerNum() {
        return NotActiveCustomerNum;
    }

    public void setNotActiveCustomerNum(int notActiveCustomerNum) {
        NotActiveCustomerNum = notActiveCustomerNum;
    }

    public int getAllCustomerNum() {
        return AllCustomerNum;
    }

    public void setAllCustomerNum(int allCustomerNum) {
        AllCustomerNum = allCustomerNum;
    }
}
