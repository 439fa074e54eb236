package com.zhy.http.okhttp.d;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class d extends c
{
    private static MediaType g = MediaType.parse("text/plain;charset=utf-8");
    private RequestBody h;
    private String i;
    private String j;

    public d(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        super(url, tag, params, headers, id);

        this.h = requestBody;
        this.i = method;
        this.j = content;
    }

    @Override
    protected RequestBody a()
    {
        // Missing body and empty content are reported only for methods that okhttp3.internal.http.HttpMethod.b
        // accepts.
        if ((this.h == null) && (TextUtils.isEmpty(this.j)) && (okhttp3.internal.http.HttpMethod.b(this.i)))
        {
            com.zhy.http.okhttp.utils.Exceptions.a("requestBody and content can not be null in method:" + this.i);
        }
        // An explicit body wins; the content string is used only when no body was given.
        if ((this.h == null) && (!TextUtils.isEmpty(this.j))) {
            this.h = RequestBody.create(g, this.j);
        }
        return this.h;
    }

    @Override
    protected Request a(RequestBody requestBody)
    {
    	// i must not be null. A method other than these four leaves the builder unchanged.
    	if (this.i.equals("PUT"))
    	{
    		this.f_3.c(requestBody);
    	}
    	else if (this.i.equals("DELETE"))
    	{
    		// DELETE with no body uses the bodyless variant.
    		if (requestBody == null)
    		{
    			this.f_3.c();
    		}
    		else
    		{
    			this.f_3.b(requestBody);
    		}
    	}
    	else if (this.i.equals("HEAD"))
    	{
    		this.f_3.b();
    	}
    	else if (this.i.equals("PATCH"))
    	{
    		this.f_3.d(requestBody);
    	}
    	return this.f_3.d();
    }
}
