/*
 * Hooks a view holder implements; TouchHelperCallback calls the first when a gesture picks the
 * holder up and the second when it is released.
 */
package hk.fennono.tigercoach.mvp.ui.adapter.listener;

public interface ItemTouchViewHolder
{
    void onItemSelected();
    void onItemClear();
}
