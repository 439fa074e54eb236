package com.example.mylibrary.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The page helpers pages switch on and off (status bar, badges, refresh, routing). The hosts here
 * have none of those widgets, so only the state is kept; messages are shown as toasts.
 */
public class PageHelper {
    private final Context context;
    private boolean enabled = true;
    private boolean visible = true;

    public PageHelper(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setDarkFont(boolean dark) {
    }

    public void update(int count) {
    }

    public void refresh() {
    }

    public void apply() {
    }

    public void onVisible() {
        setVisible(true);
    }

    public void reset() {
        enabled = true;
        visible = true;
    }

    public void setEmptyText(int resId) {
    }

    public void showMessage(int resId) {
        show(resId);
    }

    public void showError(int resId) {
        show(resId);
    }

    private void show(int resId) {
        String text = context.getString(resId);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
