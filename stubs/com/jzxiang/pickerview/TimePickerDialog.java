/*
 * Stand-in for jzxiang's TimePickerDialog (not served): a dialog fragment with a date picker and
 * a time picker; "sure" hands the chosen moment, in milliseconds, to the callback.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder config;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Builder c = config == null ? new Builder() : config;
        Calendar cal = Calendar.getInstance();
        if (c.currentMillis > 0) {
            cal.setTimeInMillis(c.currentMillis);
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // Every type except HOURS_MINS gets a full day-month-year DatePicker, unlike jzxiang's
        // wheels. So YEAR_MONTH, YEAR and MONTH_DAY_HOUR_MIN show extra fields, and the picked
        // values still go into the result.
        if (c.type != Type.HOURS_MINS) {
            datePicker = new DatePicker(getActivity());
            datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
            root.addView(datePicker);
        }
        if (c.type == Type.ALL || c.type == Type.HOURS_MINS || c.type == Type.MONTH_DAY_HOUR_MIN) {
            timePicker = new TimePicker(getActivity());
            timePicker.setIs24HourView(true);
            timePicker.setHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(cal.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        // Only a confirm button is built here. The cancel text kept by the Builder is never shown,
        // whereas jzxiang's dialog has a cancel button.
        Button sure = new Button(getActivity());
        sure.setText(c.sure == null ? "确定" : c.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null && config.callback != null) {
                    config.callback.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                }
                dismiss();
            }
        });
        root.addView(sure);
        Dialog dialog = new Dialog(getActivity());
        if (c.title != null) {
            dialog.setTitle(c.title);
        }
        dialog.setContentView(root);
        return dialog;
    }

    /** The moment the pickers show. */
    public long getCurrentMillSeconds() {
        Calendar cal = Calendar.getInstance();
        if (config != null && config.currentMillis > 0) {
            cal.setTimeInMillis(config.currentMillis);
        }
        if (datePicker != null) {
            cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            cal.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            cal.set(Calendar.MINUTE, timePicker.getMinute());
        }
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static class Builder {
        private OnDateSetListener callback;
        private String cancel;
        private String sure;
        private String title;
        private long currentMillis;
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener listener) {
            this.callback = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            this.cancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            this.sure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            this.title = text;
            return this;
        }

        /**
         * Unit labels, the cyclic flag, theme colour and text size are ignored here, whereas
         * jzxiang's dialog applies them to its wheels.
         */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            this.currentMillis = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
