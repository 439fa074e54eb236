/*
 * Binds month summaries to item_month_paper rows through MonthPaperHolder, which fills each row.
 * setMonths replaces the inherited items list and redraws, and ignores a null argument.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MonthPaperHolder;

import java.util.List;

public class MonthPaperAdapter extends DefaultAdapter<ChartEntity.MonthBean> {



    /**
     * 构造方法
     */
    public MonthPaperAdapter(Context context, List<ChartEntity.MonthBean> months) {
        super(context, months);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_month_paper;
    }

    @Override
    @NonNull
    public BaseHolder<ChartEntity.MonthBean> createViewHolder(@NonNull View view, int viewType) {
        return new MonthPaperHolder(view);
    }

    /**
     * Stores the caller's list itself with no sorting, so later edits to that list appear after
     * the next redraw.
     */
    public void setMonths(List<ChartEntity.MonthBean> days) {
        if (days != null) {
            this.items = days;
            notifyDataSetChanged();
        }
    }


}
