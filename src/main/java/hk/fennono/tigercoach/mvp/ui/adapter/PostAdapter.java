/*
 * Lists CoachShapeEntity posts through UserPostHolder in the item_uset_post layout. The posts are
 * kept in the data field that getData returns.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserPostHolder;

import java.util.List;

public class PostAdapter extends BaseRecyclerAdapter<CoachShapeEntity> {

    public PostAdapter(Context context, List<CoachShapeEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<CoachShapeEntity> getHolder(@NonNull View itemView, int viewType) {
        return new UserPostHolder(itemView);
    }

    public void setData(List<CoachShapeEntity> data) {
        // Null is ignored. Any other list, even an empty one, replaces data by reference and
        // redraws every row.
        if (data == null)
            return;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public List<CoachShapeEntity> getData() {
        return data;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_uset_post;
    }
}
