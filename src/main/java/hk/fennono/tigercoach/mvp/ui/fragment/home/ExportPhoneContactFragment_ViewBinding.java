/*
 * ButterKnife view binding for the export contacts screen. The constructor looks up each required
 * view in the inflated layout and assigns it to the fragment's package-private fields. It also
 * connects the import button to onViewClicked. unbind clears those fields and the click listener
 * and must be called only once.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;

public class ExportPhoneContactFragment_ViewBinding implements Unbinder {
    private ExportPhoneContactFragment target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View importBtnView;

    @UiThread
    public ExportPhoneContactFragment_ViewBinding(final ExportPhoneContactFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.etContactSearch = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'etContactSearch'", SearchEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.import_btn, "field 'importBtn' and method 'onViewClicked'");
        target.importBtn = Utils.castView(view, R.id.import_btn, "field 'importBtn'", Button.class);
        importBtnView = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so the
        // confirm dialog is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.flparent = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flparent'", FrameLayout.class);
        target.phoneContactsList = Utils.findRequiredViewAsType(source, R.id.phone_contacts_list, "field 'phoneContactsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportPhoneContactFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContactSearch = null;
        target.importBtn = null;
        target.flparent = null;
        target.phoneContactsList = null;

        // Detaching the listener stops the released view from calling back into the fragment.
        importBtnView.setOnClickListener(null);
        importBtnView = null;
    }
}
