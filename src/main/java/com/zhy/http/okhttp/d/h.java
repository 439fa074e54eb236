package com.zhy.http.okhttp.d;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One call built from a c, with optional per-call timeouts and the Call it created.
 */
public class h
{
    private c a;
    private Call c;

    private long d;
    private long e;
    private long f;

    private OkHttpClient g;
    private Request b;

    public h(c request)
    {
        this.a = request;
    }

    /**
     * Timeouts are in milliseconds; 0 or less keeps the default.
     */
    public h c(long timeout)
    {
        this.f = timeout;
        return this;
    }

    public h a(long timeout)
    {
        this.d = timeout;
        return this;
    }

    public h b(long timeout)
    {
        this.e = timeout;
        return this;
    }

    public Call a(com.zhy.http.okhttp.callback.Callback callback)
    {
        // Rebuilt on every call, so calling a again makes a new request and a new Call.
        b = c(callback);

        // a dedicated client is only built when a custom timeout was set
        if ((f > 0L) || (d > 0L) || (e > 0L))
        {
            // Once any timeout is set, the unset ones become 10000 ms. Example: only f = 30000
            // gives d = e = 10000.
            f = f > 0L ? f : 10000L;
            d = d > 0L ? d : 10000L;
            e = e > 0L ? e : 10000L;

            g = OkHttpUtils.a().k().A().b(d, TimeUnit.MILLISECONDS)
                        .c(e, TimeUnit.MILLISECONDS)
                        .a(f, TimeUnit.MILLISECONDS)
                        .build();
            c = g.newCall(b);
        } else
        {
            // No custom timeout: the shared client is used.
            c = OkHttpUtils.a().k().newCall(b);
        }

        return c;
    }

    private Request c(com.zhy.http.okhttp.callback.Callback callback)
    {
        return a.a(callback);
    }

    public void b(com.zhy.http.okhttp.callback.Callback callback)
    {
        // The Call must exist before c().d() and the enqueue below.
        a(callback);

        if (callback != null)
        {
            callback.a(b, c().d());
        }

        OkHttpUtils.a().a(this, callback);
    }

    public Call a()
    {
        return c;
    }

    public Request b()
    {
        return b;
    }

    public c c()
    {
        return a;
    }

    /**
     * A null callback means the body is not wrapped for progress.
     */
    public Response d() throws IOException
    {
        a(null);
        return c.b();
    }

    public void e()
    {
        // Does nothing until a(...) has created a Call.
        if (c != null)
            c.c();
    }
}
