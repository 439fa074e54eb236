/*
 * Reports vertical scrolling only while the flag is true and LinearLayoutManager itself allows it.
 * setScrollEnabled toggles the flag, which starts true.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 功　能：可关闭纵向滚动的 LinearLayoutManager
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
