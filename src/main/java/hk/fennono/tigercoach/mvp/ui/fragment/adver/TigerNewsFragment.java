/*
 * Shows one news article in a BridgeWebView, with a toolbar that holds back and bookmark icons,
 * and lets the page start a share. initView reads the news id, collected and fromPop arguments and
 * builds the detail page address from the coach_id and coach_token preferences. It registers the
 * bridge handlers, loads the page and draws the bookmark icon. The bookmark icon asks
 * NewsPresenter to collect or uncollect the article. The page's tigerHeadLineShare call builds a
 * share link and hands it to ShareHelper.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.AesCipher;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.NewsComponent;
import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.dto.NewsShareDto;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ShareHelper;

public class TigerNewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.NewsView {


    @BindView(R.id.wv_content)
    BridgeWebView wvContent;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_toolbar_star)
    ImageView ivToolbarStar;
    private String newsId;


    private String shareTitle;
    private String shareContent;
    private String pageUrl;
    private String shareUrl;
    /**
     * Set from the collection argument and toggled on each showCollectSuccess. It decides both the
     * icon and which presenter call the star makes.
     */
    private boolean collected;
    private boolean fromPop;

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance(String newsId, boolean collected, boolean fromPop) {
        Bundle args = new Bundle();
        args.putString("id", newsId);
        args.putBoolean("collection", collected);
        args.putBoolean("isPop", fromPop);
        TigerNewsFragment fragment = new TigerNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
        // Dagger builds NewsComponent with this fragment given to tigerNewsModule, then injects
        // this fragment's dependencies.
        NewsComponent
                .builder()
                .appComponent(component)
                .tigerNewsModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        putPref("news_show", "false");
        newsId = getArguments().getString("id");
        shareTitle = getString(R.string.str_news_share_title);
        // The date is formatted once, when the view is built, so a share made later still carries
        // that day in yyyy.M.d form, with the month and day unpadded.
        shareContent = String.format(getString(R.string.str_news_share_content),
                DateUtils.formatDateWithPattern(System.currentTimeMillis(), DateUtils.TimeUnit.MS, "yyyy.M.d"));

        collected = getArguments().getBoolean("collection", false);
        fromPop = getArguments().getBoolean("isPop", false);
        pageUrl = "https://promo.newsapp.example/#/detail?flag=60&coachId=" + getPref("coach_id") + "&infoId=" + newsId + "&token=" + getPref("coach_token");
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        wvContent.registerHandler("tigerHeadLineShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A payload that fails to parse, or a share that throws, is swallowed, and no
                // share starts.
                try {
                    NewsShareDto dto = JSON.parseObject(data, NewsShareDto.class);
                    shareNews(dto);
                } catch (Exception e) {
                }
            }
        });

        wvContent.registerHandler("launcherWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        wvContent.loadUrl(pageUrl);
        // Drawn here from the collection argument; after this, the icon changes only through
        // showCollectSuccess.
        updateStarIcon();


    }

    private void updateStarIcon() {
        if (collected) {
            ivToolbarStar.setImageResource(R.drawable.ic_bookmark_black_24dp);
        } else {
            ivToolbarStar.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
    }


    private void shareNews(NewsShareDto dto) {
        // The query is passed through AesCipher.encrypt before it is appended, and the result is
        // kept in shareUrl. The flag comes from the page; the coach id, news id and token come
        // from this fragment.
        shareUrl = "https://promo.newsapp.example/#/detail?"
                + AesCipher.encrypt("flag=" + dto.getFlag() + "&coachId=" + getPref("coach_id") + "&infoId=" + newsId + "&token=" + getPref("coach_token"), AesCipher.bytesToHex("YOUR_16_BYTE_KEY".getBytes()));

        ShareHelper.getInstance().shareWebLink(activity, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, dto.getPlatform() == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE,
                shareTitle, shareContent, shareUrl);


    }

    @Override
    public void showNewsDetail(NewsDetailEntity entity) {

    }

    @Override
    public void showCollectSuccess() {
        // collected flips only after the presenter reports success, so a failed request leaves the
        // icon and the next star action unchanged.
        collected = !collected;
        updateStarIcon();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiger_news;
    }


    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                // From the collection screen the back icon only pops. Otherwise startWithPop
                // replaces this fragment with a new TigerNewsListFragment.
                if (fromPop) {
                    pop();
                } else {
                    startWithPop(TigerNewsListFragment.newInstance());
                }
                break;
            case R.id.iv_toolbar_star:
                // A tap while collected is true cancels the collection for newsId, and a tap while
                // it is false adds one. Taps made before a reply send the same request again,
                // because collected has not changed yet.
                if (collected) {
                    presenter.cancelCollectNews(newsId);
                } else {
                    presenter.collectNews(newsId);
                }

                break;
        }
    }
}
