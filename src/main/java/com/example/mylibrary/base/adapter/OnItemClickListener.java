package com.example.mylibrary.base.adapter;

import android.view.View;

/**
 * A click on a list row: the row view, its view type, its item and its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int viewType, Object data, int position);
}
