/*
 * Holds two int counts of customer tests, one named for all customers and one for part of them;
 * both read zero until set, and nothing relates them.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class MeasureCountEntity {

    private int AllCustomerTestsNum;
    private int PartCustomerTestsNum;

    public int getAllCustomerTestsNum() {
        return AllCustomerTestsNum;
    }

    public void setAllCustomerTestsNum(int allCustomerTestsNum) {
        AllCustomerTestsNum = allCustomerTestsNum;
    }

    public int getPartCustomerTestsNum() {
        return PartCustomerTestsNum;
    }

    public void setPartCustomerTestsNum(int partCustomerTestsNum) {
        PartCustomerTestsNum = partCustomerTestsNum;
    }
}
