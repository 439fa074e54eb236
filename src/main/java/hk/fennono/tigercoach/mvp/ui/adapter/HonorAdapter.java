/*
 * Lists coach honour entries through UserHonorHolder in the item_user_honor_new layout, with
 * setData replacing the rows.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserHonorHolder;

import java.util.List;

public class HonorAdapter extends BaseRecyclerAdapter<CoachHonorCertificateEntity> {
    public HonorAdapter(Context context, List<CoachHonorCertificateEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<CoachHonorCertificateEntity> createViewHolder(@NonNull View itemView, int viewType) {
        return new UserHonorHolder(itemView);
    }

    public void setData(List<CoachHonorCertificateEntity> data) {
        // Only null is rejected, so an empty list clears every row. The list is stored by
        // reference, so later edits to it show after the next notify call.
        if (data == null)
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_honor_new;
    }
}
