/*
 * Fragment for a screen titled by user_shape_title that acts as the CoachWorkView for a
 * UserHonorCerShapePresenter. setupComponent builds a UserHonorCerShapeComponent from the app
 * component, with this fragment as the view, and has it inject this fragment. Beyond the toolbar,
 * the layout and the host-activity lookup, every view callback is empty, so results sent to them
 * update nothing. getRxPermissions returns null.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserHonorCerShapeComponent;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract.CoachWorkView;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import java.util.List;

public class UserShapeFragment extends BaseFragment<UserHonorCerShapePresenter> implements CoachWorkView {
    /**
     * An empty Bundle is set as the arguments; nothing in this class reads from it.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        UserShapeFragment fragment = new UserShapeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Exposes the fragment's host activity to the view contract.
    @Override
    @Nullable
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is detached, which is why the result is
        // marked @Nullable.
        return super.getActivity();
    }

    /**
     * appComponent and view are supplied before build, and inject(this) runs on the built
     * component so this fragment receives its members.
     */
    @Override
    public void setupComponent(@NonNull  AppComponent appComponent) {
        UserHonorCerShapeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The base toolbar setup runs first, then the back button and title are set on titleBar.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        titleBar.setBackVisible(true);
        titleBar.setTitle(R.string.user_shape_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_shape;
    }

    @Override
    public void initData() {

    }

    /**
     * This and the loading, message and show callbacks below are no-ops; anything passed to them
     * is dropped.
     */
    @Override
    public void onDataChanged() {

    }

    @Override
    public void showLoading(boolean changeStatusBar) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showCoachWork(CoachWorkEntity entity) {

    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> shapes) {

    }

    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> honors) {

    }

    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> coachHonorCertificateEntities) {

    }

    @Override
    public void showStatus(String status, int ischange) {

    }

    @Override
    public void showEducations(List<EducationEntity> entities) {

    }

    @Override
    public void showCertificates(List<CertificateEntity> entities) {

    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns null; this fragment holds no RxPermissions value.
     */
    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showPoiList(List<PoiInfo> poiInfos) {

    }

    @Override
    public void onSaveSuccess() {

    }

}
