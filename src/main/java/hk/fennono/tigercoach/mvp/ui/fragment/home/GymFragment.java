/*
 * Gym picker: starts location through the presenter, searches nearby places as the user types, and
 * lists the results with a single selectable row. showPoiList wraps each place in an unchecked
 * GymEntity and replaces the adapter data. onSubmit returns the ticked place as a fragment result
 * under the key gym and closes the page, and onDestroy stops location.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.example.mylibrary.base.BaseRecyclerAdapter.OnItemClickListener;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserHonorCerShapeComponent;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.GymEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.GymAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;
import hk.fennono.tigercoach.mvp.ui.view.SearchEditText;
import hk.fennono.tigercoach.utils.ViewUtils;
import com.example.mylibrary.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GymFragment extends com.example.mylibrary.base.BaseFragment<UserHonorCerShapePresenter>
        implements BaseView, CoachWorkContract.CoachWorkView {

    /**
     * Empty list given to the adapter at setup; later results replace the adapter data without
     * touching this field.
     */
    private List<GymEntity> gymList;
    private GymAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GymEntity selectedGym;
    private int selectedIndex = -1;

    /**
     * Filled by the ButterKnife binding class.
     */
    @BindView(R.id.et_contacts_search)
    SearchEditText mEtContactsSearch;
    @BindView(R.id.rv_gym)
    RecyclerView mRvGym;


    @Override
    @android.support.annotation.Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static com.example.mylibrary.base.BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        GymFragment fragment = new GymFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        // Injects the presenter, with this fragment as its view.
        UserHonorCerShapeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Shows the content view first, even when the adapter is not yet built. A null or empty result
     * clears the list.
     */
    @Override
    public void showPoiList(List<com.baidu.mapapi.search.core.PoiInfo> poiList) {
        loadingView.showContent();
        if (adapter == null) {
            return;
        }
        if (ViewUtils.isListEmpty(poiList)) {
            adapter.setData(new ArrayList());
        } else {
            // This local list shadows the field. Every place starts unchecked, so each new search
            // result clears the earlier choice.
            List<GymEntity> gymList = new ArrayList<>();
            for (com.baidu.mapapi.search.core.PoiInfo poi : poiList) {
                gymList.add(new GymEntity(poi, false));
            }
            adapter.setData(gymList);
        }
    }

    @Override
    public void initViews() {
        initRecyclerView();
        mEtContactsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including clearing the field, starts a new nearby search.
                // presenter is used without a null check, so injection must run before initViews.
                presenter.searchNearbyPois(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The loading view stays until the first showPoiList call.
        loadingView.showLoading();
        presenter.startLocation();
    }
    @Override
    public void onSubmit() {
        // With no row ticked, nothing is returned and the page stays open.
        GymEntity gym = getSelectedGym();
        if (gym == null) {
            return;
        }
        returnSelectedGym(gym.getPoiInfo());
        pop();
    }

    @Override
    public void showStatus(String msg, int code) {

    }

    @Override
    public void showResult(boolean success) {

    }

    @Override
    public void showCoachWork(CoachWorkEntity workEntity) {

    }

    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> honorCertificates) {

    }

    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> certificates) {

    }

    @Override
    public void showEducations(List<EducationEntity> educations) {

    }

    @Override
    public void showCertificates(List<CertificateEntity> honors) {

    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> coachShapes) {

    }

    @Override
    public void onSaveSuccess() {

    }

    private void initRecyclerView() {
        gymList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        adapter = new GymAdapter(context, gymList);
        mRvGym.setLayoutManager(layoutManager);
        // Draws a 1dp divider between gym rows.
        mRvGym.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(context, 1)));
        mRvGym.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@android.support.annotation.NonNull View view, int viewType, @android.support.annotation.NonNull Object data, int position) {
                // single choice: clear all, then check the tapped gym
                for (GymEntity gymEntity : adapter.getData()) {
                    gymEntity.setCheck(false);
                }
                // The tapped row is found by position in the adapter data; notifyDataSetChanged
                // redraws every row so the old tick disappears. For example, tapping row 2 after
                // row 0 clears row 0 and ticks row 2.
                GymEntity gym = adapter.getData().get(position);
                gym.setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first ticked gym, or null if none is ticked; the click handler keeps at most one
     * ticked.
     */
    private GymEntity getSelectedGym() {
        for (GymEntity gym : adapter.getData()) {
            if (gym.isCheck()) {
                return gym;
            }
        }

        return null;
    }
    /**
     * Sends the chosen place to the screen that opened this one, with RESULT_OK and the key gym.
     */
    private void returnSelectedGym(com.baidu.mapapi.search.core.PoiInfo gym) {
        Bundle data = new Bundle();
        data.putParcelable("gym", gym);
        setFragmentResult(Activity.RESULT_OK, data);
    }
    /**
     * Stops location updates and releases the search when the page is closed. Only initViews
     * starts location, so they stay while the page is merely stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter may be null here, so it is checked before location is stopped.
        if (presenter != null) presenter.stopLocation();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitleText(getString(R.string.str_select_gym));
        toolbar.setBackIcon(R.drawable.ic_close_black_24dp);
    }


    /**
     * Layout inflated by the base fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_gym;
    }

    @Override
    public void onSavedBundle(@android.support.annotation.Nullable Bundle savedBundle) {

    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
