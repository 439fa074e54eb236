/*
 * Lists plain strings, one per row, each bound by UserCenterShapeHolder in the user-centre shape
 * layout.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.holder.UserCenterShapeHolder;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class CenterShapeAdapter extends BaseRecyclerAdapter<String> {
    public CenterShapeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<String> createViewHolder(@NonNull View itemView, int viewType) {
        return new UserCenterShapeHolder(itemView);
    }

    public void setData(List<String> data) {
        // A list ViewUtils reports as empty is ignored and the previous rows stay. Any other list
        // becomes the backing list by reference and every row is redrawn.
        if (ViewUtils.isListEmpty(data))
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_usercenter_shape;
    }
}
