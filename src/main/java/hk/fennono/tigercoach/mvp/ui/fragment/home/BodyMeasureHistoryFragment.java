/*
 * Lists a member's saved body measurements. The member id comes from the "id" argument, and the
 * result of the presenter's loadBodyMeasures arrives in showBodyMeasures. That method turns each
 * record into a timeline row and attaches an adapter to the recycler view. The other view
 * callbacks have empty bodies here.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerBodyMeasureComponent;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.BodyMeasureAdapter;
import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BodyMeasureHistoryFragment extends BaseFragment<BodyMeasurePresenter> implements BodyMeasureContract.BodyMeasureView {

    @BindView(R.id.rv_body_measure_history)
    RecyclerView rvBodyMeasureHistory;

    private BodyMeasureAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The list that showBodyMeasures accepted, kept alongside the rows built from it.
     */
    private List<BodyMeasureEntity> measures;

    private String customerId;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * The id is stored under "id", the key initData reads.
     */
    public static BaseFragment newInstance(String customerId) {
        Bundle args = new Bundle();
        args.putString("id", customerId);
        BaseFragment fragment = new BodyMeasureHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_measure_history;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerBodyMeasureComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData() {
        // Reads the member id from the arguments and requests that member's measurements with the
        // coach id from getParam.
        customerId = getArguments().getString("id");
        presenter.loadBodyMeasures(getParam("coach_id"), customerId);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackEnabled(true);
        toolbar.setTitle(R.string.str_body_measure_history);
        toolbar.setRightText(R.string.user_null);
        // This requests the list a second time; showBodyMeasures keeps only the first non-empty
        // answer.
        presenter.loadBodyMeasures(getParam("coach_id"), customerId);
    }

    @Override
    public void onBodyMeasureDeleted() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Bundle data) {

    }

    @Override
    public void showBodyMeasures(List<BodyMeasureEntity> mes) {
        // An empty list is ignored, and once an adapter exists any later list is ignored too, so
        // the first non-empty list stays on screen.
        if (ViewUtils.isListEmpty(mes) || null != adapter){
            return;
        }
        measures = mes;
        // each record is a measurement row (type 1) of the timeline the member profile shows
        List<MeasureListEntity> rows = new ArrayList<>();
        for (BodyMeasureEntity measure : mes) {
            MeasureListEntity row = new MeasureListEntity();
            row.setType(1);
            // Only the id and createon are copied into each row.
            row.setId(measure.getId());
            row.setCreateon(measure.getCreateon());
            rows.add(row);
        }
        adapter = new BodyMeasureAdapter(getContext(), rows);
        // The total count equals the number of rows, e.g. three records give three rows and a
        // count of 3.
        adapter.setTotalCount(rows.size());
        layoutManager = new LinearLayoutManager(getContext());
        rvBodyMeasureHistory.setLayoutManager(layoutManager);
        rvBodyMeasureHistory.setAdapter(adapter);
    }

    @Override
    public void showBodyMeasure(BodyMeasureEntity measure) {

    }


    @Override
    public void showContact(ContactEntity contact) {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }
}
