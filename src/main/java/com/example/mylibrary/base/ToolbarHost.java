package com.example.mylibrary.base;

/**
 * An activity whose toolbar and loading bar its pages drive.
 */
public interface ToolbarHost {
    void showToolbar(boolean show);

    void setTitle(int title);

    void setToolbarTitle(String title);

    void setBackIcon(int imageRes);

    void setToolbarColor(int colorRes);

    void setFuncIcon(int drawable);

    void setStatusBarColor(int statusColor);

    void startLoading();

    void stopLoading();

    void endLoading();

    void dismissLoading();

    void hideLoadingBar();

    void setLoadProgress(int progress);

    void goBack();
}
