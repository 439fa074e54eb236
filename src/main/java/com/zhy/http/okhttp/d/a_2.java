package com.zhy.http.okhttp.d;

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
public class a_2 extends RequestBody
{
    /**
     * Delegate whose bytes are sent; its content type and length are passed through unchanged.
     */
    protected RequestBody a;
    protected b b;
    protected a_3 c;

    public a_2(RequestBody delegate, b listener)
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
        // Stays -1, meaning unknown length, when the delegate throws.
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
    	a_3 localCountingSink = new a_3(sink);
        // A new counting sink for each writeTo, so a repeated write counts from zero again.
        c = localCountingSink;
        BufferedSink bufferedSink = Okio.buffer(localCountingSink);
        a.writeTo(bufferedSink);
        // The buffered sink keeps bytes until flushed, so without this the last bytes and their
        // progress report would not be sent.
        bufferedSink.flush();
    }

	/** Counts the bytes written and reports them after every write. */
	protected final class a_3 extends ForwardingSink {
        private long b = 0;

        public a_3(Sink delegate)
        {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            b += byteCount;
            // The total is looked up again on every write and may be -1.
            a_2.this.b.a(b, contentLength());
        }
    }

    /** Receives the bytes written so far and the total content length. */
    public static abstract interface b { public abstract void a(long bytesWritten, long contentLength); }
}
