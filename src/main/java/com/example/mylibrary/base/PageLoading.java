/*
 * Forwards a page's loading calls to a ToolbarHost: show goes to startLoading, hide to
 * stopLoading, dismiss to dismissLoading and setProgress to setLoadProgress. Every other method is
 * another name for show, hide or dismiss.
 */
package com.example.mylibrary.base;

/**
 * A page's handle on its host's loading bar; does nothing where the host has none.
 */
public class PageLoading {
    /**
     * May be null; every method then does nothing, so a page can call these without checking for a
     * host first.
     */
    private final ToolbarHost host;

    public PageLoading(ToolbarHost host) {
        this.host = host;
    }

    public void show() {
        if (host != null) {
            host.startLoading();
        }
    }

    public void showLoading() {
        show();
    }

    public void hide() {
        if (host != null) {
            host.stopLoading();
        }
    }

    public void hideLoading() {
        hide();
    }

    public void dismiss() {
        if (host != null) {
            host.dismissLoading();
        }
    }

    public void setProgress(int progress) {
        if (host != null) {
            host.setLoadProgress(progress);
        }
    }

    public void showLoading3() {
        show();
    }

    public void showProgress() {
        show();
    }

    public void hideProgress() {
        hide();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void showContent() {
        dismiss();
    }
}
