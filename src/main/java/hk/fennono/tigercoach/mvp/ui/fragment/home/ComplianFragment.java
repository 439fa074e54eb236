/*
 * Shows a web page in a WebView and opens it by POSTing a form body. The body holds the coach's
 * stored nickname, avatar and id plus the device OS, OS version and client details. initData sets
 * up the WebView settings, both clients and the request. The toolbar shows a back arrow and title,
 * and onBackPressed walks the page history before leaving the fragment.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;

//投诉
public class ComplianFragment extends BaseFragment {

    /**
     * Filled by ComplianFragment_ViewBinding from R.id.wv_complain; null before binding and after
     * unbind.
     */
    @BindView(R.id.wv_complain)
    WebView wvComplain;

   /**
    * Attaches an empty argument Bundle, so getArguments() on this fragment returns an empty Bundle
    * rather than null.
    */
   public static BaseFragment newInstance(){
       Bundle bundle=new Bundle();
       ComplianFragment complianFragment=new ComplianFragment();
       complianFragment.setArguments(bundle);
       return complianFragment;
   }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complain;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.str_msg_callback_title);
        toolbar.setRightText(R.string.user_null);
    }

    @Override
    public void initData() {
        WebSettings webSettings = wvComplain.getSettings();
        // JavaScript and DOM storage are switched on for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Both overloads return false, so every link the page follows loads inside this WebView
        // instead of being handed to another app.
        wvComplain.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        wvComplain.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the progress dialog is dismissed; below that it shows the current
                // percentage.
                if (newProgress == 100) {
                    progressDialog.dismiss();
                }else{
                    progressDialog.setProgress(newProgress);
                }
            }
        });

        // Builds a form body of key=value pairs joined by '&', for example
        // "nickname=...&avatar=...&openid=...". Values are form-encoded as UTF-8, and postUrl sends
        // the body as a POST rather than in the URL.
        StringBuilder params = new StringBuilder();
        params.append("nickname=")
                .append(formEncode(getStoredValue("coach_nick")));
        params.append("&")
                .append("avatar=")
                .append(formEncode(getStoredValue("coach_aver")));
        params.append("&")
                .append("openid=")
                .append(formEncode(getStoredValue("coach_id")));
        params.append("&")
                .append("os=")
                .append(formEncode(DensityUtils.getOs()));
        params.append("&")
                .append("osVersion=")
                .append(formEncode(DensityUtils.getOsVersion()));
        params.append("&")
                .append("clientInfo=")
                .append(formEncode(DensityUtils.getClientInfo(context)));
        // Loads the page with a POST of the built body, so the URL itself carries no query string.
        wvComplain.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID",params.toString().getBytes());
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding, so a missing stored
     * value is sent as that word rather than dropped. UTF-8 is a charset every Java runtime must
     * support, so the fallback that returns the raw text does not run in practice.
     */
    private static String formEncode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Goes back a page in the WebView and returns true; the fragment's default back handling runs
     * only when no history is left.
     */
    @Override
    public boolean onBackPressed() {
        if (wvComplain.canGoBack()) {
            wvComplain.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
