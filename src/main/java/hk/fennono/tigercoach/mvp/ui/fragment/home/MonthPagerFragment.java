package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.github.mikephil.charting.charts.BarChart;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.PaperComponent;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.MonthPaperAdapter;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The monthly course report: one row per month (courses planned and completed, and the change
 * from the month before), with the coach's avatar on top.
 */
public class MonthPagerFragment extends BaseFragment<PaperPresenter> implements CoachPointContract.CoachPointView {
    CircleImageView civMainHead;
    CircleTextView tvUserHead;
    RecyclerView rvMonthPaper;
    BarChart bcCourseMonth;
    ColumnChartView chart;
    RecyclerView rvChart;
    LoadingBar loadingDialog;

    private MonthPaperAdapter adapter;

    public static BaseFragment newInstance() {
        MonthPagerFragment fragment = new MonthPagerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_pager;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PaperComponent.builder().appComponent(appComponent).coachPointModule(this).build().inject(this);
    }

    @Override
    public void initData() {
        String avatar = getPreference("coach_aver");
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader2.loadImageWithPlaceholder(context, avatar, civMainHead, R.mipmap.common_placeholder_aver);
        }
        adapter = new MonthPaperAdapter(context, new ArrayList<ChartEntity.MonthBean>());
        rvMonthPaper.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        rvMonthPaper.setAdapter(adapter);
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
        if (presenter != null) {
            presenter.loadCharts(getPreference("coach_id"));
        }
    }

    void onViewClicked() {
        pop();
    }

    @Override
    public void showChart(ChartEntity chartEntity) {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
        List<ChartEntity.MonthBean> months = chartEntity == null || chartEntity.getMonth() == null
                ? new ArrayList<ChartEntity.MonthBean>() : chartEntity.getMonth();
        adapter.setMonths(months);
        if (!months.isEmpty()) {
            rvMonthPaper.scrollToPosition(months.size() - 1);
        }
        if (rvChart != null) {
            rvChart.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity4() {
        return getActivity();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(getActivity());
    }

    @Override
    public void showPointNum(CoachPointNumEntity pointNumEntity) {
    }

    @Override
    public void showPointList(List<CoachPointEntity> pointEntities) {
    }

    @Override
    public void showConsumerList(List<CoachConsumerEntity> consumerEntities) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showAdvers(List<AdverEntity> items) {
    }
}
