/*
 * Builds its children in code: a "-" button, a centred value text and a "+" button in one
 * horizontal row. Both buttons go through setAmount, which stores the count, updates the text and
 * notifies the listener; the "-" button does nothing at zero.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with - and + buttons; it stays at zero or above.
 */
public class AmountView extends LinearLayout {
    private int amount;
    private final TextView value;
    private OnAmountChangeListener listener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button sub = new Button(context);
        sub.setText("-");
        value = new TextView(context);
        value.setGravity(Gravity.CENTER);
        Button add = new Button(context);
        add.setText("+");
        addView(sub);
        addView(value);
        addView(add);
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zero floor is kept here, not in setAmount, which takes any value passed in.
                if (amount > 0) {
                    setAmount(amount - 1);
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAmount(amount + 1);
            }
        });
        // Shows 0 to match the field's default without calling setAmount, so no listener is
        // notified at construction.
        value.setText("0");
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        value.setText(String.valueOf(amount));
        // Notified on every set, even when the value is unchanged.
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }
}
