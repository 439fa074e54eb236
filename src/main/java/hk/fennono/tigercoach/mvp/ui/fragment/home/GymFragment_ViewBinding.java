/*
 * ButterKnife view binding for the gym picker. The constructor looks up the search field and the
 * gym list in the inflated layout and assigns them to the fragment's fields. unbind sets both back
 * to null and must be called only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class GymFragment_ViewBinding implements Unbinder {
    private GymFragment target;


    @UiThread
    public GymFragment_ViewBinding(GymFragment target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or the view has an unexpected type.
        target.mEtContactsSearch = Utils.findRequiredViewAsType(source, R.id.et_contacts_search, "field 'mEtContactsSearch'", SearchEditText.class);
        target.mRvGym = Utils.findRequiredViewAsType(source, R.id.rv_gym, "field 'mRvGym'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GymFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContactsSearch = null;
        target.mRvGym = null;
    }
}
