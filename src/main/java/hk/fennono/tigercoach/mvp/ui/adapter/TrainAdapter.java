/*
 * Lists EducationEntity training entries through UserTrainHolder in the honour-shape layout. Every
 * holder gets the delete listener passed to the constructor.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserTrainHolder;

import java.util.List;

public class TrainAdapter extends BaseRecyclerAdapter<EducationEntity> {
    private UserTrainHolder.TrainDeleteListener listener;

    public TrainAdapter(Context context, List<EducationEntity> list,
                        UserTrainHolder.TrainDeleteListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    @NonNull
    public BaseHolder<EducationEntity> createViewHolder(@NonNull View itemView, int viewType) {
        // The listener is attached once, when the holder is created, so every holder, including
        // reused ones, carries the adapter's single listener.
        UserTrainHolder holder = new UserTrainHolder(itemView);
        holder.setDeleteListener(listener);
        return holder;
    }

    public void setData(List<EducationEntity> data) {
        // Null is rejected. An empty list replaces the rows and clears them, and the list is kept
        // by reference.
        if (data == null)
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_honor_shape;
    }
}
