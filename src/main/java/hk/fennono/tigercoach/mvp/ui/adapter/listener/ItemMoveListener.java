/*
 * Callback pair for moving an item between two positions and for removing one.
 */
package hk.fennono.tigercoach.mvp.ui.adapter.listener;

public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
