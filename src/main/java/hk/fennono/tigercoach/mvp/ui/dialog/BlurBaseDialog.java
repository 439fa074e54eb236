/*
 * Bottom-anchored, full-width dialog whose content is built in the constructor rather than in
 * onCreate. The inflated layout holds a BlurringView fed with a view the caller passes in to blur,
 * plus a content panel that subclasses fill through bindContent. Tapping the blurred area
 * dismisses the dialog, and tapping the panel does nothing. Any exception during setup is printed
 * and swallowed, which leaves the dialog without content.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.view.BlurringView;

public abstract class BlurBaseDialog extends Dialog {
    protected Activity activity;

    /**
     * Same value as the platform MATCH_PARENT; used for the window width and passed to
     * setBlurredView.
     */
    public static final int MATCH_PARENT = -1;

    protected abstract void bindContent(Context context, View blurContent);

    /**
     * resource must contain views with the ids blurring_view and rl_dialog; if one is missing, the
     * failure inside inflateContent is caught below.
     */
    public BlurBaseDialog(@NonNull Activity activity, View blurContent, @LayoutRes int resource) {
        super(activity, R.style.course_order_Dialog);
        this.activity = activity;
        try {
            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Clearing the decor padding lets the content span the whole window width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            setContentView(inflateContent(activity, blurContent, resource, dialogWindow, lp));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View inflateContent(Context activity, View blurContent, int resource, Window dialogWindow, WindowManager.LayoutParams lp) {
        View root = View.inflate(activity, resource, null);
        BlurringView blurringView = root.findViewById(R.id.blurring_view);
        View rlDialog = root.findViewById(R.id.rl_dialog);
        // Swallow clicks on the content so they don't reach the blurred background
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs before the blur is set up, and receives the whole inflated root, not the blurred
        // view.
        bindContent(activity, root);
        blurringView.setBlurredView(blurContent, MATCH_PARENT);
        blurringView.invalidate();
        // Zero specs mean UNSPECIFIED, so the root measures to its natural size.
        root.measure(0, 0);
        // The width and height chosen in the constructor take effect only here.
        dialogWindow.setAttributes(lp);
        blurringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }


    @Override
    public void show() {
        super.show();


    }


}
