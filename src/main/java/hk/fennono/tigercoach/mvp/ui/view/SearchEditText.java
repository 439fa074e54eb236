/*
 * Sets up an EditText at construction to keep its text on one line and to show a search action on
 * the soft keyboard; both constructors reach these settings.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A single-line search box.
 */
public class SearchEditText extends EditText {
    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
