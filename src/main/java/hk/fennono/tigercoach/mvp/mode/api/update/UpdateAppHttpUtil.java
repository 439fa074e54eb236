/*
 * Implements the update library's HttpManager by running each request through OkHttpUtils and
 * relaying its callbacks. GET and POST send the params map and pass the response text to the
 * caller's Callback. download saves into destDir under fileName and reports the start, progress,
 * the finished File or an error to a FileCallback. Each method returns without waiting, and
 * results arrive later through the callback.
 */
package hk.fennono.tigercoach.mvp.mode.api.update;

import android.support.annotation.NonNull;

import com.example.mylibrary.update.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;

/**
 * 更新model的实现类
 */
public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception exception, int id) {
                // Errors reach the caller only as the message getErrorMessage builds from the
                // exception and response; the Call and request id are dropped.
                callback.onError(getErrorMessage(exception, response));
            }

            @Override
            public void onResponse(String result, int id) {
                callback.onResponse(result);
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        // Same relay as asyncGet, except the params are sent as a POST form body.
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception exception, int id) {
                callback.onError(getErrorMessage(exception, response));
            }

            @Override
            public void onResponse(String result, int id) {
                callback.onResponse(result);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String fileName, @NonNull final FileCallback callback) {
        // FileCallBack is given destDir and fileName, so the library writes the download there and
        // hands back the resulting File.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(destDir, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress and total are passed on unchanged; the id is dropped.
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Response response, Exception exception, int id) {
                callback.onError(getErrorMessage(exception, response));
            }

            @Override
            public void onResponse(File file, int id) {
                callback.onResponse(file);
            }

            @Override
            public void onBefore(Request response, int id) {
                // The library's own setup runs before the caller is told the download is starting.
                super.onBefore(response, id);
                callback.onBefore();
            }
        });
    }
}
