/*
 * Centered dialog base for subclasses that supply a layout resource and a view-binding step.
 * onCreate inflates that layout with the stored context, sets it as content, lets outside touches
 * cancel, and sizes the window before calling bindViews, so subclasses bind views that are already
 * in place. dismiss drops the stored context, and getStringRes yields an empty string after that.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import hk.fennono.tigercoach.R;
import com.example.mylibrary.util.DensityUtils;

public abstract class BaseDialog extends Dialog {
    protected Context context;

    /**
     * Resource id that onCreate inflates; it is read once each time the dialog is created.
     */
    abstract int getLayoutId();

    abstract void bindViews(View v);

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.course_order_Dialog);

    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Released after dismissal, so subclasses that read context later get null.
        context = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, getLayoutId(), null);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The window is 60% of the screen width, truncated to an int: a screen 1080 px wide gives
        // 648 px.
        lp.width = (int) (DensityUtils.getScreenWidth(context) * 0.6);
        dialogWindow.setAttributes(lp);
        // Called last, after the content view and window attributes are set.
        bindViews(rootView);
    }


    private void applyDim(float dimAmount) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = dimAmount;
        params.dimAmount = dimAmount;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected String getStringRes(int id) {

        return context == null ? "" : context.getResources().getString(id);
    }
}
