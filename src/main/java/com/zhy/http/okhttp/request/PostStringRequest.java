/*
 * Builds a POST request whose body is a caller-given string sent with a caller-given media type.
 * The constructor stores the content and type, passing a null content to
 * Exceptions.illegalArgument. buildRequestBody wraps both into an OkHttp body, and buildRequest
 * posts that body through the inherited builder.
 */
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest
{
    private static MediaType g = MediaType.parse("text/plain;charset=utf-8");

    private String h;
    private MediaType i;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content, MediaType mediaType, int id)
    {
        super(url, tag, params, headers, id);
        this.h = content;
        this.i = mediaType;

        if (this.h == null)
        {
            com.zhy.http.okhttp.utils.Exceptions.illegalArgument("the content can not be null !");
        }

        if (this.i == null)
        {
            // A null media type falls back to the shared text/plain UTF-8 type, so
            // buildRequestBody never receives a null type.
            this.i = g;
        }
    }


    @Override
    protected RequestBody buildRequestBody()
    {
        return RequestBody.create(i, h);
    }


    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.post(requestBody).build();
    }
}
