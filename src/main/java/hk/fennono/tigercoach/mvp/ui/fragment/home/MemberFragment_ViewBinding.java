/*
 * Connects the views of a member screen's layout to a MemberFragment and sends clicks from nine of
 * those views to the fragment's single onViewClicked(View) handler. The @UiThread constructor
 * finds each view by id in the source view and casts it to its field's type. For every clickable
 * view, it keeps its own reference so that unbind can detach that view's listener later. unbind
 * nulls the fragment's view fields and every listener, and may run only once: a second call throws
 * IllegalStateException.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.FlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;

public class MemberFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a later call uses that
     * null to detect that the bindings were already cleared.
     */
    private MemberFragment target;

    /**
     * Kept only for the clickable views, so unbind can remove their listeners. Five of them
     * (trainr, order, back, edit, del) have no fragment field, so these references are the only
     * way to reach them.
     */
    private View viewIvTelType;
    private View viewIvToolbarStar;
    private View viewTvUserMeasure;
    private View viewTvBindWechat;
    private View viewTvTrainr;
    private View viewIvOrder;
    private View viewIvToolbarBack;
    private View viewIvToolbarEdit;
    private View viewIvToolbarDel;

    @UiThread
    public MemberFragment_ViewBinding(final MemberFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the given class. The quoted text names the field in that error.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvUserContactName = Utils.findRequiredViewAsType(source, R.id.tv_user_contact_name, "field 'tvUserContactName'", TextView.class);
        target.tvUserContactLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_contact_label, "field 'tvUserContactLabel'", TextView.class);
        target.tvUserContactAge = Utils.findRequiredViewAsType(source, R.id.tv_user_contact_age, "field 'tvUserContactAge'", TextView.class);
        // The description names both the field and the click method because this single lookup
        // serves both bindings.
        viewIvTelType = Utils.findRequiredView(source, R.id.iv_tel_type, "field 'ivTelType' and method 'onViewClicked'");
        // castView reuses the view found above rather than searching a second time, so the field
        // and the listener refer to the same view.
        target.ivTelType = Utils.castView(viewIvTelType, R.id.iv_tel_type, "field 'ivTelType'", ImageView.class);
        // DebouncingOnClickListener ignores rapid repeat clicks before they reach doClick, so a
        // double tap does not run onViewClicked twice.
        viewIvTelType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that the one handler can tell the nine sources
                // apart by id.
                target.onViewClicked(v);
            }
        });
        viewIvToolbarStar = Utils.findRequiredView(source, R.id.iv_toolbar_star, "field 'ivStar' and method 'onViewClicked'");
        target.ivStar = Utils.castView(viewIvToolbarStar, R.id.iv_toolbar_star, "field 'ivStar'", ImageView.class);
        viewIvToolbarStar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flTechLabel = Utils.findRequiredViewAsType(source, R.id.fl_tech_label, "field 'flTechLabel'", FlowLayout.class);
        target.tvUserContactMark = Utils.findRequiredViewAsType(source, R.id.tv_user_contact_mark, "field 'tvUserContactMark'", TextView.class);
        viewTvUserMeasure = Utils.findRequiredView(source, R.id.tv_user_measure, "field 'tvUserMeasure' and method 'onViewClicked'");
        target.tvUserMeasure = Utils.castView(viewTvUserMeasure, R.id.tv_user_measure, "field 'tvUserMeasure'", TextView.class);
        viewTvUserMeasure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCourseMeasure = Utils.findRequiredViewAsType(source, R.id.rv_course_measure, "field 'rvCourseMeasure'", RecyclerView.class);
        target.nslMeasure = Utils.findRequiredViewAsType(source, R.id.nsl_measure, "field 'nslMeasure'", NestedScrollView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'tvHead'", CircleTextView.class);
        target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingDialog, "field 'loadingDialog'", LoadingBar.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
        viewTvBindWechat = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
        target.tvBindWechat = Utils.castView(viewTvBindWechat, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
        viewTvBindWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets only a click route and no fragment field, so the description mentions
        // just the method.
        viewTvTrainr = Utils.findRequiredView(source, R.id.tv_trainr, "method 'onViewClicked'");
        viewTvTrainr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvOrder = Utils.findRequiredView(source, R.id.iv_order, "method 'onViewClicked'");
        viewIvOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvToolbarBack = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
        viewIvToolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvToolbarEdit = Utils.findRequiredView(source, R.id.iv_toolbar_edit, "method 'onViewClicked'");
        viewIvToolbarEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewIvToolbarDel = Utils.findRequiredView(source, R.id.iv_toolbar_del, "method 'onViewClicked'");
        viewIvToolbarDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        // Guards against a double unbind. The local copy lets the fields be cleared after
        // this.target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view hierarchy be released while the
        // fragment itself lives on.
        target.civHead = null;
        target.tvUserContactName = null;
        target.tvUserContactLabel = null;
        target.tvUserContactAge = null;
        target.ivTelType = null;
        target.ivStar = null;
        target.flTechLabel = null;
        target.tvUserContactMark = null;
        target.tvUserMeasure = null;
        target.rvCourseMeasure = null;
        target.nslMeasure = null;
        target.tvHead = null;
        target.loadingDialog = null;
        target.llEmpty = null;
        target.llData = null;
        target.tvEmptyContent = null;
        target.tvBindWechat = null;

        // Each listener is detached before its reference is dropped, so a click arriving later
        // cannot call into the fragment through this binding.
        viewIvTelType.setOnClickListener(null);
        viewIvTelType = null;
        viewIvToolbarStar.setOnClickListener(null);
        viewIvToolbarStar = null;
        viewTvUserMeasure.setOnClickListener(null);
        viewTvUserMeasure = null;
        viewTvBindWechat.setOnClickListener(null);
        viewTvBindWechat = null;
        viewTvTrainr.setOnClickListener(null);
        viewTvTrainr = null;
        viewIvOrder.setOnClickListener(null);
        viewIvOrder = null;
        viewIvToolbarBack.setOnClickListener(null);
        viewIvToolbarBack = null;
        viewIvToolbarEdit.setOnClickListener(null);
        viewIvToolbarEdit = null;
        viewIvToolbarDel.setOnClickListener(null);
        viewIvToolbarDel = null;
    }
}
