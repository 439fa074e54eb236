/*
 * Connects a UserWorkFragment to its inflated layout using ButterKnife. The constructor looks up
 * each required view, stores it in the fragment's fields and sends every click to the fragment's
 * single onViewClicked method. unbind reverses this by clearing the fragment's fields and removing
 * every listener. The two methods are paired: bind once when the view is created and unbind once
 * when it is torn down, because a second unbind throws.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hk.fennono.tigercoach.R;

public class UserWorkFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while bound, and unbind sets it to null to mark the binding as
     * cleared.
     */
    private UserWorkFragment target;

    /**
     * Keeps each clickable view here, separately from the fragment's fields, so unbind can remove
     * its listener even for the three views the fragment does not store.
     */
    private View certificateNameView;
    private View certificateDateView;
    private View perfessionView;
    private View freeView;
    private View gymNameView;
    private View saveView;
    private View addCertificateView;
    private View certificateAddView;
    private View certificateNextView;
    private View certificateDateNextView;
    private View gymNextView;

    /**
     * Must run on the UI thread against the inflated root view. A missing id makes ButterKnife's
     * lookup throw, and its message includes the description string passed in.
     */
    @UiThread
    public UserWorkFragment_ViewBinding(final UserWorkFragment target, View source) {
        this.target = target;

        View view;
        // The lookup, the cast, storing the view in a field and attaching the listener follow the
        // same order for every clickable view below, and all eleven listeners call the same
        // target.onViewClicked, so that method must tell views apart by id.
        view = Utils.findRequiredView(source, R.id.et_user_certificate_name, "field 'etUserCertificateName' and method 'onViewClicked'");
        target.etUserCertificateName = Utils.castView(view, R.id.et_user_certificate_name, "field 'etUserCertificateName'", TextView.class);
        certificateNameView = view;
        // ButterKnife's debouncing listener ignores a rapid second tap, even one on another bound
        // view, until it re-enables, which blocks double submits such as pressing save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificate_date, "field 'tvCertificateDate' and method 'onViewClicked'");
        target.tvCertificateDate = Utils.castView(view, R.id.tv_certificate_date, "field 'tvCertificateDate'", TextView.class);
        certificateDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only looked up and cast, with no listener and no field
        // kept here.
        target.rvCurrCertificates = Utils.findRequiredViewAsType(source, R.id.rv_curr_certificates, "field 'rvCurrCertificates'", RecyclerView.class);
        target.rvCertificates = Utils.findRequiredViewAsType(source, R.id.rv_certificates, "field 'rvCertificates'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_perfession, "field 'rbPerfession' and method 'onViewClicked'");
        target.rbPerfession = Utils.castView(view, R.id.rb_perfession, "field 'rbPerfession'", RadioButton.class);
        perfessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_free, "field 'rbFree' and method 'onViewClicked'");
        target.rbFree = Utils.castView(view, R.id.rb_free, "field 'rbFree'", RadioButton.class);
        freeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_user_gym_name, "field 'etUserGymName' and method 'onViewClicked'");
        target.etUserGymName = Utils.castView(view, R.id.et_user_gym_name, "field 'etUserGymName'", TextView.class);
        gymNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUserGymTel = Utils.findRequiredViewAsType(source, R.id.et_user_gym_tel, "field 'etUserGymTel'", EditText.class);
        // The status group is bound alongside its two radio buttons, and each button also reports
        // its clicks to onViewClicked.
        target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_certificate, "field 'ivAddCertificate' and method 'onViewClicked'");
        target.ivAddCertificate = Utils.castView(view, R.id.iv_add_certificate, "field 'ivAddCertificate'", ImageView.class);
        addCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certificate_add, "field 'tvAddCertificate' and method 'onViewClicked'");
        target.tvAddCertificate = Utils.castView(view, R.id.tv_certificate_add, "field 'tvAddCertificate'", TextView.class);
        certificateAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gym name and phone layouts are bound only as fields, so the fragment can change
        // them, for example their visibility, without handling clicks.
        target.rlNameLayout = Utils.findRequiredViewAsType(source, R.id.rl_gym_name_layout, "field 'rlNameLayout'", RelativeLayout.class);
        target.rlTelLayout = Utils.findRequiredViewAsType(source, R.id.rl_gym_tel_layout, "field 'rlTelLayout'", RelativeLayout.class);
        // The three arrow icons bind only a click method: the fragment gets no field for them, and
        // only this binding's own fields keep them for unbind.
        view = Utils.findRequiredView(source, R.id.iv_certificate_next, "method 'onViewClicked'");
        certificateNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_certificate_date_next, "method 'onViewClicked'");
        certificateDateNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gym_next, "method 'onViewClicked'");
        gymNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWorkFragment target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the cleanup below, so the guard above catches any repeat call.
        this.target = null;

        // Nulling the fragment's view fields stops it holding views after its view hierarchy is
        // gone.
        target.etUserCertificateName = null;
        target.tvCertificateDate = null;
        target.rvCurrCertificates = null;
        target.rvCertificates = null;
        target.rbPerfession = null;
        target.rbFree = null;
        target.etUserGymName = null;
        target.etUserGymTel = null;
        target.rgStatus = null;
        target.tvSave = null;
        target.ivAddCertificate = null;
        target.tvAddCertificate = null;
        target.rlNameLayout = null;
        target.rlTelLayout = null;

        // Removes each listener before dropping the reference, because every listener holds the
        // fragment and would keep it reachable from the views.
        certificateNameView.setOnClickListener(null);
        certificateNameView = null;
        certificateDateView.setOnClickListener(null);
        certificateDateView = null;
        perfessionView.setOnClickListener(null);
        perfessionView = null;
        freeView.setOnClickListener(null);
        freeView = null;
        gymNameView.setOnClickListener(null);
        gymNameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addCertificateView.setOnClickListener(null);
        addCertificateView = null;
        certificateAddView.setOnClickListener(null);
        certificateAddView = null;
        certificateNextView.setOnClickListener(null);
        certificateNextView = null;
        certificateDateNextView.setOnClickListener(null);
        certificateDateNextView = null;
        gymNextView.setOnClickListener(null);
        gymNextView = null;
    }
}
