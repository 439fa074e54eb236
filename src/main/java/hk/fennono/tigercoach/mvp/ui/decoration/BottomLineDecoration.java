/*
 * Draws a white line near the top of every list item after the first, and gives items negative
 * bottom offsets so each one overlaps the item below it. getItemOffsets reads the item count from
 * a BaseRecyclerAdapter, so the RecyclerView's adapter must be of that type. onDraw paints only
 * over the children that are attached when it runs.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.mylibrary.util.DensityUtils;

import com.example.mylibrary.base.BaseRecyclerAdapter;

public class BottomLineDecoration extends RecyclerView.ItemDecoration {
    private Paint linePaint;
    private Context context;

    /**
     * Distance in dp from a child's top edge down to the drawn line, not the line's thickness; the
     * paint keeps its default stroke width.
     */
    public static final int LINE_HEIGHT_DP  = 10;
    public static final int FOOTER_OFFSET_DP = 26;

    public BottomLineDecoration(Context context) {
        this.context = context;
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
    }

    /**
     * When the adapter has data, each item at positions 0 through size minus 2 gets a bottom
     * offset of minus 36dp, so the item after it is laid out 36dp higher and overlaps it. The last
     * item and views without an adapter position (-1) keep the zero offsets set by super. Example:
     * with 3 items, positions 0 and 1 overlap their successors and position 2 is left alone.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();
        if (((BaseRecyclerAdapter) parent.getAdapter()).getData().size() > 0
                && position < ((BaseRecyclerAdapter) parent.getAdapter()).getData().size() - 1) {
            if (position > -1) {
                if (position != ((BaseRecyclerAdapter) parent.getAdapter()).getData().size()) {
                    outRect.bottom = -DensityUtils.dp2px(context, 36);
                } else if(position > 0) {
                    outRect.bottom = -DensityUtils.dp2px(context, FOOTER_OFFSET_DP);
                }
            }
        }
    }

    /**
     * Position 0 is skipped so the first item gets no line, and -1 skips views that are being
     * removed.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewAdapterPosition();
            if (position > 0) {
                drawDivider(canvas, 0, 0, child, params, position, parent);
            }
        }
    }

    /**
     * The line's ends and height come only from the child's own left, right and top, so the left,
     * right, params, position and parent arguments do not change the result.
     */
    private void drawDivider(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position, RecyclerView parent) {
        // The line runs horizontally across the child, LINE_HEIGHT_DP below the child's top.
        float y = child.getTop() + DensityUtils.dp2px(context, LINE_HEIGHT_DP);
        canvas.drawLine(child.getLeft(), y, child.getRight(), y, linePaint);
    }
}
