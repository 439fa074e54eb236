/*
 * Shows a paged, pull-to-refresh list of CoachPointEntity items fetched through the presenter.
 * initData builds the adapter over an empty list and sets up two listeners. Pull-to-refresh resets
 * to page 1, and scroll-to-load advances one page. Both then call loadPoints, which requests
 * pageNo with a page size of 20. The refreshing flag they set tells showPointList, the result
 * callback, whether to replace the adapter's rows or append to them.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.PaperComponent;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.CoachPointDetailAdapter;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;
import hk.fennono.tigercoach.mvp.ui.view.refresh.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CoachPointDetailFragment extends BaseFragment<PaperPresenter> implements CoachPointContract.CoachPointView {
    @BindView(R.id.refresh_layout)
    RefreshRelativeLayout swipLayout;

    private CoachPointDetailAdapter adapter;
    private List<CoachPointEntity> points;
    private LinearLayoutManager layoutManager;
    /**
     * True when the pending reply comes from a refresh and false for load-more. It starts true so
     * that the first load in initData replaces the rows.
     */
    private boolean refreshing = true;
    /**
     * A 1-based page number. For example, after two load-more calls it is 3, so the next request
     * asks for page 3 at 20 per page.
     */
    private int pageNo = 1;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        CoachPointDetailFragment fragment = new CoachPointDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void inject(@NonNull AppComponent appComponent) {
        PaperComponent.builder().appComponent(appComponent).coachPointModule(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_detail;
    }

    @Override
    public void initData() {
        points = new ArrayList<>();
        adapter = new CoachPointDetailAdapter(context, points);
        layoutManager = new LinearLayoutManager(context);
        // 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        layoutManager.setOrientation(1);
        swipLayout.getRecyclerView().setLayoutManager(layoutManager);
        swipLayout.getRecyclerView().setAdapter(adapter);
        swipLayout.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Marks the reply as an append and advances the page before asking. pageNo still
                // advances even if loadPoints sends nothing.
                refreshing = false;
                CoachPointDetailFragment.this.pageNo++;
                loadPoints();
            }
        });
        swipLayout.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and flags the reply to replace every row.
                refreshing = true;
                pageNo = 1;
                loadPoints();
            }
        });
        loadPoints();
    }

    private void loadPoints() {
        // Sends nothing while presenter is null.
        if (presenter != null)
            presenter.loadPointList(pageNo, 20);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showChart(ChartEntity entity) {
    }

    @Override
    public void showPointNum(CoachPointNumEntity entity) {

    }

    @Override
    public void showPointList(List<CoachPointEntity> data) {
        // swipLayout is null once the binding is cleared, so a reply that arrives after the view
        // is gone is dropped.
        if (swipLayout == null)
            return;
        // Stops the spinner that matches the request type: setRefreshing for a refresh reply,
        // setLoading for a load-more reply.
        if (refreshing) {
            swipLayout.setRefreshing(false);
            adapter.setData(data);
        } else {
            swipLayout.setLoading(false);
            adapter.addData(data);
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showConsumerList(List<CoachConsumerEntity> data) {
    }

    @Override
    public void showAdvers(List<AdverEntity> data) {
    }

    @Nullable
    @Override
    public Activity getActivity4() {
        return super.getActivity();
    }
}
