/*
 * Shows a three-segment tab bar over a ViewPager holding three pages: a points detail list and two
 * web pages. initData fills the tab titles, builds the pages and attaches the adapter. A tab tap
 * moves the pager and a page swipe moves the tab highlight, so the two views stay in step by
 * index. The title bar is configured once the view is prepared.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.adapter.FragmentListAdapter;
import hk.fennono.tigercoach.mvp.ui.fragment.web.CommonShowWebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class note：我的积分看更多 （内有三个标签，积分来源，如何获得积分，积分规则）
 */
public class CaochPointsMoreFragment extends BaseFragment implements ViewPager.OnPageChangeListener, BaseView {

    @BindView(R.id.stl_point)
    SegmentTabLayout stlPoint;
    @BindView(R.id.vp_point)
    ViewPager vpPoint;
    /**
     * Sized to three so each title index lines up with the page at the same index in fragments.
     */
    private String[] titles = new String[3];

    private FragmentListAdapter pagerAdapter;
    private List<BaseFragment> fragments;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        CaochPointsMoreFragment fragment = new CaochPointsMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewPrepared() {
        super.onViewPrepared();
        titleBar.setShowBack(true);
        titleBar.setTitle(getString(R.string.str_more_title));
        titleBar.setRightText(R.string.user_null);
    }

    @Override
    public void initData() {
        // Titles must be filled before initTabs runs, because setTabData reads this array, and any
        // slot left unset would give a tab with no text.
        titles[0] = getString(R.string.str_point_source);
        titles[1] = getString(R.string.str_point_obtain);
        titles[2] = getString(R.string.str_point_rule);

        initTabs();
        fragments = new ArrayList<>();
        // Page order must match the title order above: index 0 is the points detail, and indexes 1
        // and 2 are the two web pages.
        fragments.add(CoachPointDetailFragment.newInstance());
        fragments.add(CommonShowWebFragment.newInstance("https://info.sample-fitness.example/access.html"));
        fragments.add(CommonShowWebFragment.newInstance("https://info.sample-fitness.example/rules.html"));

        // The child fragment manager is used because these pages live inside this fragment rather
        // than the activity.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        vpPoint.setAdapter(pagerAdapter);
        // Listening to page changes lets a swipe update the selected tab through onPageSelected.
        vpPoint.setOnPageChangeListener(this);
    }

    private void initTabs() {
        stlPoint.setTabData(titles);
        stlPoint.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab resets the title bar's right text to the same resource set in
                // onViewPrepared.
                titleBar.setRightText(R.string.user_null);
                // The null check skips paging if the bound view fields have already been cleared
                // by unbinding.
                if (vpPoint != null) {
                    vpPoint.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_more;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (stlPoint != null) {
            // Mirrors the tab-tap path in reverse: swiping to page 2, for example, highlights the
            // third tab.
            stlPoint.setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
