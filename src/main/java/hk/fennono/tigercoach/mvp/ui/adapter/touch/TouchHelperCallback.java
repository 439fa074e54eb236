/*
 * Connects ItemTouchHelper gestures to LessonActionAdapter. A long press starts a vertical drag,
 * and each step over another row passes both adapter positions to adapter.onItemMove. The
 * picked-up holder gets onItemSelected, and when the gesture ends clearView gives it onItemClear,
 * so holders can change their look while dragged.
 */
package hk.fennono.tigercoach.mvp.ui.adapter.touch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import hk.fennono.tigercoach.mvp.ui.adapter.LessonActionAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.ItemTouchViewHolder;

public class TouchHelperCallback extends ItemTouchHelper.Callback {
    private LessonActionAdapter adapter;

    public TouchHelperCallback(LessonActionAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Rows of different view types refuse each other as drop targets, so items reorder only
        // among their own kind.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Notify the adapter of the move
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder source, int direction) {
        // Swipe directions are declared but isItemViewSwipeEnabled returns false, so this runs
        // only for a swipe begun through ItemTouchHelper.startSwipe.
        adapter.onItemDismiss(source.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Every holder in the list must implement ItemTouchViewHolder or this cast throws;
            // clearView makes the same cast.
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
        itemViewHolder.onItemClear();
    }
}
