package com.zhy.http.okhttp.d;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base request: holds url, tag, params, headers and id, and turns them into an okhttp Request.
 */
public abstract class c
{
    protected String a;
    protected Object b;
    protected Map<String, String> d;
    protected Map<String, String> c;
    protected int e;
    protected Request.Builder f_3 = new Request.Builder();

    protected c(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        this.a = url;
        this.b = tag;
        this.c = params;
        this.d = headers;
        this.e = id;

        if (url == null)
        {
            com.zhy.http.okhttp.utils.Exceptions.a("url can not be null.");
        }


        // Runs from this constructor, before any subclass constructor body, so an override of c()
        // must not use subclass fields.
        e();
    }

    private void e()
    {
        f_3.a(a).tag(b);

        c();

    }

    protected abstract RequestBody a();
    protected abstract Request a(RequestBody requestBody);

    protected RequestBody a(RequestBody requestBody, com.zhy.http.okhttp.callback.Callback callback)
    {
        return requestBody;
    }

    public h b()
    {
        return new h(this);
    }

    public Request a(com.zhy.http.okhttp.callback.Callback callback)
    {
        // Order matters: the body is built first, the subclass may wrap it for progress, then the
        // request is made from the wrapped body.
        RequestBody requestBody = a();
        RequestBody wrappedRequestBody = a(requestBody, callback);
        Request request = a(wrappedRequestBody);
        return request;
    }


    protected void c()
    {
        Headers.Builder builder = new Headers.Builder();
        // Headers are set only when at least one is given.
        if (d != null && !d.isEmpty())
        {
            for (String key : d.keySet())
            {
                builder.a(key, d.get(key));
            }
            f_3.headers(builder.build());
        }
    }

    public int d()
    {
        return e;
    }
}
