/*
 * Vertical-list form of the monthly report: MonthReportFragment drives loading and the request,
 * and this subclass supplies a RecyclerView backed by MonthPaperAdapter. initMonths installs an
 * empty adapter with a LinearLayoutManager, and showMonths hands the months to the adapter and
 * scrolls to the last row.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.PaperComponent;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.MonthPaperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The monthly course report: one row per month (courses planned and completed, and the change
 * from the month before), with the coach's avatar on top.
 */
public class MonthPagerFragment extends MonthReportFragment {
    RecyclerView rvMonthPaper;

    private MonthPaperAdapter adapter;

    public static BaseFragment newInstance() {
        MonthPagerFragment fragment = new MonthPagerFragment();
        // An empty Bundle is set, so the fragment carries no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_pager;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter through PaperComponent, passing this fragment to the module as the
        // view.
        PaperComponent.builder().appComponent(appComponent).coachPointModule(this).build().inject(this);
    }

    @Override
    void initMonths() {
        adapter = new MonthPaperAdapter(context, new ArrayList<ChartEntity.MonthBean>());
        rvMonthPaper.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        rvMonthPaper.setAdapter(adapter);
    }

    @Override
    void showMonths(List<ChartEntity.MonthBean> months) {
        adapter.setMonths(months);
        // Example: with 12 months the list scrolls to position 11, the newest; an empty list skips
        // the scroll, where size() - 1 would be -1.
        if (!months.isEmpty()) {
            rvMonthPaper.scrollToPosition(months.size() - 1);
        }
    }
}
