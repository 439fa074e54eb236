/*
 * initData shows the avatar stored under coach_aver, lets the subclass build its empty month view,
 * starts the loading bar and asks the presenter for charts for the stored coach_id. The presenter
 * answers through showChart, which stops the loading bar, passes the months, or an empty list, to
 * the subclass, hides rvChart and, when a chart view is present, draws one column per month.
 * Subclasses only supply the month view through initMonths and showMonths.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.mylibrary.base.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * What the two monthly course report pages share (MonthPagerFragment lists the months,
 * MonthPagerVPFragment pages through them): the coach's avatar on top, the loading bar, the chart
 * request and the point callbacks the contract asks for but the report does not use.
 */
abstract class MonthReportFragment extends BaseFragment<PaperPresenter> implements CoachPointContract.CoachPointView {
    CircleImageView civMainHead;
    CircleTextView tvUserHead;
    BarChart bcCourseMonth;
    ColumnChartView chart;
    RecyclerView rvChart;
    LoadingBar loadingDialog;

    /** Sets up the month list or pager, still empty. */
    abstract void initMonths();

    /** Shows the months, the latest one in view. */
    abstract void showMonths(List<ChartEntity.MonthBean> months);

    @Override
    public void initData() {
        String avatar = getPreference("coach_aver");
        // With no stored avatar the image view is left as laid out.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader2.loadImageWithPlaceholder(context, avatar, civMainHead, R.mipmap.common_placeholder_aver);
        }
        // Runs before the request, so the subclass's adapter exists when showChart calls
        // showMonths.
        initMonths();
        // The null checks here and in showChart let a layout without a loading bar, chart or
        // rvChart still work.
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
        if (presenter != null) {
            presenter.loadCharts(getPreference("coach_id"));
        }
    }

    /**
     * Delegates to pop from the base fragment.
     */
    void onViewClicked() {
        pop();
    }

    @Override
    public void showChart(ChartEntity chartEntity) {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
        // A null entity or month list becomes an empty list, so subclasses get an empty list
        // rather than null.
        showMonths(chartEntity == null || chartEntity.getMonth() == null
                ? new ArrayList<ChartEntity.MonthBean>() : chartEntity.getMonth());
        if (rvChart != null) {
            rvChart.setVisibility(View.GONE);
        }
        if (chart != null && chartEntity != null && chartEntity.getMonth() != null) {
            // a column a month: its courses, then the completed ones
            List<Column> columns = new ArrayList<>();
            for (ChartEntity.MonthBean month : chartEntity.getMonth()) {
                List<SubcolumnValue> values = new ArrayList<>();
                // Example: a month with 20 courses, 15 of them completed, gives a column with
                // subcolumns 20 and 15 in the two colours.
                values.add(new SubcolumnValue(month.getMonthSumCount(), getResources().getColor(R.color.tiger_main_icon_color_light)));
                values.add(new SubcolumnValue(month.getMonthCompletedCount(), getResources().getColor(R.color.month_pager_up_color)));
                columns.add(new Column(values));
            }
            // The chart's data is replaced as a whole on each call.
            chart.setColumnChartData(new ColumnChartData(columns));
        }
    }

    @Override
    public Activity getActivity4() {
        // Returns the hosting activity, or null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions is made on each call, for the hosting activity.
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

    /**
     * Does nothing; the loading bar is driven by initData and showChart instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showAdvers(List<AdverEntity> items) {
    }
}
