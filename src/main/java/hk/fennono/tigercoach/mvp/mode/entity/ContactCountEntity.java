/*
 * Carries one int count, zero until set, through a getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ContactCountEntity {
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
