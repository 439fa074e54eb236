/*
 * Lists EducationEntity rows through UserEducationHolder in the item_user_honor layout.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserEducationHolder;

import java.util.List;

public class EducationAdapter extends BaseRecyclerAdapter<EducationEntity> {

    public EducationAdapter(Context context, List<EducationEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<EducationEntity> createViewHolder(@NonNull View itemView, int viewType) {
        return new UserEducationHolder(itemView);
    }

    public void setData(List<EducationEntity> data) {
        // Only null is rejected. An empty list is accepted and clears the rows, and the list is
        // kept by reference, not copied.
        if (data == null)
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_honor;
    }
}
