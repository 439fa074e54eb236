/*
 * Stand-in for Android-PickerView's date/time picker: one wheel for each field set in setType
 * (year, month, day, hour, minute, second).
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final NumberPicker[] byField = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, String submitText) {
        super(context);
        this.listener = listener;
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type;
        buildDialog(submitText);
        // The day wheel always runs 1 to 31, whereas Android-PickerView trims it to the month's
        // length. A day past the month's end, such as 31 with month 2, rolls forward through the
        // lenient Calendar in getSelected.
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (this.type[i]) {
                byField[i] = addWheel(ranges[i][0], ranges[i][1], null);
            }
        }
        setDate(date == null ? Calendar.getInstance() : date);
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (byField[i] != null) {
                int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                byField[i].setValue(v);
            }
        }
    }

    /** The date the wheels show; fields without a wheel are taken from now (seconds: 0). */
    public Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (byField[i] != null) {
                c.set(FIELDS[i], byField[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onTimeSelect(getSelected().getTime(), v);
        }
    }
}
