/*
 * Shows a web page in a BridgeWebView. newInstance stores the URL under the "url" argument key,
 * and initData reads it back, turns on JavaScript, script-opened windows and DOM storage, then
 * loads the page.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import hk.fennono.tigercoach.R;

public class CommonShowWebFragment extends BaseFragment {
    /**
     * Starts empty and is replaced from the arguments in initData.
     */
    private String url = "";
    @BindView(R.id.wv_content)
    BridgeWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_web;
    }

    public static BaseFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CommonShowWebFragment fragment = new CommonShowWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onViewPrepared() {
        super.onViewPrepared();
    }

    @Override
    public void initData() {
        // getArguments() is set only by newInstance, so a fragment created another way has no
        // bundle here.
        url = getArguments().getString("url");

        // The settings are applied before loadUrl so that the first page load already uses them.
        WebSettings  settings=mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持DomStorage
        settings.setDomStorageEnabled(true);

        mWebView.loadUrl(url);


    }


}
