/*
 * Stateless helpers for two bitmap conversions and for getting a picture from another app.
 * takePhoto and pickImage launch the camera or the gallery for a result. The calling activity then
 * receives the image in its onActivityResult and can turn a returned URI into a file path with
 * getPath. The single shared instance holds no fields.
 */
package hk.fennono.tigercoach.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Bitmap conversion, and the camera and gallery that hand the app an image.
 */
public final class ImageUtils {
    /** The FileProvider of the manifest, through which the camera writes its picture. */
    public static final String FILE_PROVIDER = "hk.fennono.tigercoach.fileprovider";
    private static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable hands back its own bitmap instead of a newly drawn one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a colour, report -1; clamping to 1 gives a
        // 1x1 bitmap, which createBitmap accepts, unlike a size of -1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect, and the byte array for a photo can
        // be large.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Asks for the camera, then has it write a picture into the file; the result comes with the request code. */
    public void takePhoto(final Activity activity, RxPermissions permissions, final RxErrorHandler errorHandler,
                          final File file, final int requestCode) {
        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // A refusal ends silently with no callback; only an error in the permission stream
                // reaches the error handler.
                if (!granted) {
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file must lie in a directory that this FileProvider exposes; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The camera writes straight to the URI, so the result intent may carry no image;
                // the picture is read from the file passed in.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, requestCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                errorHandler.handleError(t);
            }
        });
    }

    /** Opens the gallery; the chosen image comes back with the request code. */
    public void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A file path for the image: the file itself for file URIs, the media store's path where it
     * has one, otherwise a copy in the cache directory.
     */
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already names a path, so it is returned without querying anything.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor c = null;
        try {
            // Asks the provider for the DATA column; a provider without it throws or returns
            // nothing usable, and both cases fall through to the copy.
            c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(MediaStore.Images.Media.DATA);
                // A media store path is used only if that file exists on disk; otherwise the
                // stream copy below runs.
                if (i >= 0 && c.getString(i) != null && new File(c.getString(i)).exists()) {
                    return c.getString(i);
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without the DATA column: copied below
        } finally {
            if (c != null) {
                c.close();
            }
        }
        try {
            // Each call makes a new cache file named by the current time, with a .jpg suffix
            // whatever the content; nothing here deletes these copies.
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            InputStream in = context.getContentResolver().openInputStream(uri);
            // openInputStream returns null or throws for an unreadable URI, and both cases give a
            // null path.
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed even when copying fails; a failure part way leaves a
                // partial file behind and returns null.
                in.close();
                out.close();
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
