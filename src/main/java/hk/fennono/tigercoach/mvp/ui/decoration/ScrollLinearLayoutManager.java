/*
 * LinearLayoutManager whose canScrollVertically returns false while the flag is off and otherwise
 * defers to the base class. The flag starts true, so scrolling works until setScrollEnabled(false)
 * is called.
 */
package hk.fennono.tigercoach.mvp.ui.decoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 功　能：可关闭纵向滚动的 LinearLayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        if (!scrollEnabled)
            return false;
        return super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
