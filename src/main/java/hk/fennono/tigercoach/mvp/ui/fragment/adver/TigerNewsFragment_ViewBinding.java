/*
 * Butter Knife binding for TigerNewsFragment. The constructor finds the web view, the star icon
 * and the toolbar layout in the inflated view and assigns them to the fragment's fields. It also
 * routes clicks on the star and back icons to onViewClicked. unbind reverses all of this and may
 * run only once; afterwards the fragment holds no views and both listeners are cleared.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class TigerNewsFragment_ViewBinding implements Unbinder {
    private TigerNewsFragment target;

    /**
     * These are kept only so unbind can detach the listeners. The back icon has no fragment field
     * of its own.
     */
    private View ivToolbarStarView;
    private View ivToolbarBackView;

    @UiThread
    public TigerNewsFragment_ViewBinding(final TigerNewsFragment target, View source) {
        this.target = target;

        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", BridgeWebView.class);
        View view;
        // The star icon needs both a field and a click handler, so it is found once here and then
        // cast. If the layout lacks this id, the lookup fails with the quoted description in its
        // message.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_star, "field 'ivToolbarStar' and method 'onViewClicked'");
        target.ivToolbarStar = Utils.castView(view, R.id.iv_toolbar_star, "field 'ivToolbarStar'", ImageView.class);
        ivToolbarStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
        ivToolbarBackView = view;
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
        TigerNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;
        target.ivToolbarStar = null;
        target.rlToolbar = null;

        ivToolbarStarView.setOnClickListener(null);
        ivToolbarStarView = null;
        ivToolbarBackView.setOnClickListener(null);
        ivToolbarBackView = null;
    }
}
