/*
 * Callback that writes the response body to destFileName inside destFileDir, creating the folder
 * when needed, and returns the file. After each chunk it posts a progress update through the
 * shared OkHttpUtils delivery, so inProgress runs on the main thread while the download continues
 * on the network thread.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the answer as a file in the given folder, reporting progress as it goes.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        return saveFile(response, id);
    }

    public File saveFile(Response response, final int id) throws IOException {
        byte[] buf = new byte[2048];
        // contentLength is -1 when the length is unknown; progress is then reported as 0.
        final long total = response.body().contentLength();
        long sum = 0;
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders; an existing file with the same name is
            // overwritten below.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Copied to a final local because the posted Runnable runs later, when sum has
                // already moved on.
                final long finalSum = sum;
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 512 of 2048 bytes gives 0.25.
                        inProgress(total > 0 ? finalSum * 1.0f / total : 0f, total, id);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            // Both streams are closed even when reading or writing fails; a partly written file
            // stays on disk.
            is.close();
            fos.close();
        }
    }
}
