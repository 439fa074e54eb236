package com.example.mylibrary.base;

import android.view.View;

/**
 * A BaseHolder whose rows override bind.
 */
public abstract class BaseViewHolder<T> extends BaseHolder<T> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
