package com.example.mylibrary.mvp;

/**
 * Holds the model and the view of a screen; each is reachable under the names the presenters use.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected M model;
    protected V mRootView;
    protected V mView;
    protected V rootView;
    protected V view;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.model = model;
        this.mRootView = rootView;
        this.mView = rootView;
        this.rootView = rootView;
        this.view = rootView;
    }
}
