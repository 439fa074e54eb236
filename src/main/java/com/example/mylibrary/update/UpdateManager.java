/*
 * Drives the in-app update. start() checks the bean and shows a dialog that cannot be cancelled;
 * the positive button downloads the APK through the HttpManager and opens the system installer.
 * Listeners hear when an update is started, declined, not needed or failed. It is built only
 * through Builder, and start() must be called where a dialog can be shown.
 */
package com.example.mylibrary.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.example.mylibrary.update.listener.UpdateCheckListener;
import com.example.mylibrary.update.listener.UpdateStartListener;

import java.io.File;

/**
 * Offers an update in a dialog. An optional one may be declined; a forced one can only be
 * downloaded. The APK is downloaded into the bean's target path and handed to the installer.
 */
public class UpdateManager {
    private final Context context;
    private final boolean showNotification;
    private final UpdateAppBean bean;
    private final UpdateStartListener startListener;
    private final UpdateCheckListener checkListener;
    private final HttpManager httpManager;
    /**
     * Set by start(). download() and its callbacks use it, so the download only happens after
     * start() has shown the dialog.
     */
    private AlertDialog dialog;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.showNotification = builder.showNotification;
        this.bean = builder.bean;
        this.startListener = builder.startListener;
        this.checkListener = builder.checkListener;
        // The builder's HttpManager wins; otherwise the bean's is used, and a null bean leaves
        // this null.
        this.httpManager = builder.httpManager != null ? builder.httpManager
                : (builder.bean != null ? builder.bean.getHttpManager() : null);
    }

    public void start() {
        // No bean, an update flag other than "Yes", or an empty APK URL ends the flow with
        // onNoUpdateNeeded and no dialog.
        if (bean == null || !bean.isUpdate() || TextUtils.isEmpty(bean.getApkFileUrl())) {
            if (checkListener != null) {
                checkListener.onNoUpdateNeeded();
            }
            return;
        }
        // Back presses and outside taps cannot close the dialog. The title adds the version when
        // known. The positive button gets a null listener here because its real handler is
        // attached after show().
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (bean.getNewVersion() == null ? "" : bean.getNewVersion()))
                .setMessage(bean.getUpdateLog())
                .setCancelable(false)
                .setPositiveButton("立即更新", null);
        // Only optional updates get a decline button. It reports a cancel and then that no update
        // is needed, and the dialog closes as AlertDialog buttons normally do.
        if (!bean.isConstraint()) {
            b.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (startListener != null) {
                        startListener.onUpdateCancelled();
                    }
                    if (checkListener != null) {
                        checkListener.onNoUpdateNeeded();
                    }
                }
            });
        }
        dialog = b.create();
        // getButton returns the button only once the dialog has been shown, so the click listener
        // must be attached after this call.
        dialog.show();
        // Set after show, so a forced update keeps its dialog open while it downloads.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                download();
            }
        });
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Reports the start, closes the dialog for optional updates only, then downloads the APK.
     * Progress, completion and errors are written into the dialog's message, which stays on screen
     * only for forced updates.
     */
    private void download() {
        if (startListener != null) {
            startListener.onUpdateStarted(bean);
        }
        if (!bean.isConstraint()) {
            dialog.dismiss();
        }
        // A null target path falls back to the app's cache directory.
        String dir = bean.getTargetPath() == null ? context.getCacheDir().getAbsolutePath() : bean.getTargetPath();
        // For example, version "2.1" gives update_2.1.apk, and a null version gives
        // update_app.apk.
        String name = "update_" + (bean.getNewVersion() == null ? "app" : bean.getNewVersion()) + ".apk";
        httpManager.download(bean.getApkFileUrl(), dir, name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                dialog.setMessage("正在下载…");
            }

            @Override
            public void onProgress(float progress, long total) {
                // Progress 0.456 becomes Math.round(45.6), shown as 46%.
                dialog.setMessage("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onResponse(File file) {
                dialog.setMessage("下载完成");
                // The installer is launched straight after the file arrives.
                install(file);
            }

            @Override
            public void onError(String error) {
                dialog.setMessage("下载失败：" + error);
                // A forced update reports no failure to the listener. Its dialog stays open with
                // the error, and the button can be pressed again to retry.
                if (!bean.isConstraint() && checkListener != null) {
                    checkListener.onUpdateCheckFailed();
                }
            }
        });
    }

    private void install(File apk) {
        // The FileProvider authority below must match one declared in the manifest, or
        // getUriForFile throws.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 the installer gets the file through the app's FileProvider, which also
        // lets it read a file in the app's own cache folder.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        // This is the MIME type the system installer handles.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer. The read grant gives the
        // installer access to the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Plain setters that return this. Nothing is checked until start(), and start() needs the
     * context to show the dialog.
     */
    public static class Builder {
        private Context context;
        private boolean showNotification;
        private UpdateAppBean bean;
        private UpdateStartListener startListener;
        private UpdateCheckListener checkListener;
        private HttpManager httpManager;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder setUpdateAppBean(UpdateAppBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder setOnUpdateStartListener(UpdateStartListener listener) {
            this.startListener = listener;
            return this;
        }

        public Builder setOnUpdateCheckListener(UpdateCheckListener listener) {
            this.checkListener = listener;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * The constructor copies the current builder values, so later changes to the builder do
         * not reach this manager.
         */
        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
