/*
 * Stores spanCount, spacing, gridSize and includeEdge, and in getItemOffsets derives the item's
 * column as its adapter position modulo spanCount.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功　能：只计算所在列，不设置任何偏移
 */
public class GridOffsetDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int gridSize;
    private boolean includeEdge;

    public GridOffsetDecoration(int spanCount, int spacing,int gridSize, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.gridSize = gridSize;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must not be zero, or the modulo throws ArithmeticException.
        int column = position % spanCount; // item column
    }
}
