/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager. Show and hide first call
 * isKeyboardActive and act only when its answer calls for it.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <p>Description  : 输入法键盘显示隐藏管理工具类</p>
 */
public class KeyboardUtils {

    /**
     * 收起输入法
     *
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        // isActive() without arguments reports whether any view is active in the input method, and
        // hiding is skipped when none is.
        if (isKeyboardActive(context)) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The view's window token picks the window to hide from, so the view must be
                // attached to one.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 打开输入法
     *
     * @param context
     * @param view
     */
    public static void showKeyboard(Context context, View view) {
        if (!isKeyboardActive(context)) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because the keyboard is shown for the view that has
                // focus.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        }
    }

    /**
     * 判断输入法是否已经打开
     *
     * @param context
     * @return
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * 切换键盘显示，当键盘显示的时候会隐藏，反之会显示
     *
     * @param context
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No show flags are passed; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED on screen.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
