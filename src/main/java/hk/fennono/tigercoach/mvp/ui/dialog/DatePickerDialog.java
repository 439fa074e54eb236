/*
 * Shows a centered DialogFragment that is 72 percent of the screen width. Its layout has a
 * start-date field, and tapping that field opens a time picker covering year to minute, preset to
 * the current time. The picker is built on the first tap and reused on later taps.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.DateUtils;

import java.util.Date;

public class DatePickerDialog extends DialogFragment {

    private TimePickerView pickerView;

    /**
     * Creates the fragment with an empty argument bundle, and no arguments are read back.
     */
    public static DatePickerDialog newInstance() {
        Bundle args = new Bundle();
        DatePickerDialog fragment = new DatePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing happens in onStart because the dialog and its window exist by then; on a screen
        // 1080 pixels wide, the width is (int)(1080 × 0.72) = 777 pixels.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_course_order_ar, container, false);
        view.findViewById(R.id.tv_lesson_start_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current time as the picker's initial selection.
                showDatePicker(System.currentTimeMillis());
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 时间选择器
     *
     * @param time 选择日期的默认时间
     */
    private void showDatePicker(long time) {
        // The picker is built lazily and cached, so the time given to setDate only takes effect on
        // the first call; later calls reuse the existing picker and ignore time.
        if (pickerView == null) {

            pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    DateUtils.formatDate(date, "M月d日 HH:mm").toString().split(" ");
                }
            }).setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                    .setLabel("", "", "", "", "", "")//年月日时分秒的单位
                    .isCyclic(false)
                    .setDate(DateUtils.toCalendar(time))
                    .build();
        }

        pickerView.show();
    }

}
