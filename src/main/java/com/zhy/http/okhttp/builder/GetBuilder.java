/*
 * Fluent builder for a GET: the setters store url, tag, params, headers and id, and build appends
 * the params to the url as query parameters and hands everything to OtherRequest with method GET
 * and no body.
 */
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.OtherRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request; its params go into the query.
 */
public class GetBuilder {
    private String url;
    private Object tag;
    private Map<String, String> params;
    private Map<String, String> headers;
    private int id;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        // Created on the first addHeader; LinkedHashMap keeps insertion order, and a repeated key
        // replaces the earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public GetBuilder id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        String fullUrl = url;
        // Without a url or params the url is used as given; a null url reaches the null check in
        // the base request's constructor.
        if (url != null && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // buildUpon keeps any query already in the url and appendQueryParameter encodes
                // each pair, so url a/b with q = "x y" becomes a/b?q=x%20y.
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            fullUrl = builder.build().toString();
        }
        // The null body and content leave OtherRequest without a body.
        return new OtherRequest(null, null, "GET", fullUrl, tag, params, headers, id).build();
    }
}
