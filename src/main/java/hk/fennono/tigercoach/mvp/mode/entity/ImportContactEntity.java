/*
 * Holds counts of succeeded and failed contact imports as ints, zero until set; nothing ties them
 * to a total.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ImportContactEntity
{
    private int SucessNum;
    private int FailNum;

    public int getSucessNum() {
        return SucessNum;
    }

    public void setSucessNum(int sucessNum) {
        SucessNum = sucessNum;
    }

    public int getFailNum() {
        return FailNum;
    }

    public void setFailNum(int failNum) {
        FailNum = failNum;
    }
}
