package com.example.mylibrary.base;

import android.content.Context;

import java.util.List;

/**
 * A BaseRecyclerAdapter under the name whose click listener some pages use.
 */
public abstract class BaseAdapter<T> extends BaseRecyclerAdapter<T> {

    public interface OnItemClickListener extends BaseRecyclerAdapter.OnItemClickListener {
    }

    public BaseAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
