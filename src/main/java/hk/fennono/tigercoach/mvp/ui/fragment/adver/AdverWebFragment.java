/*
 * Shows a web page from the url argument in a BridgeWebView, under a title bar whose text follows
 * the page's own title. initView enables JavaScript, window opening and DOM storage, and sends
 * load progress to the loading view. It then registers the share, mini and launcherWechat bridge
 * handlers and only after that loads the url, so the handlers exist before the page's script runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import hk.fennono.tigercoach.R;

import me.yokeyword.fragmentation.ISupportFragment;

public class AdverWebFragment extends BaseFragment {

    @BindView(R.id.wv_content)
    BridgeWebView mWebView;
    /**
     * Starts empty; initView overwrites it from the arguments.
     */
    private String url = "";


    public static ISupportFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("url", url);
        AdverWebFragment fragment = new AdverWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        this.titleBar.showBackButton(true);
        this.titleBar.setTitle(R.string.str_adver_detail_title);
        this.titleBar.setRightText(R.string.user_null);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adver_web;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // newInstance always sets arguments, so this line depends on the fragment having been
        // created through it.
        url = getArguments().getString("url");
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 as the page loads.
                loadingView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page's title replaces the fixed title that initTitleBar set.
                AdverWebFragment.this.titleBar.setTitleText(title);

            }
        });

        mWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        mWebView.registerHandler("mini", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        // Of the three handlers, only launcherWechat calls into the fragment, through
        // launchWechat. The share and mini handlers return without calling function.
        mWebView.registerHandler("launcherWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                launchWechat();
            }
        });

        mWebView.loadUrl(url);


    }

    protected void applyStatusBarPadding(View contentView) {

        if (Build.VERSION.SDK_INT >= 19) {
            //4.4以上
            s_2_placeholder_check();
        }

    }

    private void s_2_placeholder_check() {
    }


    public int getStatusBarHeight(Context context) {
        int result = 0;
        // The height comes from the platform's status_bar_height dimension, looked up by name in
        // the android package. When the lookup fails the identifier is 0, and the method returns
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    private void share(String shareTitle, String shareContent, String sharePlatform, String shareUrl) {
    }


    private void openMiniProgram(String sharePlatform, String userName, String pageUrl, String data) {
    }


    private void launchWechat() {
    }


}
