package hk.fennono.tigercoach.mvp.ui.snap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

/**
 * 对item滑动距离停止做定义
 */
public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Helper object for the vertical direction of the LayoutManager
     */
    private OrientationHelper verticalHelper;

    /**
     * Helper object for the horizontal direction of the LayoutManager
     */
    private OrientationHelper horizontalHelper;


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns {x, y}. An axis the layout manager cannot scroll always gets 0, so the snap never
     * moves along it.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromCenter(view, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceFromCenter(view, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Only LinearLayoutManager gets the custom rule. Any other manager falls back to the
     * superclass behavior.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // A manager that cannot scroll horizontally is treated as vertical, including one that
            // scrolls in neither direction.
            if (layoutManager.canScrollHorizontally()) {
                //get horizontal snap view
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                //get vertical snap view
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * get the distance the view has to scroll to snap
     *
     * @param view   current view
     * @param helper orientation helper
     * @return distance the view has to scroll to snap
     */
    private int distanceFromCenter(View view, OrientationHelper helper) {
        // The sign of the difference gives the direction. For example, 120 - 40 = 80 and 40 - 120
        // = -80.
        int childCenter = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        return childCenter;
    }

    /**
     * find the view to snap to in the layout
     *
     * @param layoutManager RecyclerView layoutManager
     * @param helper        orientation helper
     * @return view to snap to, or null
     */
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();
            // Snapping stops here: no snap target is returned when firstChild is NO_POSITION or
            // when p() equals the last item index.
            boolean lastChild = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // 没有可见Item或已滑到末尾时不处理
            if (firstChild == RecyclerView.NO_POSITION || lastChild) {
                return null;
            }
            // Snap to firstChild when b(child) is positive and LinearSnapHelper least half of e(child).
            // Otherwise snap to the next position. With e = 300, b = 150 keeps the child and b =
            // 149 moves on.
            View child = layoutManager.findViewByPosition(firstChild);
            // Item可见部分不少于一半时吸附到它，否则吸附到下一个
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * Return the vertical helper. If it is null, initialize it by the current LayoutManager.
     *
     * @return current vertical position helper.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Created on first use and then reused. If the RecyclerView later gets another layout
        // manager, this helper still belongs to the first one.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Return the horizontal helper. If it is null, initialize it by the current LayoutManager.
     *
     * @return current horizontal position helper.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Same lazy caching as the vertical helper, so it is tied to the first layout manager
        // passed in.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

}
