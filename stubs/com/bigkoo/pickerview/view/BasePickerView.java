/*
 * Stand-in for Android-PickerView's picker dialog: wheels (NumberPickers) above a confirm button.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final Context context;
    protected final List<NumberPicker> wheels = new ArrayList<>();
    private Dialog dialog;
    protected LinearLayout wheelRow;
    protected Button submit;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected NumberPicker addWheel(int min, int max, String[] labels) {
        // An Android NumberPicker stands in for the library's own wheel view.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        if (labels != null && labels.length > 0) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(false);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    protected void buildDialog(String submitText) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheelRow = new LinearLayout(context);
        root.addView(wheelRow);
        submit = new Button(context);
        submit.setText(submitText == null || submitText.isEmpty() ? "确定" : submitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        root.addView(submit);
        // A plain Dialog here, where Android-PickerView by default slides the picker up from the
        // bottom of the activity.
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public List<NumberPicker> getWheels() {
        return wheels;
    }

    /** The confirm button, as the user would tap it. */
    public Button getSubmitButton() {
        return submit;
    }
}
