/*
 * Lists ImgShowEntity images through UserShapeHolder, handing each holder the click listener and
 * mode given to the constructor.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserShapeHolder;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ShapeAdapter extends BaseRecyclerAdapter<ImgShowEntity> {
    private UserShapeHolder.ShapeClickListener listener;
    private int holderMode;

    public ShapeAdapter(Context context, List<ImgShowEntity> list,
                        UserShapeHolder.ShapeClickListener listener, int mode) {
        super(context, list);
        this.listener = listener;
        this.holderMode = mode;
    }

    @Override
    @NonNull
    public BaseHolder<ImgShowEntity> createViewHolder(@NonNull View itemView, int viewType) {
        // Listener and mode are passed in when each holder is created.
        return new UserShapeHolder(itemView, listener, holderMode);
    }

    public void setData(List<ImgShowEntity> data) {
        // Empty or null input is not ignored here. It installs a new empty list, so the rows are
        // cleared rather than left showing old images.
        if (ViewUtils.isListEmpty(data)) {
            items = new ArrayList<>();
            notifyDataSetChanged();
        } else {
            items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_shape;
    }

}
