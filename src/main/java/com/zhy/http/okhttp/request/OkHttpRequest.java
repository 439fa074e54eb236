/*
 * Base of the request types: the constructor stores the URL, tag, params, headers and id, and at
 * once puts the URL, tag and headers on a shared Request.Builder. Later, generateRequest asks the
 * subclass for a body, lets it wrap that body and has it finish the builder.
 */
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequest
{
    protected String a;
    protected Object b;
    protected Map<String, String> d;
    protected Map<String, String> c;
    protected int e;
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        this.a = url;
        this.b = tag;
        this.c = params;
        this.d = headers;
        this.e = id;

        if (url == null)
        {
            com.zhy.http.okhttp.utils.Exceptions.illegalArgument("url can not be null.");
        }


        // This runs inside the constructor before any subclass field is set, so c() and anything
        // it calls cannot rely on them.
        e();
    }

    private void e()
    {
        builder.url(a).tag(b);

        c();

    }

    protected abstract RequestBody buildRequestBody();
    protected abstract Request buildRequest(RequestBody requestBody);

    protected RequestBody wrapRequestBody(RequestBody requestBody, com.zhy.http.okhttp.callback.Callback callback)
    {
        return requestBody;
    }

    public RequestCall build()
    {
        return new RequestCall(this);
    }

    public Request generateRequest(com.zhy.http.okhttp.callback.Callback callback)
    {
        // The order matters: the wrap may replace the body, and buildRequest must get the wrapped
        // one for progress to be reported.
        RequestBody requestBody = buildRequestBody();
        RequestBody wrappedRequestBody = wrapRequestBody(requestBody, callback);
        Request request = buildRequest(wrappedRequestBody);
        return request;
    }


    protected void c()
    {
        Headers.Builder builder = new Headers.Builder();
        if (d != null && !d.isEmpty())
        {
            for (String key : d.keySet())
            {
                builder.add(key, d.get(key));
            }
            // Only a non-empty header map replaces the builder's headers; a null or empty one
            // leaves them as they were.
            this.builder.headers(builder.build());
        }
    }

    public int getId()
    {
        return e;
    }
}
