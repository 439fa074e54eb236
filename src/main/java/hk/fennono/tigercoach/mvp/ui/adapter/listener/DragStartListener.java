/*
 * Single callback that receives the view holder whose drag should begin.
 */
package hk.fennono.tigercoach.mvp.ui.adapter.listener;

import android.support.v7.widget.RecyclerView;

public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
