/*
 * Shows WeekCourseEntity rows from item_main_course_week. Callers can grow the list at either end
 * or reorder it, and each change notifies only the rows it affects where possible.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.WeekCourseEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MainCourseWeekHolder;

import java.util.Collections;
import java.util.List;

public class MainCourseWeekAdapter extends BaseRecyclerAdapter<WeekCourseEntity> {

    public MainCourseWeekAdapter(Context context, List<WeekCourseEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_main_course_week;
    }

    @NonNull
    @Override
    public BaseHolder<WeekCourseEntity> getHolder(@NonNull View view, int viewType) {
        return new MainCourseWeekHolder(view);
    }

    public void addFirst(WeekCourseEntity entity) {
        // Inserting at 0 shifts every existing row down by one, which notifyItemInserted(0)
        // reports.
        data.add(0, entity);
        notifyItemInserted(0);
    }

    public void addLast(WeekCourseEntity entity) {
        data.add(entity);
        // The position is taken after the add, so with 4 rows the new one is reported at position
        // 4.
        notifyItemInserted(data.size() - 1);
    }

    public void setData(List<WeekCourseEntity> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public List<WeekCourseEntity> getData() {
        return data;
    }

    void swapItems(int fromPosition, int toPosition) {
        // Both positions must be valid indices of data, or Collections.swap throws.
        Collections.swap(data, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // After the move, every row is rebound so that position-dependent content refreshes.
        notifyItemRangeChanged(0, data.size());
    }

}
