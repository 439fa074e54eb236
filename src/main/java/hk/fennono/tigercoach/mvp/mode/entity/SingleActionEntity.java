/*
 * Holds a unit and a weight, both as Strings, so the weight is not parsed or checked as a number
 * here.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class SingleActionEntity
{
    private String Unit;
    private String Weight;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }
}
