/*
 * Wraps a platform Dialog used as a loading indicator. The dialog is built once in the
 * constructor, and show and dismiss act only when the showing state would change, so repeated
 * calls do nothing. When a Callback is given, a user cancel reports through onDismiss, which
 * LoadingObserver uses to dispose its subscription.
 */
package com.example.mylibrary.net.observer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialog {
    public static final int STATE_HIDE = 0;
    public static final int STATE_SHOW = 1;

    Dialog dialog;
    private Context context;
    private Callback callback;
    private boolean cancelable;

    /**
     * The dialog is cancelable with no callback, so a cancel just closes it.
     */
    public LoadingDialog(Context context) {
        this(context, true, null);
    }

    public LoadingDialog(Context context, boolean cancelable, Callback callback) {
        this.context = context;
        this.cancelable = cancelable;
        this.callback = callback;
        createDialog();
    }

    public void createDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            if (callback != null) {
                // Only cancelling fires the callback; closing through dismiss() does not.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onDismiss();
                    }
                });
            }
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface Callback {
        void onDismiss();
    }


}
