/*
 * Shows ChartEntity rows in a RecyclerView, inflating item_chart for every row and binding each
 * row through a ChartHolder.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.holder.ChartHolder;

import java.util.List;

public class ChartAdapter extends BaseRecyclerAdapter<ChartEntity> {

    public ChartAdapter(Context context, List<ChartEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every position shares this one layout.
        return R.layout.item_chart;
    }

    @NonNull
    @Override
    public BaseHolder<ChartEntity> getHolder(@NonNull View view, int viewType) {
        // A new ChartHolder is made for each inflated view, and it binds the chart entity.
        return new ChartHolder(view);
    }

}
