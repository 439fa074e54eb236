/*
 * Confirmation dialog built on the BaseDialog layout, with a confirm button and a button that only
 * closes. A type constant picks the title. Confirm calls the listener's onConfirm before closing.
 * Types without a fixed title show the title passed to the two-argument constructor.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ViewUtils;

public class CommonHandleDialog extends BaseDialog {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_MEASURE = 3;

    public static final int TYPE_RESERVED = 4;
    public static final int TYPE_OK = 5;
    public static final int TYPE_HONOR = 6;
    public static final int TYPE_EDU = 8;

    public static final int TYPE_CERTIFICATE = 7;
    public static final int TYPE_QUICK_COURSE = 9;

    public static final int TYPE_COURSE_CLOSE = 10;


    private TextView titleText;
    private TextView contentText;
    private TextView confirmView;
    private TextView restView;
    private HandleListener listener;
    /**
     * The constructor argument always replaces this initial value.
     */
    private int type = CommonHandleDialog.TYPE_COURSE;
    /**
     * Read only for types without a fixed title: TYPE_TEXT, TYPE_RESERVED, TYPE_OK or any other
     * value. With the one-argument constructor it stays null.
     */
    private String customTitle;

    public CommonHandleDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    public CommonHandleDialog(@NonNull Context context, String title, int type) {
        super(context);
        this.type = type;
        this.customTitle = title;
    }


    @Override
    int getLayoutId() {
        return R.layout.dialog_common_handle;
    }

    public void setListener(HandleListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss also drops the context, so a dismissed dialog holds neither the context
        // nor the listener.
        listener = null;

    }

    @Override
    void bindViews(View v) {
        titleText = v.findViewById(R.id.tv_order_title);
        contentText = v.findViewById(R.id.tv_order_content);
        confirmView = v.findViewById(R.id.tv_order_order);
        restView = v.findViewById(R.id.tv_order_rest);

        // Titles come through getStringRes, which yields empty text once the context has been
        // dropped.
        if (type == TYPE_COURSE) {
            titleText.setText(getStringRes(R.string.dialog_course_delete_title));
        } else if (type == TYPE_MEASURE) {
            titleText.setText(getStringRes(R.string.dialog_measure_delete_title));
        } else if (type == TYPE_CERTIFICATE) {
            titleText.setText(getStringRes(R.string.dialog_del_certificate_title));
        } else if (type == TYPE_HONOR) {
            titleText.setText(getStringRes(R.string.dialog_del_honor_title));
        } else if (type == TYPE_EDU) {
            titleText.setText(getStringRes(R.string.dialog_del_edu_title));
        } else if (type == TYPE_QUICK_COURSE) {
            titleText.setText(getStringRes(R.string.dialog_del_quick_course_title));
        } else if (type == TYPE_COURSE_CLOSE) {
            // Only this type relabels both buttons; every other type keeps the labels from the
            // layout.
            titleText.setText(getStringRes(R.string.dialog_has_course_close_title));
            ViewUtils.setText(confirmView, getStringRes(R.string.str_close));
            ViewUtils.setText(restView, getStringRes(R.string.str_stay));

        } else {
            titleText.setText(customTitle);
        }


        restView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, because dismiss clears it.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

    }


    public interface HandleListener {
        void onConfirm();
    }
}
