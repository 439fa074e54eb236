/*
 * Binds CoachPointDetailFragment's single RefreshRelativeLayout from the refresh_layout id and
 * clears it again on unbind.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.refresh.RefreshRelativeLayout;

public class CoachPointDetailFragment_ViewBinding implements Unbinder {
    private CoachPointDetailFragment target;

    @UiThread
    public CoachPointDetailFragment_ViewBinding(CoachPointDetailFragment target, View source) {
        this.target = target;

        target.swipLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipLayout'", RefreshRelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoachPointDetailFragment target = this.target;
        // A second unbind throws. Once swipLayout is null, the fragment's showPointList returns
        // without touching the list.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipLayout = null;
    }
}
