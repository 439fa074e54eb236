package hk.fennono.tigercoach;

import android.content.ClipData;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** The host's drag and drop: it carries what a view starts dragging to where the test drops it. */
@Implements(View.class)
public class DragHost extends ShadowView {
    static ClipData dragged;

    @Implementation
    protected boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadow, Object localState, int flags) {
        dragged = data;
        return true;
    }
}
