/*
 * Lists the coach's award certificates in a vertical RecyclerView and hands a tapped certificate
 * back to the caller as a fragment result. Dependency injection supplies the presenter. initData
 * then builds the list and asks the presenter for the first page of twenty items, which arrive
 * later through showCertificates. Of the view contract's many callbacks, only the certificate list
 * and the host activity are handled here, and the rest have empty bodies.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserHonorCerShapeComponent;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.CertificateAdapter;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class note：获奖证书
 */
public class CertificateFragment extends BaseFragment<UserHonorCerShapePresenter> implements CoachWorkContract.CoachWorkView {
    @BindView(R.id.rv_certificate)
    RecyclerView mRvCertificate;

    /**
     * Backing list handed to the adapter when it is created; later data reaches the adapter
     * through setData.
     */
    private List<CertificateEntity> certificates;
    private CertificateAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page numbers start at 1, and only this first page is requested.
     */
    private int pageIndex = 1;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        CertificateFragment fragment = new CertificateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Must run before initData so that mPresenter is set; the null check in initData skips
        // loading if injection did not happen.
        UserHonorCerShapeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // The adapter has to exist before loading starts, because showCertificates writes straight
        // into it.
        initRecyclerView();
        if (mPresenter != null) {
            mPresenter.loadCertificates(pageIndex, 20);
        }
    }

    private void initRecyclerView() {
        certificates = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new CertificateAdapter(mContext, certificates);
        mRvCertificate.setLayoutManager(layoutManager);
        mRvCertificate.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object o, int position) {
                // The clicked row's item arrives as Object and is cast, so the adapter must hold
                // only CertificateEntity items.
                showCertificateDetail((CertificateEntity) o);
                resetSelection();
            }
        });
    }

    private void showCertificateDetail(CertificateEntity entity) {
        Bundle bundle = new Bundle();
        // The key "certs" carries the whole entity, which the receiver reads back under the same
        // key as a Serializable.
        bundle.putSerializable("certs", entity);
        // The result code passed is -1, and the bundle holds the chosen certificate.
        setFragmentResult(-1, bundle);
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certificate;
    }

    @Override
    public void showCoachWork(CoachWorkEntity coachWorkEntity) {

    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> coachShapeEntities) {

    }

    @Override
    public void showEducations(List<EducationEntity> educationEntities) {

    }

    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> coachHonors) {

    }

    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> coachCertificates) {

    }

    @Override
    public void showPoiList(List<PoiInfo> poiList) {

    }

    @Override
    public void showCertificates(List<CertificateEntity> certificateEntities) {
        // An empty or absent list returns early, leaving whatever the adapter already shows in
        // place.
        if (ViewUtils.isListEmpty(certificateEntities)) {
            return;
        }

        adapter.setData(certificateEntities);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showStatus(String state, int code) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onDataChanged() {

    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return super.getActivity();
    }
}
