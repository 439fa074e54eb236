/*
 * Shows a pending course order's date and its start and end times, and lets the user accept or
 * refuse it. bindViews fills the three text views from the order's second-based start and end,
 * then wires the two row layouts to click handlers. Each handler builds a parameter map through
 * buildParams and passes it, with the order id, to the registered listener. It then dismisses the
 * dialog, which clears that listener, so the listener must be set before the user taps.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mylibrary.util.StorageUtils;
import com.jzxiang.pickerview.TimePickerDialog;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseOrderEntity;
import hk.fennono.tigercoach.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class CourseOrderDialog extends BaseDialog {
    public static final int NONE = -1;
    private Activity activity;
    private CourseOrderEntity order;
    private OnOrderActionListener listener;
    private TextView startDateView;
    private TextView startTimeView;
    private TextView endTimeView;
    private RelativeLayout acceptLayout;
    private TextView acceptView;
    private TextView refuseView;
    private RelativeLayout refuseLayout;
    private TimePickerDialog pickerDialog;

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * The context is kept as an Activity, so it must be an Activity instance or this cast throws
     * ClassCastException.
     */
    public CourseOrderDialog(@NonNull Context context, CourseOrderEntity order) {
        super(context);
        this.order = order;
        activity = (Activity) context;
    }


    @Override
    public void dismiss() {
        // Clearing the listener after closing means the dialog no longer holds a reference to the
        // caller's callback.
        super.dismiss();
        listener = null;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    void bindViews(View view) {
        setCanceledOnTouchOutside(true);

        startDateView = view.findViewById(R.id.tv_lesson_start_date);
        startTimeView = view.findViewById(R.id.tv_lesson_start_time);
        endTimeView = view.findViewById(R.id.tv_lesson_end_time);
        acceptView = view.findViewById(R.id.tv_order_accept);
        refuseView = view.findViewById(R.id.tv_order_refuse);
        refuseLayout = view.findViewById(R.id.rl_order_refuse);
        acceptLayout = view.findViewById(R.id.rl_order_accept);

        // Start and end are formatted as seconds. The date row uses a month-day pattern and both
        // time rows use 24-hour HH:mm, for example 14:05.
        startDateView.setText(DateUtils.formatDateWithPattern(order.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
        startTimeView.setText(DateUtils.formatDateWithPattern(order.getStart(), DateUtils.TimeUnit.SECONDS, "HH:mm"));
        endTimeView.setText(DateUtils.formatDateWithPattern(order.getEnd(), DateUtils.TimeUnit.SECONDS, "HH:mm"));

        // The whole surrounding layout is the click target, not just the text view inside it.
        acceptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is called before dismiss because dismiss sets it to null.
                    listener.onAccept(order.getId(), buildParams(true));
                }
                if (CourseOrderDialog.this.isShowing()) {
                    CourseOrderDialog.this.dismiss();
                }
            }
        });

        refuseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefuse(order.getId(), buildParams(false));
                }
                if (CourseOrderDialog.this.isShowing()) {
                    CourseOrderDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Builds the body shared by both actions: the order's start and end, the coach id read from
     * storage under "coach_id", and status 1 for accept or 2 for refuse. Each call returns a new
     * map.
     */
    private Map<String, Object> buildParams(boolean isAccept) {
        Map<String, Object> params = new HashMap<>();
        params.put("Start", order.getStart());
        params.put("End", order.getEnd());
        params.put("CoachId", StorageUtils.getString(context.getApplicationContext(), "coach_id"));
        if (isAccept)
            params.put("status", 1);
        else
            params.put("status", 2);
        return params;
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_course_order_ar;
    }

    public interface OnOrderActionListener {
        void onAccept(String id, Map<String, Object> param);

        void onRefuse(String id, Map<String, Object> param);
    }
}
