/*
 * Paged form of the monthly report: the same flow as MonthPagerFragment, but with a ViewPager and
 * MonthPagerAdapter, one month per page. initMonths sets an empty adapter, and showMonths passes
 * the months on and selects the last page.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.PaperComponent;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.MonthPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The monthly course report: one page per month (courses planned and completed, and the change
 * from the month before), with the coach's avatar on top.
 */
public class MonthPagerVPFragment extends MonthReportFragment {
    ViewPager rvMonthPaper;

    private MonthPagerAdapter adapter;

    public static BaseFragment newInstance() {
        MonthPagerVPFragment fragment = new MonthPagerVPFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_pager_vp;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injected as in MonthPagerFragment, with this fragment passed to the module as the view.
        PaperComponent.builder().appComponent(appComponent).coachPointModule(this).build().inject(this);
    }

    @Override
    void initMonths() {
        adapter = new MonthPagerAdapter(new ArrayList<ChartEntity.MonthBean>(), context);
        rvMonthPaper.setAdapter(adapter);
    }

    @Override
    void showMonths(List<ChartEntity.MonthBean> months) {
        adapter.setMonths(months);
        // Example: with 6 months the pager opens on page 5; an empty list leaves the page
        // unchanged, since size() - 1 would be -1.
        if (!months.isEmpty()) {
            rvMonthPaper.setCurrentItem(months.size() - 1);
        }
    }
}
