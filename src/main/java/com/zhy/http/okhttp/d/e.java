package com.zhy.http.okhttp.d;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class e extends c
{
    private static MediaType g = MediaType.parse("application/octet-stream");

    private File h;
    private MediaType i;

    public e(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType, int id)
    {
        super(url, tag, params, headers, id);
        this.h = file;
        this.i = mediaType;

        if (this.h == null)
        {
            com.zhy.http.okhttp.utils.Exceptions.a("the file can not be null !");
        }

        // With no media type given, the file is sent as application/octet-stream.
        if (this.i == null)
        {
            this.i = g;
        }
    }


    @Override
    protected RequestBody a()
    {
        return RequestBody.create(i, h);
    }

    @Override
    protected RequestBody a(RequestBody requestBody, final com.zhy.http.okhttp.callback.Callback callback)
    {
        // No callback means no counting wrapper and no progress reports.
        if (callback == null) return requestBody;
        a_2 countingRequestBody = new a_2(requestBody, new a_2.b()
        {
            @Override
            public void a(final long bytesWritten, final long contentLength)
            {
                // The listener runs on the writing thread; the callback is posted to the executor
                // from OkHttpUtils.a().j().
                OkHttpUtils.a().j().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Fraction sent, e.g. 512 of 2048 bytes gives 0.25; a total of -1 gives a
                        // negative value.
                        callback.a(bytesWritten * 1.0f / contentLength, contentLength, e.this.e);
                    }
                });

            }
        });
        return countingRequestBody;
    }

    @Override
    protected Request a(RequestBody requestBody)
    {
        return f_3.a(requestBody).d();
    }
}
