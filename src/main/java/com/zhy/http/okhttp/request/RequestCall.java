/*
 * Turns an OkHttpRequest into an OkHttp Call and runs it, either synchronously or through
 * OkHttpUtils with a callback. Any timeout setters must be called before buildCall or execute,
 * because buildCall reads them when it picks the client. If any timeout is set, the call runs on a
 * copy of the shared client; otherwise it runs on the shared client itself. buildCall keeps the
 * generated Request and Call in fields, and getRequest, getCall and cancel read those fields
 * afterwards.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall
{
    private OkHttpRequest a;
    private Call c;

    private long d;
    private long e;
    private long f;

    private OkHttpClient g;
    private Request b;

    public RequestCall(OkHttpRequest request)
    {
        this.a = request;
    }

    public RequestCall connTimeOut(long timeout)
    {
        this.f = timeout;
        return this;
    }

    public RequestCall readTimeOut(long timeout)
    {
        this.d = timeout;
        return this;
    }

    public RequestCall writeTimeOut(long timeout)
    {
        this.e = timeout;
        return this;
    }

    public Call buildCall(com.zhy.http.okhttp.callback.Callback callback)
    {
        b = generateRequest(callback);

        // a dedicated client is only built when a custom timeout was set
        if ((f > 0L) || (d > 0L) || (e > 0L))
        {
            // A timeout left at zero gets 10000 ms. For example, readTimeOut(3000) alone yields a
            // read timeout of 3000 and write and connect timeouts of 10000.
            f = f > 0L ? f : 10000L;
            d = d > 0L ? d : 10000L;
            e = e > 0L ? e : 10000L;

            // newBuilder starts from the shared client's settings, so only the three timeouts
            // differ.
            g = OkHttpUtils.getInstance().getOkHttpClient().newBuilder().readTimeout(d, TimeUnit.MILLISECONDS)
                        .writeTimeout(e, TimeUnit.MILLISECONDS)
                        .connectTimeout(f, TimeUnit.MILLISECONDS)
                        .build();
            c = g.newCall(b);
        } else
        {
            c = OkHttpUtils.getInstance().getOkHttpClient().newCall(b);
        }

        return c;
    }

    private Request generateRequest(com.zhy.http.okhttp.callback.Callback callback)
    {
        return a.generateRequest(callback);
    }

    public void execute(com.zhy.http.okhttp.callback.Callback callback)
    {
        buildCall(callback);

        if (callback != null)
        {
            // onBefore runs after buildCall, so it sees the request just generated in b, before
            // the call is handed to OkHttpUtils.
            callback.onBefore(b, getOkHttpRequest().getId());
        }

        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall()
    {
        return c;
    }

    public Request getRequest()
    {
        return b;
    }

    public OkHttpRequest getOkHttpRequest()
    {
        return a;
    }

    public Response execute() throws IOException
    {
        buildCall(null);
        return c.execute();
    }

    public void cancel()
    {
        // Before any buildCall there is no Call yet, so cancel does nothing.
        if (c != null)
            c.cancel();
    }
}
