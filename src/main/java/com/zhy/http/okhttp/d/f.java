package com.zhy.http.okhttp.d;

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

/**
 * Sends params as a form, or as multipart when files are given.
 */
public class f extends c
{
    private List<i.a_2> g;

    public f(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<i.a_2> files, int id)
    {
        super(url, tag, params, headers, id);
        this.g = files;
    }

    @Override
    protected RequestBody a()
    {
        // No files: a url-encoded form, empty when params is null.
        if ((g == null) || (g.isEmpty()))
        {
            FormBody.Builder builder = new FormBody.Builder();
            a(builder);
            return builder.build();
        }
        else
        {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.e);

            // Params go in before the files, and the files follow in list order.
            a(multipartBuilder);

            for (int i = 0; i < g.size(); i++)
            {
                i.a_2 fileInput = g.get(i);
                // The part type is guessed from fileInput.b, which is also sent as the filename.
                RequestBody fileBody = RequestBody.create(MediaType.parse(a(fileInput.b)), fileInput.c);
                multipartBuilder.addFormDataPart(fileInput.a, fileInput.b, fileBody);
            }

            return multipartBuilder.build();
        }
    }

    @Override
    protected RequestBody a(RequestBody requestBody, final com.zhy.http.okhttp.callback.Callback callback)
    {
        // Progress reporting works as in e: skipped without a callback, otherwise posted to the
        // executor.
        if (callback == null) return requestBody;
        a_2 countingRequestBody = new a_2(requestBody, new a_2.b()
        {
            @Override
            public void a(final long bytesWritten, final long contentLength)
            {
                OkHttpUtils.a().j().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.a(bytesWritten * 1.0f / contentLength, contentLength, f.this.e);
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

    /**
     * Guesses a content type from the name's extension, falling back to application/octet-stream.
     * The name is URL-encoded first, e.g. "a b.jpg" becomes "a+b.jpg", which keeps its extension.
     */
    private String a(String path)
    {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = null;
		try {
			contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(path, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        if (contentTypeFor == null)
        {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void a(MultipartBody.Builder builder)
    {
        // Each param becomes its own part with a Content-Disposition header and no media type.
        if ((c != null) && (!c.isEmpty()))
        {
            for (String key : c.keySet())
            {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(null, c.get(key)));
            }
        }
    }

    private void a(FormBody.Builder builder)
    {
        // Null params give an empty form.
        if (c != null)
        {
            for (String key : c.keySet())
            {
                builder.a(key, c.get(key));
            }
        }
    }
}
