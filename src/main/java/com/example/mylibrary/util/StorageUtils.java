/*
 * Stores values in one private SharedPreferences file named by PREFS_NAME, and also handles cache
 * directories, folder sizes, file deletion and stream reading. Every preference method lazily
 * loads the static prefs from the first Context it is given and reuses it afterwards. Objects are
 * stored as string entries after Java serialization and Base64, and getRegion and isLocal read a
 * stored boolean string from the same file.
 */
package com.example.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StorageUtils {
    public static final String PREFS_NAME = "config";
    /**
     * Set by whichever preference method runs first; Context arguments passed after that are not
     * used to load it.
     */
    private static SharedPreferences prefs;

    private StorageUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void putString2(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the value but a crash can lose it.
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getString(key, null);
    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent one.
        return prefs.getInt(key, -1);
    }

    public static void remove2(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().remove(key).apply();
    }

    public static void clear2(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().clear().apply();
    }


    public static <T> boolean putObject(Context context, String key, T object) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream outputStream;
        try {
            // The object must be Serializable, otherwise writeObject throws and the method returns
            // false without storing anything.
            outputStream = new ObjectOutputStream(arrayOutputStream);
            outputStream.writeObject(object);
            // Base64.DEFAULT inserts line breaks; getObject decodes with the same flag, which
            // accepts them.
            String value = new String(Base64.encode(arrayOutputStream.toByteArray(), Base64.DEFAULT));
            prefs.edit().putString(key, value).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static <T> T getObject(Context context, String key){
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        String personBase64 = prefs.getString(key, null);
        if (personBase64 == null) {
            return null;
        }
        // Decoding happens outside the try, so a stored value that is not valid Base64 throws
        // IllegalArgumentException to the caller.
        byte[] base64Bytes = Base64.decode(personBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        T temp = null;
        try {
            ObjectInputStream mObjectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast to T is unchecked and erased, so a wrong type is not caught here but fails
            // with ClassCastException where the caller uses the result; read failures return null.
            temp = (T) mObjectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
    /**
     * 获取sd卡或者内存cache等目录
     *
     * @param context 上下文
     * @return 缓存目录
     */
    public static File getCacheDir(Context context) {
        File dir = null;
        // With external storage mounted, the app's external cache is used, falling back to a
        // folder created from getSdcardDir; otherwise the internal cache is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = ensureDir(new File(getSdcardDir(context)));
            }
        } else {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static String getSdcardDir(Context context) {
        return "/mnt/sdcard/" + context.getPackageName();
    }

    /**
     * 确保一个文件夹存在，否则创建此文件夹
     *
     * @param dir 文件夹
     * @return File
     */
    public static File ensureDir(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the same File comes back whether or not creation
            // worked.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取文件(夹)的大小
     *
     * @param folder 文件夹
     * @return 字节数，非文件夹时返回0
     */
    public static long getFolderSize(File folder) {
        long foldersize = 0;
        if (null == folder) {
            return 0;
        }
        // A null path, a plain file or a folder that cannot be listed all give 0.
        if (!folder.isDirectory()) {
            return 0;
        }
        File[] filelist = folder.listFiles();
        if (null == filelist) {
            return 0;
        }
        for (File file : filelist) {
            if (file.isFile()) {
                foldersize += file.length();
            } else if (file.isDirectory()) {
                // A directory adds its own length as well as its contents, so the total includes
                // whatever size the file system reports for directory entries.
                foldersize += file.length();
                foldersize += getFolderSize(file);
            }
        }
        return foldersize;
    }

    /**
     * 删除文件夹里面的文件（子文件夹本身保留）
     *
     * @param pPath 文件夹
     */
    public static boolean deleteDir(File pPath) {
        if (null == pPath) {
            return false;
        }
        if (!pPath.isDirectory()) {
            return false;
        }
        File[] listFiles = pPath.listFiles();
        if (null == listFiles) {
            return false;
        }

        for (File file : listFiles) {
            if (file.isFile()) {
                // Only files are deleted and every directory, including pPath, is kept; failed
                // deletions are ignored, so true only means pPath could be listed.
                file.delete();
            } else if (file.isDirectory()) {
                deleteDir(file);
            }
        }
        return true;
    }


    /**
     * 读取流中的数据
     * @param inputStream 输入流
     * @return 读取到的字符串
     * @throws IOException
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads in 1024-byte chunks until end of stream and decodes with the platform default
        // charset; the input stream is left open for the caller to close.
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        String result = outStream.toString();
        outStream.close();
        return result;
    }

    /**
     * 根据存储的布尔值判断区域，未设置时视为本地
     * @param context 上下文
     * @param id 键
     * @return "local" 或 "foreign"
     */
    public static String getRegion(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return "local";
        }
        if (StorageUtils.getString(context, id) == null) {
            return "local";
        }
        // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" means local and
        // any other stored text, such as "yes", means foreign.
        if (Boolean.valueOf(StorageUtils.getString(context, id))) {
            return "local";
        } else {
            return "foreign";
        }

    }

    /**
     * Makes the same decision as getRegion in boolean form: true exactly when getRegion would
     * return "local".
     */
    public static boolean isLocal(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return true;
        }
        if (StorageUtils.getString(context, id) == null) {
            return true;
        }
        return Boolean.valueOf(StorageUtils.getString(context, id));
    }
}
