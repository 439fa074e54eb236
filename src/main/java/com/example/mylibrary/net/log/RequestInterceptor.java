/*
 * OkHttp interceptor that logs each call according to a Level and lets an optional ResponseHandler
 * see or replace the response. It may log the request with its body before proceeding. Afterwards
 * it reads a text-like response body into a string, logs status, headers, timing and body, then
 * hands that string, the chain and the response to the handler. Its fields are set from outside by
 * RequestInterceptorMembersInjector, usually through RequestInterceptorFactory.
 */
package com.example.mylibrary.net.log;

import android.support.annotation.Nullable;

import com.example.mylibrary.net.ResponseHandler;
import com.example.mylibrary.util.GzipUtils;
import com.example.mylibrary.util.JsonFormatter;
import com.example.mylibrary.util.UrlUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import timber.log.Timber;

@Singleton
public class RequestInterceptor implements Interceptor {
    /**
     * These fields are package-visible so the injector in this package can assign them; a null
     * handler means the response passes through unchanged.
     */
    @Inject RequestLogger logger;
    @Inject @Nullable ResponseHandler responseHandler;
    @Inject Level level;

    @Inject
    public RequestInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // True for ALL and REQUEST; NONE, RESPONSE and a null level skip request logging.
        boolean logRequestBody = level == Level.ALL || level != Level.NONE && level == Level.REQUEST;
        if (logRequestBody) {
            // Only bodies whose media type passes isReadableBody are turned into text; others, and
            // requests with no body, are logged without one.
            if (request.body() != null && isReadableBody(request.body().contentType())) {
                logger.logRequestWithBody(request, getRequestBody(request));
            } else {
                logger.logRequest(request);
            }
        }

        boolean logResponseBody = level == Level.ALL || level != Level.NONE && level == Level.RESPONSE;
        long startNs = 0;
        if (logResponseBody) {
            startNs = System.nanoTime();
        }

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Timber.d("Http Error: " + e);
            throw e;
        }

        long tookMs = 0;
        if (logResponseBody) {
            // tookMs holds the raw end stamp; the elapsed time is tookMs minus startNs in
            // milliseconds, e.g. 1,000,000,000 to 1,250,000,000 ns gives 250 ms.
            tookMs = System.nanoTime();

        }


        ResponseBody responseBody = response.body();

        String responseBodyString = null;

        // The body is read even with logging off, because the handler receives this string; it
        // stays null for an absent or non-text body.
        if (responseBody != null && isReadableBody(responseBody.contentType()))
            responseBodyString = readResponseBody(request, response, logResponseBody);

        if (logResponseBody) {

            List<String> segmentList = request.url().pathSegments();
            String header = response.headers() == null ? "" : response.headers().toString();
            int statusCode = response.code();
            boolean isSuccessful = response.isSuccessful();
            String message = response.message();
            String url = response.request().url() == null ? "" : response.request().url().toString();

            if (responseBody != null && isReadableBody(responseBody.contentType())) {
                logger.logResponseWithBody(TimeUnit.NANOSECONDS.toMillis(tookMs - startNs),
                        isSuccessful, statusCode, header,
                        responseBody.contentType(), responseBodyString, segmentList, message, url);
            } else {
                logger.logResponse(TimeUnit.NANOSECONDS.toMillis(tookMs - startNs),
                        isSuccessful, statusCode, header, segmentList, message, url);
            }
        }

        if (responseHandler != null) {
            return responseHandler.handle(responseBodyString, chain, response);
        }

        return response;
    }

    @Nullable
    private String readResponseBody(Request request, Response response, boolean logResponseBody)
            throws IOException {
        try {
            // request(Long.MAX_VALUE) pulls the whole body into the source's buffer, and decoding
            // works on a clone, so the buffered bytes remain for whoever reads the body next.
            ResponseBody copyBody = response.newBuilder().build().body();
            BufferedSource copySource = copyBody.source();
            copySource.request(Long.MAX_VALUE);
            Buffer copy = copySource.buffer();


            String contentEncoding = response.headers().get("Content-Encoding");
            return decodeBody(copyBody, contentEncoding, copy.clone());
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    private String decodeBody(ResponseBody body, String contentEncoding, Buffer copy) {
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();

        if (contentType != null) charset = contentType.charset(charset);

        String bodyString;
        // Content-Encoding gzip or zlib, in any letter case, is inflated through GzipUtils with
        // the charset's name; anything else is read as text directly.
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            bodyString = GzipUtils.gunzipString(copy.readByteArray(), getCharsetName(charset));
        } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("zlib")) {
            bodyString = GzipUtils.inflateToString(copy.readByteArray(), getCharsetName(charset));
        } else {
            bodyString = copy.readString(charset);
        }

        return bodyString;
    }

    /**
     * Makes a readable copy of a request body for logging: it is written to a buffer, decoded with
     * its charset, URL-decoded when UrlUtils detects encoding, then passed through JsonFormatter.
     * No body gives an empty string.
     */
    public static String getRequestBody(Request request) throws UnsupportedEncodingException {
        try {
            Request copy = request.newBuilder().build();
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return "";
            }

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            String bodyString = buffer.readString(charset);
            boolean urlEncoded = UrlUtils.isUrlEncoded(bodyString);
            if (urlEncoded) {
                bodyString = URLDecoder.decode(bodyString, getCharsetName(charset));
            }

            bodyString = JsonFormatter.format(bodyString);

            return bodyString;
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * A null type gives false; otherwise the result is true when the main type is text or the
     * subtype contains plain, json, x-www-form-urlencoded, html or xml. For example
     * application/json and application/xhtml+xml are readable, while image/png is not.
     */
    public static boolean isReadableBody(@Nullable MediaType type) {
        boolean readable = false;

        if (type == null || type.type() == null) return readable;

        boolean isText = isTextType(type);
        boolean isPlain = isPlainType(type);
        boolean isJson = isJsonType(type);
        boolean isForm = isFormType(type);
        boolean isHtml = isHtmlType(type);
        boolean isXml = isXmlType(type);

        if (isText || isPlain || isJson || isForm || isHtml || isXml) {
            readable = true;
        }

        return readable;
    }

    public static boolean isTextType(MediaType mediaType) {
        if (mediaType != null && mediaType.type() != null) {
            return mediaType.type().equals("text");
        }
        return false;
    }

    public static boolean isPlainType(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("plain");
        }
        return false;
    }

    public static boolean isJsonType(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            // Subtypes are lowercased and matched as substrings, so a suffixed type like
            // vnd.api+json also counts as JSON.
            return mediaType.subtype().toLowerCase().contains("json");
        }
        return false;
    }

    public static boolean isXmlType(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("xml");
        }
        return false;
    }

    public static boolean isHtmlType(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("html");
        }
        return false;
    }

    public static boolean isFormType(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            return mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
        }
        return false;
    }

    public static String getCharsetName(Charset charset) {
        // Returns the text between the first '[' and the final character when a '[' is present,
        // otherwise the whole string; "x[UTF-8]" gives UTF-8.
        String charsetName = charset.toString();
        int charsetStringStarts = charsetName.indexOf("[");
        if (charsetStringStarts != -1) charsetName = charsetName.substring(charsetStringStarts + 1, charsetName.length() - 1);
        return charsetName;
    }

    /**
     * NONE logs nothing, REQUEST logs only requests, RESPONSE logs only responses with timing, and
     * ALL logs both.
     */
    public static enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }
}
