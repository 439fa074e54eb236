package com.example.mylibrary.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * A screen a presenter talks to. Every member has a default, since each screen implements only the
 * ones it needs.
 */
public interface IView {

    /** The screen's activity; fragments answer with their host. */
    default Activity getActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void dismissLoading() {
    }

    default void showLoading4() {
    }

    default void showMessage(@NonNull String message) {
    }

    default void onShowMessage(@NonNull String message) {
    }
}
