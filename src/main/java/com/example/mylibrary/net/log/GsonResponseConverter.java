/*
 * Turns a response body into the declared type after checking the server envelope. The body is
 * read once as a string and parsed into HttpResult to inspect Code. Only when Code is 200 is it
 * parsed again by the adapter, so the caller gets the full JSON mapped onto its own type.
 */
package com.example.mylibrary.net.log;

import com.example.mylibrary.net.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson = new Gson();
    private final TypeAdapter<T> adapter;

    GsonResponseConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept and reused for both parses.
        String responseBody = value.string();
        HttpResult result = gson.fromJson(responseBody, HttpResult.class);


        int code = result.getCode();

        // Any other code, for example 460, becomes an ApiException carrying that code and Msg,
        // which ExceptionHandler later turns into a message.
        if (code != 200) { //请求失败
            value.close();
            throw new ApiException(code, result.getMsg());
        }

        MediaType contentType = value.contentType();
        // The text is re-encoded with the content type's charset, or UTF-8 if none is named, and
        // decoded back with the same charset.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        ByteArrayInputStream bais = new ByteArrayInputStream(responseBody.getBytes(charset));
        InputStreamReader isr = new InputStreamReader(bais, charset);
        JsonReader jsonReader = gson.newJsonReader(isr);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
