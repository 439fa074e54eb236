/*
 * Loads the URL from the intent's "url" extra in a JavaScript-bridge WebView, with JavaScript,
 * script-opened windows and DOM storage turned on. Page load progress drives the loading bar and
 * the page title fills the toolbar. Bridge handlers named "share", "mini" and "launcherWechat" are
 * registered before the page loads, so page scripts can call them by those names. onDestroy only
 * tears down the loading bar.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;

public class AdverWebActivity extends BaseActivity {


    @BindView(R.id.wv_content)
    BridgeWebView mWebView;
    @BindView(R.id.tv_toolbar_title)
    MyNumBoldTextView tvToolbarTitle;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    /**
     * Overwritten in initView; it becomes null when the intent carries no "url" extra.
     */
    private String url = "";

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_adver_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent.
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the bridge handlers below to be reachable from the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is forwarded unchanged to the loading bar.
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title can arrive after unbind has nulled the field, hence the check.
                if (tvToolbarTitle != null) {
                    tvToolbarTitle.setText(title);
                }
            }
        });
        /**
         * share 分享
         */
        mWebView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        // Each handler is keyed by name; registering the same name again would replace the earlier
        // one.
        mWebView.registerHandler("mini", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        mWebView.registerHandler("launcherWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        // Comes last, so settings, chrome client and handlers are all in place before the first
        // page script runs.
        mWebView.loadUrl(url);
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Null-safe like the other loading methods; WebChromeClient progress calls can still arrive
     * after unbind.
     */
    public void updateProgress(int newProgress) {
        if (loadingDialog != null) {
            loadingDialog.setLoadProgress(newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the loading bar is torn down here; the WebView gets no extra cleanup.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
    }

    @OnClick(R.id.tv_toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
