package com.example.mylibrary.base;

/**
 * A page's handle on its host's toolbar; does nothing where the host has none.
 */
public class PageToolbar {
    private final ToolbarHost host;

    public PageToolbar(ToolbarHost host) {
        this.host = host;
    }

    public void setTitle(int title) {
        if (host != null) {
            host.setTitle(title);
        }
    }

    public void setTitleText(int title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        if (host != null) {
            host.setToolbarTitle(title);
        }
    }

    public void setBackIcon(int imageRes) {
        if (host != null) {
            host.setBackIcon(imageRes);
        }
    }

    public void setRightIcon(int drawable) {
        if (host != null) {
            host.setFuncIcon(drawable);
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        if (host != null) {
            host.setToolbarColor(colorRes);
        }
    }

    public void setVisibility(int visibility) {
        if (host != null) {
            host.showToolbar(visibility == android.view.View.VISIBLE);
        }
    }

    public void showLoading() {
        if (host != null) {
            host.startLoading();
        }
    }

    public void hideLoading() {
        if (host != null) {
            host.stopLoading();
        }
    }
}
