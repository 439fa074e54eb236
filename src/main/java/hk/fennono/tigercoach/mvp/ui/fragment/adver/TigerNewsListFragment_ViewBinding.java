/*
 * Butter Knife binding for TigerNewsListFragment. It finds the web view and assigns it to
 * wvContent. It also wires the close text and the star icon to onViewClicked through debounced
 * listeners. unbind clears the field and both listeners; a second call throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class TigerNewsListFragment_ViewBinding implements Unbinder {
    private TigerNewsListFragment target;

    /**
     * These views are held only so their listeners can be removed in unbind; neither is stored on
     * the fragment.
     */
    private View tvCloseView;
    private View ivToolbarStarView;

    @UiThread
    public TigerNewsListFragment_ViewBinding(final TigerNewsListFragment target, View source) {
        this.target = target;

        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", BridgeWebView.class);
        View view;
        // findRequiredView throws if the layout lacks this id, naming the bound method in the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_star, "method 'onViewClicked'");
        ivToolbarStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        TigerNewsListFragment target = this.target;
        // Because target is nulled first, a repeated unbind fails here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        ivToolbarStarView.setOnClickListener(null);
        ivToolbarStarView = null;
    }
}
