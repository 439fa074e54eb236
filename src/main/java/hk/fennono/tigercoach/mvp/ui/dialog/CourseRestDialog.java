/*
 * Displays a rest course's date span and time span and offers one cancel action for it. The
 * constructor captures the course and its id. bindViews writes the month and time rows and wires
 * the cancel row. That row's handler reports the id to the listener and then dismisses the dialog,
 * which clears the listener.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jzxiang.pickerview.TimePickerDialog;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CourseEntity;
import hk.fennono.tigercoach.utils.DateUtils;

public class CourseRestDialog extends BaseDialog {
    public static final int NONE = -1;
    private android.support.v7.app.AppCompatActivity activity;
    private String courseId;
    private CourseEntity course;
    private OnRestCancelListener listener;
    private TextView monthView;
    private TextView dateView;
    private TextView remarkView;
    private RelativeLayout cancelLayout;
    private TimePickerDialog pickerDialog;

    public void setListener(OnRestCancelListener listener) {
        this.listener = listener;
    }

    public CourseRestDialog(@NonNull Context context, CourseEntity course) {
        super(context);
        this.course = course;
        this.courseId = course.getId();
        // The context must be an AppCompatActivity or this cast throws ClassCastException.
        activity = (android.support.v7.app.AppCompatActivity) context;
    }

    @Override
    public void dismiss() {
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


        monthView = view.findViewById(R.id.tv_order_month);
        dateView = view.findViewById(R.id.tv_order_date);
        cancelLayout = view.findViewById(R.id.rl_cancel);

        if (null != course) {
            // Start and end are seconds, so they are multiplied by 1000 to compare calendar days
            // in milliseconds. The 1000L literal makes the product a long.
            if (DateUtils.isSameDay(course.getStart() * 1000L, course.getEnd() * 1000L)) {
                monthView.setText(DateUtils.formatDateWithPattern(course.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
            } else {
                // When the course crosses days, both dates are shown joined by a separator. For
                // example, a course from 5 March to 6 March shows both dates, while a single-day
                // course shows only its start date.
                monthView.setText(DateUtils.formatDateWithPattern(course.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日") + " 一 " + DateUtils.formatDateWithPattern(course.getEnd(), DateUtils.TimeUnit.SECONDS, "M月d日"));
            }
            // The time row always shows the start and end hour-minute pair, whether or not the
            // days differ.
            dateView.setText(DateUtils.formatHourMinuteOf(course.getStart(), DateUtils.TimeUnit.SECONDS) + "  一  " + DateUtils.formatHourMinuteOf(course.getEnd(), DateUtils.TimeUnit.SECONDS));
        }

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // courseId was copied in the constructor, so the id reported is the one the
                    // dialog was built with. The call comes before dismiss because dismiss nulls
                    // the listener.
                    listener.onCancel(courseId);
                }
                if (CourseRestDialog.this.isShowing()) {
                    CourseRestDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_course_rest;
    }

    public interface OnRestCancelListener {
        void onCancel(String id);
    }
}
