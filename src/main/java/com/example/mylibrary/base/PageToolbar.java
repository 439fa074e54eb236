package com.example.mylibrary.base;

/**
 * A page's handle on its host's toolbar; does nothing where the host has none.
 */
public class PageToolbar {
    private final ToolbarHost host;
    private boolean backVisible = true;

    public PageToolbar(ToolbarHost host) {
        this.host = host;
    }

    public void setTitle(int title) {
        if (host != null) {
            host.setTitle(title);
        }
    }

    public void setTitle(String title) {
        setTitleText(title);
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

    public void setSubTitle(String title) {
        setTitleText(title);
    }

    public void setLeftIcon(int imageRes) {
        setBackIcon(imageRes);
    }

    public void setNavIcon(int imageRes) {
        setBackIcon(imageRes);
    }

    public void setNavigationIcon(int imageRes) {
        setBackIcon(imageRes);
    }

    public void setRightRes(int drawable) {
        setRightIcon(drawable);
    }

    /** The host's function button is an icon; a text of user_null hides it. */
    public void setRightText(int text) {
        if (host != null) {
            host.setFuncIcon(text);
        }
    }

    /** The host always shows its back button; these only keep the pages' wish. */
    public void setBackVisible(boolean visible) {
        backVisible = visible;
    }

    public void setBackEnabled(boolean enabled) {
        setBackVisible(enabled);
    }

    public void setShowBack(boolean show) {
        setBackVisible(show);
    }

    public void showBackButton(boolean show) {
        setBackVisible(show);
    }

    public void setDisplayHomeAsUp(boolean show) {
        setBackVisible(show);
    }

    public void setHomeAsUpEnabled(boolean show) {
        setBackVisible(show);
    }

    public void setLeftVisible(boolean show) {
        setBackVisible(show);
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    public void initToolbar() {
        if (host != null) {
            host.showToolbar(true);
        }
    }
}
