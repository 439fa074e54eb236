/*
 * Screen that shows one coach's honour certificates in a vertical list and passes delete and add
 * requests to UserHonorCerShapePresenter. injectComponent supplies the presenter. initData builds
 * the list and adapter, then asks the presenter to load certificates for the coach_id argument.
 * The presenter calls back through the CoachWorkView methods, and only showCoachCertificates
 * changes what is shown. Delete taps from list items arrive through onDelete2, and onSaveSuccess
 * sends an add request built from a fixed set of keys.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserHonorCerShapeComponent;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.HonorCertificateAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.holder.UserHonorCertificatteHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证书管理
 */
public class UserCertificateManagerFragment extends BaseFragment<UserHonorCerShapePresenter> implements BaseView, CoachWorkContract.CoachWorkView, UserHonorCertificatteHolder.CertificateDeleteListener {
    /**
     * Filled by the ButterKnife binding when the view is created; null before binding and after
     * unbind.
     */
    @BindView(R.id.et_user_certificate_name)
    EditText etUserCertificateName;
    @BindView(R.id.tv_certificate_date)
    TextView tvCertificateDate;
    @BindView(R.id.rv_certificates)
    RecyclerView rvCertificates;
    /**
     * Created in initRecyclerView, so it is null until initData runs; the callbacks that use it
     * check for this.
     */
    private HonorCertificateAdapter certificateAdapter;//证书Adapter
    /**
     * The same list instance is handed to the adapter when the adapter is created.
     */
    private List<CoachHonorCertificateEntity> certificates;//教练的荣誉证书

    /**
     * The bundle starts empty; initData and onSaveSuccess read a coach_id value from it through
     * getStringArgument.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        UserCertificateManagerFragment fragment = new UserCertificateManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the component from the app component and this view, then injects this fragment, which
     * is how presenter is supplied. Later calls still check presenter for null.
     */
    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        UserHonorCerShapeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * super runs first so the toolbar exists before the back button and title are set.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackEnabled(true);
        toolbar.setTitle(R.string.user_certificate_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_certificate_manager;
    }

    /**
     * The adapter must exist before the load request, so that showCoachCertificates has somewhere
     * to put the result.
     */
    @Override
    public void initData() {
        initRecyclerView();
        if (presenter != null)
            presenter.loadCoachCertificates(getStringArgument("coach_id"));
    }

    /**
     * Passes this fragment to the adapter, as the holder's CertificateDeleteListener, along with
     * the mode value 1.
     */
    private void initRecyclerView() {
        certificates = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        certificateAdapter = new HonorCertificateAdapter(context, certificates, this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCertificates.setLayoutManager(layoutManager);
        // Puts an 8 dp gap between rows, converted to pixels for the current screen density.
        rvCertificates.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(context, 8.0F), R.color.white));
        rvCertificates.setAdapter(certificateAdapter);
        // The list does not take part in nested scrolling with its parent.
        rvCertificates.setNestedScrollingEnabled(false);
        // A listener is set but its body is empty, so tapping a row does nothing.
        certificateAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull Object item, int viewType) {
                // item clicks are not handled here
            }
        });
    }

    /**
     * These view callbacks are required by the interfaces but do nothing on this screen.
     */
    @Override
    public void showPoiList(List<PoiInfo> recommendList) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCertificates(List<CertificateEntity> certificateEntities) {

    }

    @Override
    public void showEducations(List<EducationEntity> educationList) {

    }

    @Override
    public void showCoachWork(CoachWorkEntity coachWorkEntity) {

    }
    @Override
    public void showStatus(String result, int type) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Nullable
    @Override
    public Activity getCurrentActivity() {
        return super.getActivity();
    }

    /**
     * Replaces the adapter's data with the loaded list. A result that arrives before initData has
     * created the adapter is dropped.
     */
    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> certificates) {
        if (certificateAdapter != null) certificateAdapter.setData(certificates);
    }

    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> honors) {

    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> shapes) {

    }

    /**
     * Called from a list item with that certificate's id and the coach id. The request goes to the
     * presenter, and the list is not changed here.
     */
    @Override
    public void onDelete2(String certificate_id, String coach_id) {
        if (presenter != null) {
            presenter.deleteCertificate2(certificate_id, coach_id);
        }
    }

    /**
     * Bound to the certificate date text; the handler body is empty.
     */
    @OnClick(R.id.tv_certificate_date)
    public void onViewClicked() {


    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * A new map is returned on each call. It has the keys Cert_id, Cert_name, Vendor, Obtaindate
     * and Imgs, each set to an empty string.
     */
    private Map<String, Object> buildCertificateParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("Cert_id", "");
        maps.put("Cert_name", "");
        maps.put("Vendor", "");
        maps.put("Obtaindate", "");
        maps.put("Imgs", "");
        return maps;
    }

    /**
     * Sends an add-certificate request for the coach_id argument with the map from
     * buildCertificateParams.
     */
    @Override
    public void onSaveSuccess() {
        if (presenter != null){
            presenter.addCoachCertificate(getStringArgument("coach_id"), buildCertificateParams());
        }
    }

    @Override
    public void restoreState(@Nullable Bundle bundle) {

    }
}
