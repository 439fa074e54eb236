/*
 * Adds no behaviour of its own; both constructors pass straight to NewFlowLayout, which does the
 * row-wrapping measure and layout.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import hk.fennono.tigercoach.mvp.ui.view.flow.NewFlowLayout;

/**
 * A row-wrapping layout for label views.
 */
public class FlowLayout extends NewFlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
