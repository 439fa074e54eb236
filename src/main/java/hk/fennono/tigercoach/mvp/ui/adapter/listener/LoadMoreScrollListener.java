/*
 * Calls onLoadMore when the list comes to rest with its last item fully visible and the most
 * recent scroll step moved downward. onScrolled records the direction of each step, and
 * onScrollStateChanged reads it once scrolling goes idle. The list's layout manager must be a
 * LinearLayoutManager, or the cast throws.
 */
package hk.fennono.tigercoach.mvp.ui.adapter.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Reflects only the sign of the latest dy, so a final upward nudge before going idle
     * suppresses loading.
     */
    private boolean scrolledDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 判断是否滚动到底部时，触发了加载更多数据方法
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && scrolledDown) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy > 0; // 判断上下滑动
    }

    /**
     * 加载更多回调
     */
    public abstract void onLoadMore();
}
