/*
 * Shows GymEntity rows from item_gym, each bound by a GymHolder, and exposes the backing list to
 * callers.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.GymEntity;
import hk.fennono.tigercoach.mvp.ui.holder.GymHolder;

import java.util.List;

public class GymAdapter extends BaseRecyclerAdapter<GymEntity> {

    public GymAdapter(Context context, List<GymEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gym;
    }

    @NonNull
    @Override
    public BaseHolder<GymEntity> getHolder(@NonNull View view, int viewType) {
        return new GymHolder(view);
    }

    public void setData(List<GymEntity> data) {
        if (data != null) {
            // Holds the caller's list itself. Null is ignored, while an empty list clears the
            // rows.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * The live list is returned, so changes made through it appear only after the caller notifies
     * the adapter.
     */
    public List<GymEntity> getData() {
        return data;
    }
}
