/*
 * Shows a full-width message bar, 60 dp tall, at the top of an activity for a fixed time. The
 * constructor inflates the bar and sizes it. show and showWithCallback set the text and start a
 * CountDownTimer that shows the popup on each tick and dismisses it when the time runs out.
 * dismiss cancels the running timer before closing, so no later tick can show the bar again.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import hk.fennono.tigercoach.R;

public class ToastPopup extends PopupWindow {
    CountDownTimer timer;
    private View contentView;
    private Activity activity;


    public ToastPopup(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_common_toast, null);
        initView();
    }

    private void initView() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(dpToPx(activity,60));
        // The popup is not focusable, so the bar does not take input focus from the activity, and
        // the transparent background leaves only the inflated layout visible.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static ToastPopup create(Activity activity) {
        return new ToastPopup(activity);
    }


    public ToastPopup show(String message) {
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(message);
        // Lives 3 s and is re-shown at the top on each 1 s tick. This timer is stored in
        // `timer`, so dismiss() cancels it.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the timer rather than attaching the popup to a finishing activity's
                // window.
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
            }

            @Override
            public void onFinish() {
                // The bar is closed only if it is still showing. The overridden dismiss then
                // cancels and clears the timer.
                if (isShowing()) {
                    dismiss();
                }
            }
        };

        timer.start();

        return this;
    }

    public ToastPopup showWithCallback(String message, final OnToastCallback callback) {
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(message);
        // Works like show but lasts 6 s. The callback's onFinish2 runs only when the timer
        // completes with the popup still showing, so a bar dismissed earlier never calls it.
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    dismiss();
                    if (callback != null) {
                        callback.onFinish2();
                    }
                }
            }
        };

        timer.start();
        return this;
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }

    public interface OnToastCallback {
        void onFinish2();
        void onShow(View view);
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 60 dp at
     * density 2.75 gives 165.0 + 0.5 = 165.5, which becomes 165 px.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
