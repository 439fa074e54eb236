/*
 * Observer that ties a request's lifecycle to a LoadingView and a cancelable LoadingDialog, and
 * passes non-null items to onResult. Subscribing shows both, items or errors update the view,
 * completion or error closes the dialog, and cancelling the dialog disposes the subscription.
 */
package com.example.mylibrary.net.observer.base;

import com.example.mylibrary.base.LoadingView;
import com.example.mylibrary.net.observer.LoadingDialog;

import io.reactivex.disposables.Disposable;

public abstract class LoadingObserver<T> extends ErrorObserver<T> implements LoadingDialog.Callback {

    private LoadingDialog dialog;
    private LoadingView loadingView;
    private Disposable disposable;
    private boolean received;

    public LoadingObserver(LoadingView loadingView) {
        super(loadingView.getContext());
        this.loadingView = loadingView;
        dialog = new LoadingDialog(loadingView.getContext(), true, this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        loadingView.showLoading();
        dialog.show();
    }

    @Override
    public void onNext(T t) {
        // received records that an item arrived, so onComplete leaves the view in the state onNext
        // set, such as the empty state.
        received = true;
        if (t == null) {
            loadingView.showEmpty();
        } else {
            loadingView.hideLoading();
            onResult(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        loadingView.showError();
        dialog.dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        if (!received) {
            loadingView.hideLoading();
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // disposable is set in onSubscribe before the dialog is first shown, so a cancel always
        // has it to dispose.
        disposable.dispose();
    }

    public abstract void onResult(T result);

    public boolean isLoadingEnabled() {
        return true;
    }
}
