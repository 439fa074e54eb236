/*
 * Posts a single file as the raw request body. It uses the given media type, or
 * application/octet-stream when none is given. When there is a callback, the body is wrapped so
 * that upload progress reaches callback.inProgress.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileRequest extends OkHttpRequest
{
    private static MediaType g = MediaType.parse("application/octet-stream");

    private File h;
    private MediaType i;

    public PostFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType, int id)
    {
        super(url, tag, params, headers, id);
        this.h = file;
        this.i = mediaType;

        if (this.h == null)
        {
            com.zhy.http.okhttp.utils.Exceptions.illegalArgument("the file can not be null !");
        }

        if (this.i == null)
        {
            this.i = g;
        }
    }


    @Override
    protected RequestBody buildRequestBody()
    {
        // The file is read only when OkHttp writes the body, not here.
        return RequestBody.create(i, h);
    }

    @Override
    protected RequestBody wrapRequestBody(RequestBody requestBody, com.zhy.http.okhttp.callback.Callback callback)
    {
        // Without a callback nothing listens, so the body goes out unwrapped.
        if (callback == null) return requestBody;
        CountingRequestBody countingRequestBody = new CountingRequestBody(requestBody, new CountingRequestBody.Listener()
        {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength)
            {
                // The listener runs on the writing thread; the callback is posted to the executor
                // from OkHttpUtils.getInstance().getDelivery().
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Progress is the fraction written, so 512 of 2048 bytes gives 0.25; the
                        // id e is passed so that the callback can tell requests apart.
                        callback.inProgress(bytesWritten * 1.0f / contentLength, contentLength, PostFileRequest.this.e);
                    }
                });

            }
        });
        return countingRequestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        // This is always a POST, with the possibly wrapped body from generateRequest.
        return builder.post(requestBody).build();
    }
}
