/*
 * Wraps another request body so that, while OkHttp writes it, every chunk passes through a
 * counting sink that tells the listener how many bytes have gone out against the total length.
 * Content type and length come from the wrapped body, and the listener is first called only once
 * writeTo runs.
 */
package com.zhy.http.okhttp.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports upload progress to a listener.
 */
public class CountingRequestBody extends RequestBody
{
    protected RequestBody a;
    protected Listener b;
    protected CountingSink c;

    public CountingRequestBody(RequestBody delegate, Listener listener)
    {
        this.a = delegate;
        this.b = listener;
    }

    @Override
    public MediaType contentType() {
        return a.contentType();
    }

    @Override
    public long contentLength()
    {
        // An IOException from the wrapped body gives -1, the length OkHttp reads as unknown.
        long l = -1L;
        try {
            l = a.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return l;
    }

    @SuppressWarnings("resource")
	@Override
    public void writeTo(BufferedSink sink) throws IOException
    {
    	// A fresh sink on each write restarts the count at zero; c keeps the latest one.
    	CountingSink localCountingSink = new CountingSink(sink);
        c = localCountingSink;
        BufferedSink bufferedSink = Okio.buffer(localCountingSink);
        a.writeTo(bufferedSink);
        // Without the flush, bytes still held in the buffer would neither reach the real sink nor
        // be counted.
        bufferedSink.flush();
    }

	/** Counts the bytes written and reports them after every write. */
	protected final class CountingSink extends ForwardingSink {
        private long b = 0;

        public CountingSink(Sink delegate)
        {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            b += byteCount;
            // The outer b is named in full because the running total b shadows it; writes of 8192
            // then 1808 bytes report 8192 and then 10000.
            CountingRequestBody.this.b.onRequestProgress(b, contentLength());
        }
    }

    /** Receives the bytes written so far and the total content length. */
    public static abstract interface Listener { public abstract void onRequestProgress(long bytesWritten, long contentLength); }
}
