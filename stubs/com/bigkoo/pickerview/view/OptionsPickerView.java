/*
 * Stand-in for Android-PickerView's options picker: up to three wheels of items.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private int[] selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener, int[] selected, String submitText) {
        super(context);
        this.listener = listener;
        this.changeListener = changeListener;
        this.selected = selected;
        buildDialog(submitText);
    }

    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // Only the sublists under the first item are used, and they never follow the first wheel,
        // unlike Android-PickerView, where later wheels change with the one before.
        setNPicker(options1, options2 == null || options2.isEmpty() ? null : options2.get(0),
                options3 == null || options3.isEmpty() || options3.get(0).isEmpty() ? null : options3.get(0).get(0));
    }

    /** Three independent wheels. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        wheelRow.removeAllViews();
        wheels.clear();
        List<?>[] lists = {options1, options2, options3};
        for (List<?> list : lists) {
            if (list == null || list.isEmpty()) {
                continue;
            }
            String[] labels = new String[list.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(list.get(i));
            }
            addWheel(0, labels.length - 1, labels);
        }
        if (selected != null) {
            setSelectOptions(selected);
        }
        for (final android.widget.NumberPicker wheel : wheels) {
            wheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
                    }
                }
            });
        }
    }

    public void setSelectOptions(int... options) {
        selected = options;
        for (int i = 0; i < options.length && i < wheels.size(); i++) {
            android.widget.NumberPicker w = wheels.get(i);
            w.setValue(Math.max(w.getMinValue(), Math.min(w.getMaxValue(), options[i])));
        }
    }

    private int value(int i) {
        return i < wheels.size() ? wheels.get(i).getValue() : 0;
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(value(0), value(1), value(2), v);
        }
    }
}
