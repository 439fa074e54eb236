/*
 * Lists CoachConsumerEntity rows, each inflated from item_point and bound by a CoachPointHolder
 * that reports copy actions to the listener given at construction. A full bind goes through the
 * base adapter. A non-empty payload instead updates only the load-more state of a
 * PointsLoadMoreHolder. setData swaps in a new list and addData appends to the current one, and
 * each is followed by a full refresh.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.ui.holder.CoachPointHolder;
import hk.fennono.tigercoach.mvp.ui.holder.PointsLoadMoreHolder;

import java.util.List;

public class CoachPointAdapter extends BaseRecyclerAdapter<CoachConsumerEntity> {

    private final int modeSingle = 1;
    private final int modeMulti = 2;
    private int mode = modeMulti;

    public final int typePoint = 1;
    public final int typeRest = 2;
    public final int typeAdd = 3;

    /**
     * Passed to every holder created in getHolder, exactly as the constructor received it.
     */
    private CoachPointHolder.OnCopyListener listener;

    public CoachPointAdapter(Context context, List<CoachConsumerEntity> list,
                             CoachPointHolder.OnCopyListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<CoachConsumerEntity> holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the row is fully rebound by the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // partial update: the payload carries the load-more state
            int click = (int) payloads.get(0);
            // Only the first payload is read, and it must be an Integer or the unboxing cast
            // throws. Holders of any other type ignore the partial update.
            if (holder instanceof PointsLoadMoreHolder) {
                ((PointsLoadMoreHolder) holder).setState(click);
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_point;
    }

    @NonNull
    @Override
    public BaseHolder<CoachConsumerEntity> getHolder(@NonNull View view, int viewType) {
        return new CoachPointHolder(view, listener);
    }

    public void setData(List<CoachConsumerEntity> data) {
        if (data != null) {
            // Keeps the given list itself, so later addData calls append into the caller's list. A
            // null argument leaves the current rows untouched.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<CoachConsumerEntity> list) {
        if (list != null) {
            // Appends in place, then refreshes every row rather than just the inserted range.
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

}
