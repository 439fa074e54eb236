/*
 * Shows a coach's remaining points, a banner of adverts and a paged list of consumer entries. It
 * asks the injected presenter for data and receives the results through the view callbacks.
 * initData builds the list and the banner, and setupRecyclerView at once requests the point count
 * and the first page. Reaching the bottom of the scroll view raises page and requests again while
 * totalPages, recomputed in showConsumerList, allows it. page, totalPages and banners are shared
 * across callbacks, so a list result is read against whatever page holds when it arrives.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.PaperComponent;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.BannerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.ui.activity.AdverWebActivity;
import hk.fennono.tigercoach.mvp.ui.adapter.CoachPointAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.decoration.ScrollLinearLayoutManager;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.fragment.web.CommonShowWebFragment;
import hk.fennono.tigercoach.mvp.ui.holder.CoachPointHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.mvp.ui.view.NestedLinearLayout;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ImageUploadHelper;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachPointsFragment extends BaseFragment<PaperPresenter> implements OnBannerListener, CoachPointContract.CoachPointView, CoachPointHolder.OnCopyListener {

    /**
     * Returns the framework's host activity, which is null while the fragment is not attached.
     */
    @Nullable
    @Override
    public Activity getActivity4() {
        return super.getActivity();
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static BaseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        CoachPointsFragment fragment = new CoachPointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the component with this fragment as the view module and injects mPresenter; the
     * request paths below still check mPresenter for null in case injection left it unset.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        PaperComponent.builder()
                .appComponent(appComponent)
                .coachPointModule(this)
                .build()
                .inject(this);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the title takes no space while the list is empty.
     */
    private void setTitleVisible(boolean isV) {
        if (isV) {
            ViewUtils.setVisibility(rlPointTitle, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(rlPointTitle, View.GONE);
        }
    }

    /**
     * The list must be set up first because setupRecyclerView also issues the first point and list
     * requests; loadAdvers is passed a fixed code.
     */
    @Override
    public void initData() {
        setupRecyclerView();
        setupBanner();
        if (mPresenter != null) {
            mPresenter.loadAdvers("10110");
        }
    }

    @BindView(R.id.nll_root)
    NestedLinearLayout nllRoot;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.ll_has_point)
    LinearLayout llHasPoint;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;
    @BindView(R.id.tv_no_point)
    TextView tvNoPoint;
    @BindView(R.id.tv_point)
    MyNumBoldTextView tvPoint;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_points)
    RecyclerView rvPoints;
    /**
     * Starts with an empty image list; showBannerImages supplies the paths and starts playback
     * once adverts arrive.
     */
    private void setupBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(new ArrayList<>());
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置banner点击监听
        mBanner.setOnBannerListener(this);
    }
    /**
     * The null check covers results that arrive after the binder has cleared mBanner.
     */
    private void showBannerImages(List<String> list) {
        if (mBanner == null) {
            return;
        }
        mBanner.setImages(list);
        mBanner.start();
    }
    /**
     * One-based page index for list requests; loadNextPage increments it and the redeem click
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Parsed advert entries, kept so OnBannerClick can map a clicked position to the same index
     * that was used for the images.
     */
    private List<BannerEntity> banners;
    @BindView(R.id.rl_point_title)
    RelativeLayout rlPointTitle;

    /**
     * The layout manager has its own scrolling disabled, so nllRoot does all the scrolling, which
     * is why paging hangs on nllRoot's scroll listener and not on the RecyclerView's.
     */
    private void setupRecyclerView() {
        consumers=new ArrayList<>();
        adapter = new CoachPointAdapter(mContext, consumers, this);
        layoutManager = new ScrollLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setScrollEnabled(false);
        rvPoints.setLayoutManager(layoutManager);
        rvPoints.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(mContext, 30.0F)));
        rvPoints.setAdapter(adapter);

        // load the next page once the scroll view reaches the bottom
        nllRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the bottom when scrollY equals the content child's height minus the viewport
                // height; for example, a 3000 px child in a 1200 px view triggers at scrollY 1800.
                // Exact equality fires only when the scroll lands on that last position.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    canLoadMore = false;
                    loadNextPage();
                }
            }
        });

        requestPoints();
    }
    private boolean canLoadMore = true;
    /**
     * Requests the count and one page of 20 entries; the size 20 must match the threshold in
     * showConsumerList that decides whether another page exists.
     */
    private void requestPoints() {
        if (mPresenter != null) {
            mPresenter.loadPointNum();
            mPresenter.loadConsumerList(page, 20);
        }
    }



    private CoachPointAdapter adapter;
    private List<CoachConsumerEntity> consumers;
    private ScrollLinearLayoutManager layoutManager;

    /**
     * Not a server total: showConsumerList sets it to page + 1 after a full page and to page
     * otherwise.
     */
    private int totalPages;

    /**
     * Example: page 1 returned 20 items, so totalPages is 2, and at the bottom page becomes 2 and
     * is fetched. If that returns 7 items, totalPages stays 2, and the next bottom hit sets mode 3
     * without a request.
     */
    private void loadNextPage() {
        if (adapter == null || mPresenter == null) {
            return;
        }
        if (page < totalPages) {
            adapter.setMode(1);
            page++;
            requestPoints();
        } else {
            adapter.setMode(3);
        }
    }

    /**
     * Stops the banner's automatic paging while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void showChart(ChartEntity data) {

    }

    @Override
    public void showPointNum(CoachPointNumEntity data) {
        if (data == null) {
            return;
        }
        // 5000 is the threshold for showing the redeem button; below it the shortfall is shown,
        // e.g. 4200 gives left 800, formatted into the string together with 50.
        if (data.getIntegralRemain() >= 5000) {
            ViewUtils.setVisibility(tvGetPoint, View.VISIBLE);
            ViewUtils.setVisibility(tvNoPoint, View.GONE);
        } else {
            ViewUtils.setVisibility(tvNoPoint, View.VISIBLE);
            ViewUtils.setVisibility(tvGetPoint, View.GONE);
            int left = 5000 - data.getIntegralRemain();
            ViewUtils.setText(tvNoPoint, String.format(getString(R.string.common_no_point), String.valueOf(left), String.valueOf(50)));
        }
        // Font size shrinks as the digit count grows: up to 4 digits 80, 5 to 6 digits 60, 7 to 8
        // digits 40, more 26; e.g. 12345 gets 60.
        if (data.getIntegralRemain() < 10000) {
            setPointTextSize(80);
        } else if (data.getIntegralRemain() < 1000000) {
            setPointTextSize(60);
        } else if (data.getIntegralRemain() < 100000000) {
            setPointTextSize(40);
        } else {
            setPointTextSize(26);
        }
        String pointStr = String.valueOf(data.getIntegralRemain());
        if (!TextUtils.isEmpty(pointStr)) {
            ViewUtils.setText(tvPoint, pointStr);
        }
    }

    /**
     * Skipped once tvPoint has been cleared by unbinding or the context is gone.
     */
    private void setPointTextSize(int size) {
        if (tvPoint == null || mContext == null) {
            return;
        }
        tvPoint.setTextSize(size);

    }

    @Override
    public void showConsumerList(List<CoachConsumerEntity> data) {
        // Computed before any early return, so paging state stays current even for an empty
        // result; a full page of 20 or more means one more page may exist.
        totalPages = data != null && data.size() >= 20 ? page + 1 : page;
        if (adapter == null) {
            setTitleVisible(false);
            return;
        } else if (page == 1 && ViewUtils.isListEmpty(data)) {
            setTitleVisible(false);
            return;
        }
        setTitleVisible(true);
        adapter.setMode(2);
        // Page 1 replaces the adapter's data, so a reload after the redeem click resets the list;
        // later pages append.
        if (page == 1) {
            if (ViewUtils.isListEmpty(data)) {
                adapter.setMode(3);
                return;
            } else {
                adapter.setData(data);
            }
        } else {
            if (ViewUtils.isListEmpty(data)) {
                adapter.setMode(3);
                return;
            } else {
                adapter.setMode(2);
                adapter.addData(data);
            }
        }

    }

    @Override
    public void showPointList(List<CoachPointEntity> data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coach_points;
    }


    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Only the first advert entry is used: its source holds a JSON array of banner entries, whose
     * index values become the image paths given to the banner. An empty or null list hides the
     * banner.
     */
    @Override
    public void showAdvers(List<AdverEntity> data) {
        if (ViewUtils.isListEmpty(data)) {
            ViewUtils.setVisibility(mBanner, View.GONE);
        } else {
            ViewUtils.setVisibility(mBanner, View.VISIBLE);
            banners = JSON.parseArray(data.get(0).getSource(), BannerEntity.class);
            List<String> banners2 = new ArrayList<>();
            for (BannerEntity bean : banners) {
                banners2.add(bean.getIndex());
            }
            showBannerImages(banners2);

        }

    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {

    }

    /**
     * Turns off the inherited refresh layout each time visibility changes, since this screen loads
     * more by scrolling.
     */
    @Override
    public void onVisibleChanged() {
        super.onVisibleChanged();
        mRefreshLayout.setEnableRefresh(false);
    }

    /**
     * Shows the poster dialog over the current activity; the numeric argument is passed as is.
     */
    private void showExchangeDialog() {
        ViewUtils.showDialog(new SharePosterDialog(mContext,60),getActivity());
    }

    /**
     * Used here to report a successful points action: shows the success toast and requests the
     * count and the list again for the current page.
     */
    @Override
    public void showLoading() {
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_point_success));
        requestPoints();
    }

    @OnClick({R.id.tv_get_point,R.id.iv_more,R.id.tv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_back:
                pop();
                break;
            case R.id.iv_more:
                start(CaochPointsMoreFragment.newInstance());
                break;
            // Resets page before the consumption request, so a later reload starts from the first
            // page and replaces the list.
            case R.id.tv_get_point:
                page = 1;
                if (mPresenter != null) {
                    mPresenter.loadPointConsume(70112);
                }
                break;
        }
    }

    /**
     * The intent is built up front but used only for type 2, and positions outside banners are
     * ignored. Type 3 launches a mini program through ShareHelper only when WeChat is installed,
     * and any exception it throws is caught and dropped. Type 2 opens AdverWebActivity with the
     * path as the url extra, and type 1 does nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent();

        if (ViewUtils.isListEmpty(banners) || position >= banners.size()) {
            return;
        }
        BannerEntity banner = banners.get(position);
        if (banner != null) {

            if (banner.getTypeName().equals("3")) {
                try {
                    if (ShareHelper.getInstance().isWeChatInstalled(mContext)) {
                        ShareHelper.getInstance().launchMiniProgram(mContext, banner.getId(), banner.getPath());
                    }
                } catch (Exception ex) {

                }
            } else if (banner.getTypeName().equals("2")) {
                intent.setClass(mActivity, AdverWebActivity.class);
                intent.putExtra("url", banner.getPath());
                startActivity(intent);
            } else if (banner.getTypeName().equals("1")) {

            }
        }

    }

    /**
     * A non-static inner class, so displayImage can reach the fragment's mContext. Paths must be
     * strings, as the cast assumes, and corners are rounded to 8 dp both on the created view and
     * in the loaded image.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadRoundedImage(mContext, (String) path, imageView, DensityUtils.dp2px(mContext, 8.0F));

        }

        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(DensityUtils.dp2px(context, 8.0F));
            return imageView;
        }
    }


    /**
     * Without WeChat, the shop home page opens in a web fragment. With it, the exchange dialog
     * appears only for a valid gift code whose used flag is 0, and otherwise nothing happens.
     */
    @Override
    public void onCopy(CoachConsumerEntity entity) {
        if (ShareHelper.getInstance().isWeChatInstalled(mContext)) {
            if (ImageUploadHelper.isGiftCodeValid(mContext, entity.getGiftCode()) && entity.getUsed()==0) {
                showExchangeDialog();
            }
        } else {
            start(CommonShowWebFragment.newInstance("https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID"));
        }
    }
}
