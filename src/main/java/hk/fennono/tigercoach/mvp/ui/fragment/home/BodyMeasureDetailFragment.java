/*
 * Shows one saved body measurement for a member and offers back, edit, share and delete from its
 * toolbar. On start, initData (or onRestoreState with a saved bundle) reads the member and
 * measurement ids and asks the presenter for the member's contact and for the measurement. The
 * presenter answers through showContact and showBodyMeasure, which fill the header and the figure
 * rows and cache the entities in contact and measure. The edit and share actions read those cached
 * entities, so both depend on the loads having returned. Deleting runs from a confirm dialog
 * through onConfirm to the presenter and ends in onBodyMeasureDeleted, which flags a refresh and
 * closes the screen; a successful edit also closes it.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerBodyMeasureComponent;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;
import hk.fennono.tigercoach.mvp.ui.view.BMIView;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.BodyIndexUtils;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class BodyMeasureDetailFragment extends BaseFragment<BodyMeasurePresenter> implements BodyMeasureContract.BodyMeasureView, CommonHandleDialog.HandleListener {

    /**
     * Request code passed to startFragmentForResult for the edit screen; onFragmentResult matches
     * it to tell the edit result apart from any other result.
     */
    public static final int REQUEST_EDIT = 17;

    /**
     * Member id from the arguments; an empty value stops both loads and blocks sharing.
     */
    private String customerId;
    /**
     * Id of the measurement shown; it is sent with the load, the edit screen and the delete
     * request, and an empty value stops only the delete.
     */
    private String measureId;
    private String coachId;
    /**
     * Contact passed to showContact; while it is still null, edit passes an empty name and avatar.
     */
    private ContactEntity contact;

    private float contentWidth;

    /**
     * Last non-null measurement passed to showBodyMeasure; sharing does nothing while it is null.
     */
    private BodyMeasureEntity measure;

    @BindView(R.id.civ_user_avare)
    CircleImageView civUserAvare;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_fat_precent)
    TextView tvFatPrecent;
    @BindView(R.id.tv_fatsub)
    TextView tvFatsub;
    @BindView(R.id.tv_fatsub_precent)
    TextView tvFatsubPrecent;
    @BindView(R.id.tv_mucule)
    TextView tvMucule;
    @BindView(R.id.tv_mucule_precent)
    TextView tvMuculePrecent;
    @BindView(R.id.tv_basement)
    TextView tvBasement;
    @BindView(R.id.tv_yt_precent)
    TextView tvYtPrecent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.view_bmi)
    BMIView viewBmi;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Packs both ids into the argument bundle under "customerId" and "measureId", the keys
     * initData reads back.
     */
    public static BaseFragment newInstance(String customerId,String measureId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("measureId", measureId);
        BodyMeasureDetailFragment fragment = new BodyMeasureDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        customerId = bundle.getString("customerId");
        measureId = bundle.getString("measureId");
        contentWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30.0F);
        showLoading();
        // Both loads need a presenter and a non-empty customerId; measureId is sent even when
        // empty.
        if (null != presenter && !TextUtils.isEmpty(customerId)){
            presenter.loadMember(getParam("coach_id"), customerId);
            presenter.loadBodyMeasure(getParam("coach_id"), measureId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_measure_detail;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this fragment as its view, so presenter results come back
        // through the BodyMeasureView callbacks below.
        DaggerBodyMeasureComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData() {
        // Expects non-null arguments, which holds when the fragment is built through newInstance.
        customerId = getArguments().getString("customerId");
        measureId = getArguments().getString("measureId");
        contentWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30.0F);
        if (null != presenter && !TextUtils.isEmpty(customerId)){
            presenter.loadMember(getParam("coach_id"), customerId);
            presenter.loadBodyMeasure(getParam("coach_id"), measureId);
        }
    }

    @Override
    public void showLoading() {
        // The loading helpers check for null because unbinding the views sets loadingDialog to
        // null.
        if (null != loadingDialog){
            loadingDialog.startLoading();
        }
    }

    @Override
    public void stopLoadingDialog(){
        if (null != loadingDialog){
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, lets the loading bar release its own resources if it is still
        // bound.
        if (null != loadingDialog){
            loadingDialog.onDestroy();
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onBodyMeasureDeleted() {
        // Confirms with a toast, stores "measure_refresh" as "true" through putParam for whichever
        // screen reads that key, then closes this screen.
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_delete_measure));
        putParam("measure_refresh", "true");
        pop();
    }

    @Override
    public void showBodyMeasures(List<BodyMeasureEntity> mes) {

    }


    @Override
    public void showBodyMeasure(BodyMeasureEntity measure) {
        // The loading bar is dismissed before the null check, so a null result still clears it.
        dismissLoadingDialog();
        if (null != measure){
            this.measure = measure;
            // The createon value is formatted as a time given in seconds.
            tvToolbarTitle.setText(DateUtils.formatDate(measure.getCreateon(), DateUtils.TimeUnit.SECONDS));
            // Each figure goes through String.valueOf and emptyIfNull; the mass rows get " kg" and
            // the percentage rows " %", while height, weight, tvYtPrecent and tvBasement show the
            // bare value.
            tvHeight.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getHeight())));
            tvWeight.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getWeight())));
            tvFat.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getFat()))+" kg");
            tvFatPrecent.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getFat_percent()))+" %");
            tvFatsub.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getLeanweight()))+" kg");
            tvFatsubPrecent.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getLeanweight_percent()))+" %");
            tvYtPrecent.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getWhr())));
            tvBasement.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getBasemet())));
            tvMuculePrecent.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getMuscle_percent()))+" %");
            tvMucule.setText(ViewUtils.emptyIfNull(String.valueOf(measure.getMuscle()))+" kg");

            // When calculateBmi returns an empty string the method returns before setmValue, so
            // the BMI view keeps whatever it showed before. Otherwise the string is parsed with
            // Float.valueOf, so it must be a plain decimal such as "22.5".
            String bmi = BodyIndexUtils.calculateBmi(String.valueOf(measure.getHeight()), String.valueOf(measure.getWeight()));
            if (TextUtils.isEmpty(bmi)){
                return;
            }
            viewBmi.setmValue(Float.valueOf(bmi));
        }
    }

    @Override
    public void showContact(ContactEntity contact) {
        // Nothing is updated unless the contact and both header views exist, which also covers a
        // call that arrives after the views are unbound.
        if (null != contact && null != tvUserName && null != tvHead){

            this.contact = contact;
            tvUserName.setText(ViewUtils.emptyIfNull(contact.getCustomer_name()));
            // Without an avatar URL the circle text view replaces the image view and shows the
            // name's first character, e.g. a name starting with K shows "K"; its background comes
            // from getSexColor with a fixed argument of 1, not from the contact.
            if (TextUtils.isEmpty(contact.getCustomer_avatar())){
                ViewUtils.setVisibility(tvHead, View.VISIBLE);
                ViewUtils.setVisibility((View) civUserAvare, View.GONE);
                tvHead.setBgColor(ThemeColors.getSexColor(context, 1));
                if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(contact.getCustomer_name()))){
                    tvHead.setText(ViewUtils.emptyIfNull(contact.getCustomer_name().substring(0,1)));
                }
            }else{
                // With an avatar URL the image view is shown instead and loaded with order_aver as
                // its placeholder.
                ViewUtils.setVisibility(tvHead, View.GONE);
                ViewUtils.setVisibility((View) civUserAvare, View.VISIBLE);
                ImageLoader2.loadImageWithPlaceholder(context, contact.getCustomer_avatar(), civUserAvare, R.mipmap.order_aver);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // When the edit screen returns RESULT_OK this screen closes too, so it does not keep
        // showing the values from before the edit.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK){
            pop();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The base toolbar's back handling is turned off; the layout's iv_toolbar_back icon pops
        // the screen through onViewClicked instead.
        toolbar.setBackEnabled(false);
    }

    private void showDeleteDialog(String content){
        // Needs a context to build the dialog; this fragment is set as its listener, so confirming
        // lands in onConfirm.
        if(context == null) return;
        CommonHandleDialog dialog = new CommonHandleDialog(context, content, 3);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @Override
    public void onConfirm() {
        // Sends the delete with the coach id read through getParam; onBodyMeasureDeleted is where
        // this view reacts once a delete has finished.
        if (presenter != null && !TextUtils.isEmpty(measureId)){
            presenter.deleteBodyMeasure2(getParam("coach_id"), measureId);
        }
    }

    private void showShareDialog() {
        // Sharing needs a context, a member id, the name view and a loaded measurement; the poster
        // takes the name from the on-screen text, which is whatever showContact last set.
        if (context == null || TextUtils.isEmpty(customerId) || tvUserName == null || measure == null) return;
        SharePosterDialog dialog = new SharePosterDialog(context, 40, customerId, tvUserName.getText().toString(), measure);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_edit, R.id.iv_toolbar_share, R.id.iv_toolbar_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                pop();
                break;
            case R.id.iv_toolbar_share:
                // The share event is logged before the measurement check, so it is counted even
                // when no dialog opens.
                MobclickAgent.onEvent(context, "bodytestview_share");
                if (null == measure) {
                    return;
                }
                showShareDialog();
                break;
            case R.id.iv_toolbar_edit:
                MobclickAgent.onEvent(context, "bodytestview_edit");
                // Opens the edit form for this measurement with the member's name and avatar,
                // falling back to empty strings while contact is null; the result returns to
                // onFragmentResult under REQUEST_EDIT.
                startFragmentForResult((ISupportFragment) BodyMeasureFragment.newInstance(customerId, contact == null ? "" : contact.getCustomer_name(), contact == null ? "" : ViewUtils.emptyIfNull(contact.getCustomer_avatar()), measureId), REQUEST_EDIT);
                break;
            case R.id.iv_toolbar_del:
                // The delete dialog is opened with empty content text.
                showDeleteDialog("");
                break;

        }
    }

    @Override
    public void setData(@Nullable Bundle data) {
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void hideLoading() {
    }
}
