/*
 * Stand-in for JsBridge's BridgeWebView: a WebView whose page calls the registered handlers by
 * name through window.WebViewJavascriptBridge.callHandler(name, data); the reply is handed back to
 * the page's responseCallback. The page itself is the host's.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(final String name, final String data, final String callbackId) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callHandler(name, data, callbackId);
                    }
                });
            }
        }, "WebViewJavascriptBridgeNative");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    /** Runs the handler registered under the name, as a call from the page would. */
    public boolean callHandler(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
                if (callbackId != null) {
                    loadUrl("javascript:WebViewJavascriptBridge._handleResponse(" + org.json.JSONObject.quote(callbackId)
                            + "," + org.json.JSONObject.quote(reply == null ? "" : reply) + ")");
                }
            }
        });
        return true;
    }
}
