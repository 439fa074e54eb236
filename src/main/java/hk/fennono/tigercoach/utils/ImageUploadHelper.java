/*
 * Static helpers that upload a file with OkHttp, capture a view or activity as a bitmap, write
 * bitmaps to external storage and the gallery, read a file into memory and copy text to the
 * clipboard. Uploads share one lazily built OkHttpClient kept in a static field. takeScreenshot
 * stores its target path in a second static field, which getCurrentScreenshotPath returns, so that
 * path is null until the first takeScreenshot call. Upload and gallery results reach callers
 * through the callback interfaces rather than return values.
 */
package hk.fennono.tigercoach.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.example.mylibrary.net.interceptor.HttpInterceptor;

import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImageUploadHelper {

    /**
     * Built by getHttpClient on the first upload and reused for every later one.
     */
    private static OkHttpClient httpClient;
    private static final MediaType MULTIPART_MEDIA_TYPE = MediaType.parse("multipart/form-data");
    /**
     * Set by takeScreenshot before the capture and save run, so it holds the intended path even
     * when saving then fails.
     */
    static String currentScreenshotPath;

    public static void upload(OkHttpClient client, String imagePath, ImgRespEntity imgRespEntity, final ImageUploadCallback callback) {

        OkHttpClient httpClient = getHttpClient();

        File sourceFile = new File(imagePath);
        MediaType MEDIA_TYPE_OCTET = MediaType.parse("application/octet-stream");
        // The body is the file's raw bytes as application/octet-stream rather than a multipart
        // form, sent with PUT to the URL and Authorization value that imgRespEntity supplies.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_OCTET, sourceFile);

        Request request = new Request.Builder()
                .url(imgRespEntity.getRequestUrl())
                .addHeader("Authorization", imgRespEntity.getAuth())
                .put(requestBody)
                .build();

        // enqueue runs the call asynchronously, so both methods below run on an OkHttp worker
        // thread and not on the UI thread; a caller that updates views from onSuccess must switch
        // threads.
        httpClient.newCall(request).enqueue(new Callback() {

            // A network failure is only logged, and the callback is not told about it.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("tag", "failure upload!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as success; any other code, 201 or 204 included, skips
                // the callback but is still logged as a success.
                if (callback != null && response.code() == 200) {
                    callback.onSuccess();
                }
                Log.i("tag", "success upload!");
                response.close();
            }
        });
    }

    private static OkHttpClient getHttpClient() {

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInterceptor()
                    )
                    .build();
        }

        return httpClient;
    }

    //获得文件名
    private static String getFileName(String pathandname) {
        // Splits on slashes and keeps the last piece, so "a/b/c.png" gives "c.png"; split drops
        // trailing empty strings, so "a/b/" gives "b".
        String[] files = pathandname.trim().split("\\/");
        return files[files.length - 1];
    }

    /** A gift code can be shown once the server has issued one. */
    public static boolean isGiftCodeValid(Context context, String giftCode) {
        // True for any non-null code that contains at least one non-whitespace character.
        return giftCode != null && !giftCode.trim().isEmpty();
    }

    /**
     * Holds the whole file in memory, read 1024 bytes at a time; an empty file gives a zero-length
     * array, and a missing file throws from the FileInputStream constructor.
     */
    public static byte[] readFileBytes(String filePath) throws Exception {
        //定义文件输入流
        FileInputStream in = new FileInputStream(filePath);
        //定义字节数组输出流，此字节数组输出流可自动扩展容量
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //定义缓冲区，并设置缓冲区大小
        byte[] buffer = new byte[1024];
        //每次读到字节数组中的数据长度
        int len;
        //开始读文件，读到文件末尾时len等于-1结束
        while ((len = in.read(buffer)) != -1) {
            //将buffer中的数据写到outSteam中
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
        return out.toByteArray();
    }

    /**
     * Crops the view's drawing cache below the status bar, taking the bar's height from the top of
     * the window's visible frame. On a 1080x1920 display with a frame top of 72, the result is
     * 1080x1848. The cache must cover the display size, or createBitmap throws.
     */
    private static Bitmap captureActivityBitmap(Activity activity, View mView) {
        // 打开图像缓存
        mView.setDrawingCacheEnabled(true);

        // 调用下面的方法前一定要打开图像缓存

        mView.buildDrawingCache();

        // 获取缓存图像
        Bitmap b = mView.getDrawingCache();

        // 窗口的 decorview
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        // 状态栏高度
        int statusBarHeight = frame.top;
        Log.i("TAG", "" + statusBarHeight);

        // 窗口的宽度
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // 窗口高度
        int height = activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight;
        // 去掉状态栏部分
        Bitmap bp = Bitmap.createBitmap(b, 0, statusBarHeight, width, height);

        // 删除缓存
        mView.destroyDrawingCache();
        return bp;
    }

    /**
     * 保存bitmap到文件
     *
     * @param bm
     * @param path 保存的路径
     */
    private static void saveBitmapToFile(Bitmap bm, String path) {
        // Errors are printed and swallowed, so a caller cannot tell whether the file was written;
        // PNG is lossless, so the quality value 90 has no effect.
        try {
            File f = new File(path);
            File file = f.getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            f.createNewFile();
            FileOutputStream out = new FileOutputStream(new File(path));
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前截图的路径
     */
    public static String getCurrentScreenshotPath() {
        return currentScreenshotPath;
    }


    /**
     * 获取截屏并保存
     */
    public static void takeScreenshot(Activity activity, View view) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(d);
        String filenameString = date + ".png";
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "xinlv" + File.separator
                + "Screenshoots" + File.separator + filenameString;
        // The file name is the time to the second, so two screenshots taken within the same second
        // share a path and the later one overwrites the earlier.
        currentScreenshotPath = savePath;
        // 截取当前界面
        Bitmap bp = captureActivityBitmap(activity, view);
        // 保存bitmap
        saveBitmapToFile(bp, savePath);
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath));
        // The broadcast asks the media scanner to pick up the new file; it is sent even when the
        // save failed.
        activity.sendBroadcast(intent);
    }


    /**
     * 保存截屏到相册
     *
     * @param screenshotCallback
     */
    public static void saveToGallery(Context context, View view, ScreenshotCallback screenshotCallback) {

        //把视图画成Bitmap
        Bitmap bitmap = captureViewBitmap(view);

        //图片保存路径
        String savePath = File.separator + "tiger" + File.separator + "Screenshoots";

        //创建保存文件夹
        File sdsImageFileDir = new File(Environment.getExternalStorageDirectory(), savePath);

        // The bitmap above comes from captureViewBitmap, which paints white first so transparent
        // areas stay white in the JPEG; a view that has not been laid out has zero size, and that
        // call then throws.
        if (!sdsImageFileDir.exists()) {
            sdsImageFileDir.mkdirs();
        }

        //图片名称
        String filename = System.currentTimeMillis() + ".jpg";

        // Named by the current time in milliseconds, under tiger/Screenshoots on external storage.
        File imgFile = new File(sdsImageFileDir, filename);
        //输出流
        FileOutputStream outputStream;

        //输出流打开图片文件
        try {
            outputStream = new FileOutputStream(imgFile);

            //压缩图片为JPEG格式，100%质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            //提交输出
            outputStream.flush();

            //关闭输出流
            outputStream.close();
        } catch (FileNotFoundException e) {
            // A failed write reports onFailure and returns before the gallery insert.
            screenshotCallback.onFailure();
            e.printStackTrace();
            return;
        } catch (IOException e) {
            screenshotCallback.onFailure();
            e.printStackTrace();
            return;
        }

        //添加图库显示,扫描媒体库
        try {
            // insertImage copies the saved file into the MediaStore images table, so onSuccess
            // fires only after both the write and this insert succeed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imgFile.getAbsolutePath(), filename, null);
            screenshotCallback.onSuccess();
        } catch (FileNotFoundException e) {
            // Whatever the insert's outcome, the media scan broadcast for the file is still sent
            // below.
            screenshotCallback.onFailure();
        }

        //发送广播图片更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + imgFile.getAbsolutePath())));
    }

    /**
     * 截屏回调接口
     */
    public interface ScreenshotCallback {

        void onSuccess();

        void onFailure();
    }

    /**
     * 把View画到Bitmap上
     *
     * @param view
     */
    public static Bitmap captureViewBitmap(View view) {
        //创建一个bitmap
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        //新建一个Canvas，把bitmap变为画布
        Canvas c = new Canvas(b);

        //设置白色为背景
        c.drawColor(Color.WHITE);

        //把视图画到画布上
        view.draw(c);

        //返回bitmap
        return b;
    }

    public static Bitmap captureViewWithBackground(View view) {

        // A null view gives null. Otherwise the view's background, or white if it has none, is
        // drawn before the view itself, and the view needs a non-zero width and height.
        if (view == null) {
            return null;
        }

        // 创建一个bitmap
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // 新建一个Canvas，把bitmap变为画布
        Canvas c = new Canvas(b);

        // 获取视图的背景并画到Canvas上
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }

        // 把视图画到画布上
        view.draw(c);

        // 返回bitmap
        return b;
    }

    /**
     * 复制内容到剪贴板
     *
     * @param text
     * @return 成功返回true
     */
    public static boolean copyToClipboard(Context context, String text) {
        // Gives false for a null context or text, or for any exception from the clipboard service;
        // the text is stored as a plain-text clip labelled "Label".
        if (context != null && text != null) {
            try {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public interface ImageUploadCallback {
        void onSuccess();
    }


}
