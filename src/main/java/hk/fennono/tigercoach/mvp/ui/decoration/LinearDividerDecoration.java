/*
 * Spaces the items of a list that uses a LinearLayoutManager and can paint a solid-colour divider
 * between them. getItemOffsets gives every item a margin on its sides, plus an extra one after the
 * last item. onDraw fills the gap after each attached child except the last, using the decoration
 * sizes that the layout manager reports. With no drawable set, the class only adds spacing.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerWidth;

    private int dividerHeight;

    /**
     * Stays null unless a non-zero colour is passed or a subclass assigns it, and onDraw does
     * nothing while it is null.
     */
    protected Drawable divider;

    public LinearDividerDecoration(int dividerWidth, int dividerHeight, int color) {

        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        // A colour of 0 is treated as "no divider", so only the offsets apply.
        if (color != 0) {

            divider = new ColorDrawable(color);

        }

    }

    /**
     * Builds a spacing-only decoration unless a subclass supplies the divider.
     */
    public LinearDividerDecoration(int dividerWidth, int dividerHeight) {
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
    }

    /**
     * 绘制Item分割线
     **/

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(canvas, parent, state);

        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();

        if (divider == null) {

            return;

        }

        // The loops below stop at childCount - 1, so the last attached child never gets a divider
        // after it.
        if (manager.getChildCount() == 0) {

            return;

        }

        //获取Item的个数

        int childCount = parent.getChildCount();
        // 横向还是纵向

        if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {

            // 水平分割线

            for (int i = 0; i < childCount - 1; i++) {

                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The view's top decoration height equals dividerHeight (set in getItemOffsets),
                // so the centring term is normally zero. Example: a height of 4 gives (4 - 4) / 2
                // = 0, so the divider starts right under the view's bottom margin.
                float dividerTop = view.getBottom() + params.bottomMargin +
                        (manager.getTopDecorationHeight(view) - dividerHeight) / 2;
                int dividerLeft = manager.getLeftDecorationWidth(view);
                // The left decoration width is used on both sides, so the divider is inset the
                // same distance from each edge of the parent.
                int dividerRight = parent.getWidth() - manager.getLeftDecorationWidth(view);
                float dividerBottom = dividerTop + dividerHeight;

                divider.setBounds(dividerLeft, (int) dividerTop, dividerRight, (int) dividerBottom);
                divider.draw(canvas);

            }

        } else {
            for (int i = 0; i < childCount - 1; i++) {

                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // In this branch dividerTop holds an x coordinate: the view's right edge plus its
                // margin, centred in the left decoration gap.
                float dividerTop = view.getRight() + params.rightMargin +
                        (manager.getLeftDecorationWidth(view) - dividerWidth) / 2;
                int dividerLeft = (int) dividerTop;
                int dividerRight = (int) (dividerLeft + dividerWidth);
                int dividerBottom = manager.getTopDecorationHeight(view);

                // The divider spans from the top decoration height down to the parent height minus
                // that same amount.
                int dividerT = parent.getHeight() - manager.getTopDecorationHeight(view);

                divider.setBounds(dividerLeft, dividerBottom, dividerRight, dividerT);
                divider.draw(canvas);
            }
        }
    }

    /**
     * The last item is detected by comparing its adapter position with itemCount - 1. Example:
     * vertical, with 3 items and a height of 4, each item gets 4px above and only item 2 also gets
     * 4px below.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewAdapterPosition();
        if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                outRect.bottom = dividerHeight;
            }
            outRect.top = dividerHeight;
            outRect.left = dividerWidth;
            outRect.right = dividerWidth;
        } else {
            if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                outRect.right = dividerWidth;
            }
                // In horizontal lists every item is padded top and bottom, and only the last item
                // gets a right margin.
                outRect.top = dividerHeight;
                outRect.left = dividerWidth;
                outRect.bottom = dividerHeight;
        }
    }
}
