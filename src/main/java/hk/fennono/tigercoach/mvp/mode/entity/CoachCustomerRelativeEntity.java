/*
 * Wraps a single boolean Check flag, false until set, with its getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachCustomerRelativeEntity {
    private boolean Check;

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }
}
