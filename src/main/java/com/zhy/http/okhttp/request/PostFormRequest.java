/*
 * Posts params and optional files as a form. With no files, the params go as a URL-encoded form.
 * With files, everything goes as multipart/form-data, with one part per param and one per file. A
 * callback makes the body report upload progress through the delivery executor, and buildRequest
 * always sends POST.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest
{
    private List<PostFormBuilder.FileInput> g;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<PostFormBuilder.FileInput> files, int id)
    {
        super(url, tag, params, headers, id);
        this.g = files;
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        // A null or empty file list picks the plain form; an empty params map then yields an empty
        // form body.
        if ((g == null) || (g.isEmpty()))
        {
            FormBody.Builder builder = new FormBody.Builder();
            addParams(builder);
            return builder.build();
        }
        else
        {
            // The FORM type makes the multipart body multipart/form-data.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            addParams(multipartBuilder);

            for (int i = 0; i < g.size(); i++)
            {
                PostFormBuilder.FileInput fileInput = g.get(i);
                // The part type is guessed from fileInput.filename, which is also sent as the filename.
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file);
                multipartBuilder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
            }

            return multipartBuilder.build();
        }
    }

    @Override
    protected RequestBody wrapRequestBody(RequestBody requestBody, com.zhy.http.okhttp.callback.Callback callback)
    {
        // A null callback leaves the body unwrapped, with no progress reported.
        if (callback == null) return requestBody;
        CountingRequestBody countingRequestBody = new CountingRequestBody(requestBody, new CountingRequestBody.Listener()
        {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength)
            {
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The fraction is bytes written over the total; for example, 300 of 1200
                        // gives 0.25.
                        callback.inProgress(bytesWritten * 1.0f / contentLength, contentLength, PostFormRequest.this.e);
                    }
                });

            }
        });

        return countingRequestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.post(requestBody).build();
    }

    private String guessMimeType(String path)
    {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
		try {
			// The lookup runs on the URL-encoded name, so "my photo.png" is looked up as
			// "my+photo.png"; the extension stays the same.
			contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform supports, so this catch only satisfies the
			// checked exception.
			e.printStackTrace();
		}
        if (contentTypeFor == null)
        {
            // Unknown extensions, and names without one, fall back to a binary type.
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void addParams(MultipartBody.Builder builder)
    {
        if ((c != null) && (!c.isEmpty()))
        {
            for (String key : c.keySet())
            {
                // Each param is a bare part with only its name in Content-Disposition and no
                // content type.
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(null, c.get(key)));
            }
        }
    }

    private void addParams(FormBody.Builder builder)
    {
        // Unlike the multipart variant, this only skips a null map; an empty map adds nothing
        // anyway.
        if (c != null)
        {
            for (String key : c.keySet())
            {
                builder.add(key, c.get(key));
            }
        }
    }
}
