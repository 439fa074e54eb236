package com.example.mylibrary.base;

import android.content.Context;

/**
 * What a LoadingObserver shows while its request runs.
 */
public interface LoadingView {
    Context getContext();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
