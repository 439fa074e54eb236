/*
 * Stand-in for Fragmentation's ExtraTransaction: custom animations for the next start.
 */
package me.yokeyword.fragmentation;

public final class ExtraTransaction {
    private final SupportFragment from;
    private final int[] animations = new int[4];

    ExtraTransaction(SupportFragment from) {
        this.from = from;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        animations[0] = enter;
        animations[1] = exit;
        animations[2] = popEnter;
        animations[3] = popExit;
        return this;
    }

    public void start(ISupportFragment to) {
        Navigator.start(from.getFragmentManager(), from, to, -1, animations);
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        Navigator.start(from.getFragmentManager(), from, to, requestCode, animations);
    }
}
