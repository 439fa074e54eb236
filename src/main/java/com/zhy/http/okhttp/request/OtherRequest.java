/*
 * Builds PUT, DELETE, HEAD and PATCH requests whose body is either the given RequestBody or the
 * content text sent as plain UTF-8 text.
 */
package com.zhy.http.okhttp.request;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequest extends OkHttpRequest
{
    private static MediaType g = MediaType.parse("text/plain;charset=utf-8");
    private RequestBody h;
    private String i;
    private String j;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        super(url, tag, params, headers, id);

        this.h = requestBody;
        this.i = method;
        this.j = content;
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        // Missing body and empty content are reported only for methods that okhttp3.internal.http.HttpMethod.b
        // accepts.
        if ((this.h == null) && (TextUtils.isEmpty(this.j)) && (okhttp3.internal.http.HttpMethod.requiresRequestBody(this.i)))
        {
            com.zhy.http.okhttp.utils.Exceptions.illegalArgument("requestBody and content can not be null in method:" + this.i);
        }
        // A given body wins over content; a body made from the text is kept in h, so a second call
        // returns the same body.
        if ((this.h == null) && (!TextUtils.isEmpty(this.j))) {
            this.h = RequestBody.create(g, this.j);
        }
        // This may be null when neither a body nor content was given and the method needs no body.
        return this.h;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
    	// Method names are matched exactly and case-sensitively; any other name leaves the
    	// builder's method as it was.
    	if (this.i.equals("PUT"))
    	{
    		this.builder.put(requestBody);
    	}
    	else if (this.i.equals("DELETE"))
    	{
    		if (requestBody == null)
    		{
    			// DELETE goes out without a body only when none was built.
    			this.builder.delete();
    		}
    		else
    		{
    			this.builder.delete(requestBody);
    		}
    	}
    	else if (this.i.equals("HEAD"))
    	{
    		// HEAD never carries the body.
    		this.builder.head();
    	}
    	else if (this.i.equals("PATCH"))
    	{
    		this.builder.patch(requestBody);
    	}
    	return this.builder.build();
    }
}
