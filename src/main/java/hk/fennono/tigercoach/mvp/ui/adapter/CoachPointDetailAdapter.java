/*
 * Lists a coach's CoachPointEntity records in item_point_detail rows bound by
 * CoachPointDetailHolder, with whole-list replacement and paged appending.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.ui.holder.CoachPointDetailHolder;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

/**
 * 教练端 - 点数列表适配器
 */

public class CoachPointDetailAdapter extends BaseRecyclerAdapter<CoachPointEntity> {

    public CoachPointDetailAdapter(Context context, List<CoachPointEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_point_detail;
    }

    @NonNull
    @Override
    public BaseHolder<CoachPointEntity> getHolder(@NonNull View view, int viewType) {
        return new CoachPointDetailHolder(view);
    }

    public void setData(List<CoachPointEntity> data) {
        if (data != null) {
            // Only null is rejected here, so passing an empty list does clear the rows.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<CoachPointEntity> list) {
        // Unlike setData, any list that ViewUtils.isListEmpty reports as empty is skipped, so an
        // empty page triggers no refresh.
        if (!ViewUtils.isListEmpty(list)) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

}
