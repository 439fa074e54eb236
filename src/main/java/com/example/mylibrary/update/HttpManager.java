/*
 * A callback-based network contract. GET and POST take string parameters and report text or an
 * error; download saves to path/fileName and reports progress. It extends Serializable, so an
 * implementation can travel with a serialized object.
 */
package com.example.mylibrary.update;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * The network access the update flow uses: the version check and the APK download.
 */
public interface HttpManager extends Serializable {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback);

    /**
     * UpdateManager passes the target directory and a name of the form update_<version>.apk.
     */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * UpdateManager reads progress as a fraction from 0 to 1 and multiplies it by 100 for
         * display.
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);

        /**
         * UpdateManager uses this to show its "downloading" message before any progress arrives.
         */
        void onBefore();
    }
}
