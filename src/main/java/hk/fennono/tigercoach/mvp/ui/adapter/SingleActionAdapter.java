/*
 * Shows SingleActionEntity rows, each inflated from item_lesson_detail and bound by a
 * SingleActionHolder, using the list given to the constructor.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;
import hk.fennono.tigercoach.mvp.ui.holder.SingleActionHolder;

import java.util.List;

public class SingleActionAdapter extends BaseRecyclerAdapter<SingleActionEntity> {

    public SingleActionAdapter(Context context, List<SingleActionEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every row uses this layout.
        return R.layout.item_lesson_detail;
    }

    @NonNull
    @Override
    public BaseHolder<SingleActionEntity> getHolder(@NonNull View view, int viewType) {
        // A new holder is made for each inflated view, and SingleActionHolder binds the entity.
        return new SingleActionHolder(view);
    }

}
