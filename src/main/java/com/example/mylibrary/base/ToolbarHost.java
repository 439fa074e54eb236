package com.example.mylibrary.base;

/**
 * An activity whose toolbar and loading bar its pages drive.
 */
public interface ToolbarHost {
    void showToolbar(boolean show);

    void setToolbarTitle(String title);

    /** 0: the host's own back icon. */
    void setBackIcon(int imageRes);

    void showBack(boolean show);

    /** 0: the host's own colour. */
    void setToolbarColor(int colorRes);

    /** 0: the host's own save or confirm button. */
    void setFuncIcon(int drawable);

    void showFunc(boolean show);

    String getString(int resId);

    void setStatusBarColor(int statusColor);

    void startLoading();

    void stopLoading();

    void endLoading();

    void dismissLoading();

    void hideLoadingBar();

    void setLoadProgress(int progress);

    void goBack();
}
