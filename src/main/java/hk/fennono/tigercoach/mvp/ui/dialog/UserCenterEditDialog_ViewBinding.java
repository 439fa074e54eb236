/*
 * Binds the UserCenterEditDialog's views to its fields and routes clicks on six of them to
 * onViewClicked. Each lookup fails at bind time if a required id is missing or has the wrong view
 * type. The binding keeps its own references to the clickable views, so unbind can remove their
 * listeners after the dialog's fields have been cleared. A binding can be unbound only once.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.BlurringView;

public class UserCenterEditDialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the binding as cleared.
     */
    private UserCenterEditDialog target;

    private View viewRlDialog;
    private View viewTvShape;
    private View viewTvWork;
    private View viewTvBasic;
    private View viewTvCertificate;
    private View viewTvHonor;

    @UiThread
    public UserCenterEditDialog_ViewBinding(UserCenterEditDialog target) {
        // Looks views up from the dialog window's decor view, so the content layout must already
        // be set when this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCenterEditDialog_ViewBinding(final UserCenterEditDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not a BlurringView,
        // and the quoted text names the field in that error.
        target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
        view = Utils.findRequiredView(source, R.id.tv_basic, "field 'tvBasic' and method 'onViewClicked'");
        target.tvBasic = Utils.castView(view, R.id.tv_basic, "field 'tvBasic'", TextView.class);
        viewTvBasic = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so only the
        // first of a burst reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tvShape' and method 'onViewClicked'");
        target.tvShape = Utils.castView(view, R.id.tv_shape, "field 'tvShape'", TextView.class);
        viewTvShape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onViewClicked'");
        target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
        viewTvWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tvCertificate' and method 'onViewClicked'");
        target.tvCertificate = Utils.castView(view, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        viewTvCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_honor, "field 'tvHonor' and method 'onViewClicked'");
        target.tvHonor = Utils.castView(view, R.id.tv_honor, "field 'tvHonor'", TextView.class);
        viewTvHonor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'onViewClicked'");
        target.rlDialog = Utils.castView(view, R.id.rl_dialog, "field 'rlDialog'", LinearLayout.class);
        viewRlDialog = view;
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
        UserCenterEditDialog target = this.target;
        // The target is read and nulled first, so a second call finds null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blurringView = null;
        target.tvBasic = null;
        target.tvShape = null;
        target.tvWork = null;
        target.tvCertificate = null;
        target.tvHonor = null;
        target.rlDialog = null;

        // Listeners are removed through the saved view references because the dialog's fields were
        // already set to null above.
        viewTvBasic.setOnClickListener(null);
        viewTvBasic = null;
        viewTvShape.setOnClickListener(null);
        viewTvShape = null;
        viewTvWork.setOnClickListener(null);
        viewTvWork = null;
        viewTvCertificate.setOnClickListener(null);
        viewTvCertificate = null;
        viewTvHonor.setOnClickListener(null);
        viewTvHonor = null;
        viewRlDialog.setOnClickListener(null);
        viewRlDialog = null;
    }
}
