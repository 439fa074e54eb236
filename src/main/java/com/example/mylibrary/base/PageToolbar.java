package com.example.mylibrary.base;

/**
 * A page's handle on its host's toolbar; does nothing where the host has none. It keeps what the
 * page set, and the host's toolbar shows that while the page is shown: a page that set nothing
 * shows no host toolbar.
 */
public class PageToolbar {
    private final ToolbarHost host;
    /** The page answers the host's function button, so its default one shows. */
    private final boolean answersFunc;
    private boolean backVisible = true;
    private boolean used;
    private boolean shown;
    private String title = "";
    /** 0: the host's own back icon, function button (save or confirm) and colour. */
    private int backIcon;
    private int funcIcon;
    private int colorRes;

    public PageToolbar(ToolbarHost host, boolean answersFunc) {
        this.host = host;
        this.answersFunc = answersFunc;
    }

    public void setTitle(int title) {
        setTitleText(host == null ? "" : host.getString(title));
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setTitleText(int title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        this.title = title;
        use();
    }

    public void setBackIcon(int imageRes) {
        backIcon = imageRes;
        use();
    }

    public void setRightIcon(int drawable) {
        funcIcon = drawable;
        use();
    }

    public void setBackgroundColorRes(int colorRes) {
        this.colorRes = colorRes;
        use();
    }

    public void setVisibility(int visibility) {
        used = visibility == android.view.View.VISIBLE;
        refresh();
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
        setRightIcon(text);
    }

    /** Whether the host's back button shows on this page; by itself it puts up no toolbar. */
    public void setBackVisible(boolean visible) {
        backVisible = visible;
        refresh();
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
        use();
    }

    /** The page is shown (again): the host's toolbar now shows what it set. */
    public void show() {
        shown = true;
        refresh();
    }

    public void hide() {
        shown = false;
    }

    private void use() {
        used = true;
        refresh();
    }

    private void refresh() {
        if (host == null || !shown) {
            return;
        }
        host.showToolbar(used);
        if (used) {
            host.setToolbarTitle(title);
            host.setBackIcon(backIcon);
            host.showBack(backVisible);
            if (funcIcon != 0 || answersFunc) {
                host.setFuncIcon(funcIcon);
            } else {
                host.showFunc(false);
            }
            host.setToolbarColor(colorRes);
        }
    }
}
