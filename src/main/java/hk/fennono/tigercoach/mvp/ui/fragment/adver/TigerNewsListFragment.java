/*
 * Coach news list screen, shown inside a JS-bridge web view. initView builds the page address with
 * the stored coach token and enables JavaScript, automatic window opening and DOM storage. It then
 * registers a "skip" handler that the page calls to open one article, and loads the page. Toolbar
 * clicks either open the collection screen or close this one. The NewsContract view callbacks
 * overridden here do nothing.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.dto.NewsSkipDto;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenter;

/**
 * Coach 新闻列表
 */
public class TigerNewsListFragment extends BaseFragment<NewsPresenter> implements NewsContract.NewsView {

    @BindView(R.id.wv_content)
    BridgeWebView wvContent;

    private String url;

    /**
     * The arguments bundle is empty; everything the screen needs is read later in initView.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        TigerNewsListFragment fragment = new TigerNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiger_news_list;
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showNewsDetail(NewsDetailEntity entity) {

    }

    @Override
    public void showCollectSuccess() {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void initView() {
        // The token is read from the stored preference coach_token and appended unchanged to the
        // query string.
        url = "https://promo.app.example/#/news?flag=60&token=" + getPreference("coach_token");
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // The handler is registered before loadUrl, so it is already in place when the page first
        // runs. The page's JSON is parsed into NewsSkipDto; for example, collected 1 opens the
        // detail with the collected flag true, and collected 0 gives false. A parse failure or a
        // null dto lands in the catch, and the click simply does nothing.
        wvContent.registerHandler("skip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    NewsSkipDto dto = JSON.parseObject(data, NewsSkipDto.class);
                    start(TigerNewsFragment.newInstance(dto.getInfoId(), dto.getCollected() != 0, true));
                } catch (Exception e) {
                    // malformed data from the page is ignored
                }
            }
        });
        wvContent.loadUrl(url);
    }


    /**
     * Both ids share this handler. A clicked id that is not listed in the switch does nothing.
     */
    @OnClick({R.id.tv_close, R.id.iv_toolbar_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_star:
                start(TigerNewsCollectionFragment.newInstance());
                break;
            case R.id.tv_close:
                pop();
                break;
        }
    }

}
