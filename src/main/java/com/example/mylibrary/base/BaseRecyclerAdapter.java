/*
 * Adapts a list to a RecyclerView. onCreateViewHolder inflates the layout from getLayoutId and
 * wraps it in the subclass's holder. onBindViewHolder hands each item to BaseHolder.setData and
 * sets a click listener that reports the item's current position. data and items are two names for
 * the same list; getData reconciles them before every read, so a subclass may reassign either one.
 */
package com.example.mylibrary.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by the holder and layout the subclass gives for its view type.
 * Subclasses replace the list under either name, data or items.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected Context context;
    protected List<T> data;
    protected List<T> items;
    /**
     * The values data and items had at the last getData call. Comparing against them shows which
     * name a subclass has reassigned since.
     */
    private List<T> seenData;
    private List<T> seenItems;
    protected com.example.mylibrary.base.adapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener extends com.example.mylibrary.base.adapter.OnItemClickListener {
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getItemCount gives 0 instead of failing.
        this.data = data == null ? new ArrayList<T>() : data;
        this.items = this.data;
        this.seenData = this.data;
        this.seenItems = this.data;
    }

    /** The list last assigned, under whichever name. */
    public List<T> getData() {
        // If both names changed, items wins. Example: with data and items both A, a subclass sets
        // items = B; items differs from seenItems A, so data becomes B and both seen fields become
        // B. Setting data = null instead makes items null too, and the null check below replaces
        // both with one new list.
        if (items != seenItems) {
            data = items;
        } else if (data != seenData) {
            items = data;
        }
        if (data == null) {
            data = new ArrayList<>();
            items = data;
        }
        seenData = data;
        seenItems = items;
        return data;
    }

    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        // Defaults to 0, so a subclass must override getItemLayoutId or getLayoutId, since
        // onCreateViewHolder inflates whatever id comes back.
        return 0;
    }

    public BaseHolder<T> getHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    public BaseHolder<T> createViewHolder(View view, int viewType) {
        // Reached only when the subclass overrides neither getHolder nor createViewHolder.
        throw new IllegalStateException(getClass().getName() + " gives no holder");
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder<T> holder, final int position) {
        final T item = getData().get(position);
        holder.setData(item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than taken from bind, because rows
                    // can move after binding. NO_POSITION means the row is being removed or not
                    // yet laid out, and the click is then dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, holder.getItemViewType(), getData().get(pos), pos);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    public void setOnItemClickListener(com.example.mylibrary.base.adapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull android.support.v7.widget.RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // the adapter is done with the holders it shows; a recycled row's holder is bound again
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ((BaseHolder<?>) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).onRelease();
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Partial updates: each call hands one value to the row as a payload; the row's
     * onBindViewHolder(holder, position, payloads) reads them in the order they were given.
     */
    public void setItemValue(int position, Object value) {
        notifyItemChanged(position, value);
    }

    public void setItemChecked(int position, boolean checked) {
        // The set methods from here down differ only in the value's type; each boxes its value and
        // sends it as the payload.
        setItemValue(position, checked);
    }

    public void setChecked(int position, boolean checked) {
        setItemValue(position, checked);
    }

    public void setSelectedSet(int position, int item) {
        setItemValue(position, item);
    }

    public void setRepMode(int position, boolean repMode) {
        setItemValue(position, repMode);
    }

    public void setSetValue(int position, String value) {
        setItemValue(position, value);
    }
}
