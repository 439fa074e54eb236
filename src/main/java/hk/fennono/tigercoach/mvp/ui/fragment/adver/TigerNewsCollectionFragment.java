/*
 * Shows the user's collected news in a BridgeWebView and opens a TigerNewsFragment when the page
 * asks. initView builds the collection page address with the coach_token preference, enables
 * JavaScript and DOM storage, registers the skip and launcherWechat bridge handlers, and then
 * loads the page. A skip call carries a news id and a collected flag. The detail fragment is
 * started with fromPop true, so its back icon pops back here.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.dto.NewsSkipDto;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenter;

import me.yokeyword.fragmentation.ISupportFragment;

public class TigerNewsCollectionFragment extends BaseFragment<NewsPresenter> implements NewsContract.NewsView {


    @BindView(R.id.wv_content)
    BridgeWebView wvContent;
    private String url;
    private String cachedUrl;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is empty, and nothing reads from it.
        TigerNewsCollectionFragment fragment = new TigerNewsCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiger_news_collection;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // The token is read from preferences on each initView, so a rebuilt view picks up a
        // changed token.
        url = "https://promo.newsapp.example/#/collection?flag=60&token=" + getPref("coach_token");
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        wvContent.registerHandler("skip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The payload must parse as NewsSkipDto. Bad JSON or a null result is
                    // caught and logged, and nothing opens.
                    NewsSkipDto dto = JSON.parseObject(data, NewsSkipDto.class);
                    // Any nonzero collected value counts as collected; for example, 1 and 2 both
                    // pass true.
                    start((ISupportFragment) TigerNewsFragment.newInstance(dto.getInfoId(), dto.getCollected() != 0, true));
                } catch (Exception e) {
                    Log.e("TigerNewsCollection", "skip handler failed, data=" + data, e);
                }

            }
        });

        wvContent.registerHandler("launcherWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });


        wvContent.loadUrl(url);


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
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        // pop removes this fragment from the Fragmentation back stack and returns to the fragment
        // that started it.
        pop();
    }


}
