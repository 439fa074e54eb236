package com.example.mylibrary.base;

import android.content.Context;

import java.util.List;

/**
 * A BaseRecyclerAdapter under the name some lists extend.
 */
public abstract class DefaultAdapter<T> extends BaseRecyclerAdapter<T> {

    public interface OnItemClickListener extends BaseRecyclerAdapter.OnItemClickListener {
    }

    public DefaultAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
