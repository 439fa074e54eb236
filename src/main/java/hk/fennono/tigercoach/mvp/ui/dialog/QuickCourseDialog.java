/*
 * Walks the user through a three-step guide, each step an image and a title, advancing on every
 * tap of the next button and closing after the last step. onCreate inflates the layout, centres
 * the window at a fixed fraction of the screen width and calls initView. initView loads the three
 * titles, resets stepIndex to 0 and renders the first step. showStep draws whichever step
 * stepIndex points to, or dismisses once it passes the end.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ViewUtils;

import pl.droidsonroids.gif.GifImageView;

public class QuickCourseDialog extends Dialog {
    /**
     * stepIndex indexes both guideImages and stepTitles. Both arrays must therefore hold
     * totalSteps entries, or showStep throws ArrayIndexOutOfBoundsException.
     */
    private int stepIndex = 0;
    private int totalSteps = 3;
    private Integer[] guideImages = new Integer[]{R.drawable.course_quick_01, R.drawable.course_quick_02, R.drawable.course_quick_03};
    private String[] stepTitles = new String[3];
    private TextView nextView;
    private GifImageView guideImage;
    private TextView titleView;
    private OnQuickCourseListener listener;

    public void setListener(OnQuickCourseListener listener) {
        this.listener = listener;
    }

    public QuickCourseDialog(@NonNull Context context) {
        this(context, R.style.course_order_Dialog);
    }

    protected Context context;

    public QuickCourseDialog(final @NonNull Context context, final int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, getLayoutId(), null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        final int width = DensityUtils.getScreenWidth(context);

        // The width is about 71.5 percent of the screen width; for example, 1080 px gives (int)
        // 771.83 = 771 px.
        params.width = (int) (width * 0.71466666f);
        window.setAttributes(params);

        initView(view);
    }

    /**
     * Sets the window's own alpha and the dim behind it to the same value, then adds
     * FLAG_DIM_BEHIND so that the dim amount takes effect.
     */
    private void applyDimAmount(final float alpha) {

        final WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = alpha;
        lp.dimAmount = alpha;

        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Getter for getting text value from string resource
     *
     * @param resourceId string id
     * @return string text value
     */
    protected String getText(final int resourceId) {
        // dismiss sets the context field to null, so after closing this returns an empty string
        // instead of throwing.
        if (context == null) {
            return "";
        }
        return context.getResources().getString(resourceId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the context and listener references once the dialog is closed, after which getText
        // falls back to an empty string.
        context = null;
        context = null;
        listener = null;
    }

    void initView(View view) {
        setCanceledOnTouchOutside(true);

        // The titles are read into the array before showStep first runs, because showStep reads
        // the title for the current index.
        stepTitles[0] = context.getResources().getString(R.string.str_quick_course_title1);
        stepTitles[1] = context.getResources().getString(R.string.str_quick_course_title2);
        stepTitles[2] = context.getResources().getString(R.string.str_quick_course_title3);


        nextView = view.findViewById(R.id.tv_next);
        titleView = view.findViewById(R.id.tv_title);
        guideImage = view.findViewById(R.id.giv_content);
        stepIndex = 0;
        showStep();
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances one step. The tap after the last step raises stepIndex to
                // totalSteps, and showStep then dismisses.
                stepIndex += 1;
                showStep();
            }
        });

    }

    private void showStep() {
        if (stepIndex < totalSteps) {
            if (guideImage != null) {
                guideImage.setImageResource(guideImages[stepIndex]);
            }
            if (titleView != null) {
                ViewUtils.setText(titleView, stepTitles[stepIndex]);
            }
        } else {
            dismiss();
        }

        // On the last step, index 2 of 3, the button text switches to the completion string. This
        // uses getContext() rather than the nulled field. It also runs after the dismiss branch,
        // where stepIndex equals totalSteps and the test is false.
        if (stepIndex == totalSteps - 1) {
            ViewUtils.setText(nextView, getContext().getString(R.string.str_next_complate));
        }
    }

    int getLayoutId() {
        return R.layout.layout_dialog_quick_course;
    }

    public interface OnQuickCourseListener {

    }

}
