/*
 * Creates its own vertical RecyclerView as the only child of a SwipeRefreshLayout. Pull-to-refresh
 * comes from the superclass, and load-more comes from a scroll listener. The loading flag guards
 * load-more: it is set when onLoad fires, and no further load starts until the caller clears it
 * with setLoading(false).
 */
package hk.fennono.tigercoach.mvp.ui.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that is pulled down to refresh and loads more when scrolled to its end.
 */
public class RefreshRelativeLayout extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private OnLoadListener loadListener;
    private boolean loading;

    public interface OnLoadListener {
        void onLoad();
    }

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public RefreshRelativeLayout(Context context) {
        this(context, null);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom, where
                // canScrollVertically(1) is false, only when no load is running, and only if a
                // listener is set.
                if (dy > 0 && !loading && loadListener != null && !rv.canScrollVertically(1)) {
                    loading = true;
                    loadListener.onLoad();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // Takes this class's own listener type, which adds nothing to SwipeRefreshLayout's, and
        // hands it to the superclass.
        super.setOnRefreshListener(listener);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
