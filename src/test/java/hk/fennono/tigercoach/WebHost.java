package hk.fennono.tigercoach;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The host's web view: it keeps the form a page posts, as the web page would receive it. */
@Implements(WebView.class)
public class WebHost extends ShadowWebView {
    String postedUrl;
    String postedForm;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedForm = new String(postData);
    }
}
