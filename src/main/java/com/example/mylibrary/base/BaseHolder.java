package com.example.mylibrary.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A list row with its views bound. Rows override one of setData, bind or bindData; each default
 * hands on to the next.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(T data, int position) {
        bind(data, position);
    }

    public void bind(T data, int position) {
        bindData(data, position);
    }

    public void bindData(T data, int position) {
    }

    protected void onRelease() {
    }
}
