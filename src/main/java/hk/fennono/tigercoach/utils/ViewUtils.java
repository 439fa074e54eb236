/*
 * Null-tolerant helpers for lists, views, dialogs, text fields and analytics events. Most of them
 * return quietly or give an empty value when handed a null view, so callers can use them on views
 * that may not be bound yet.
 */
package hk.fennono.tigercoach.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ViewUtils {

    public static boolean isListEmpty(List list) {
        return list == null || list.size() <=0 || list.isEmpty();
    }

    public static void setVisibility(View view, int visibility){
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setImageResource(ImageView imageView, int resId){
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resId);
    }

    public static void showDialog(Dialog dialog, Activity activity){

        // Nothing is shown or dismissed once the activity is finishing, because the dialog's
        // window belongs to an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialogSafely(Dialog dialog, Activity activity){

        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void setEditText(EditText editText, String text){
        // Empty text is ignored, so this cannot clear a field; clearEditText does that.
        if (editText == null || TextUtils.isEmpty(text)) {
            return;
        }
        editText.setText(text);
    }

    public static void setText(TextView textView, String text){

        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The view keeps its text when its trimmed current value already equals text. Because
        // empty text is ignored, use setTextSafely or clearText to blank a view.
        String valueBefore = textView.getText().toString().trim();
        if (valueBefore.equals(text)) {
            return;
        }
        textView.setText(ViewUtils.emptyIfNull(text));
    }

    public static void setTextColor(Context context, TextView textView, int resId){
        if (textView == null || context == null) {
            return;
        }
        // resId must be a color resource; it is resolved through the context's resources.
        textView.setTextColor(context.getResources().getColor(resId));
    }

    public static void setTextSafely(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        // Unlike setText, only null is rejected, so an empty string clears the view unless it is
        // already blank after trimming.
        String valueBefore = textView.getText().toString().trim();
        if (valueBefore.equals(text)) {
            return;
        }
        textView.setText(ViewUtils.emptyIfNull(text));
    }

    public static void clearText(TextView textView){

        if (textView != null) {
            textView.setText("");
        }

    }

    public static void clearEditText(EditText editText){

        if (editText != null) {
            editText.setText("");
        }

    }

    public static boolean isEditTextEmpty(EditText editText){

        // No trimming here, so a field holding only spaces counts as non-empty, yet getText then
        // trims it to "".
        if (editText == null || TextUtils.isEmpty(editText.getText().toString().toString())) {
            return true;
        }
        return false;
    }

    public static boolean isTextViewEmpty(TextView textView){

        if (textView == null || TextUtils.isEmpty(textView.getText().toString().toString())) {
            return true;
        }
        return false;
    }

    public static String getText(EditText editText){
        if (ViewUtils.isEditTextEmpty(editText)) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static String getTextValue(TextView textView){
        if (ViewUtils.isTextViewEmpty(textView)) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static String emptyIfNull(String input){
        if (TextUtils.isEmpty(input)) {
            return "";
        }else {
            return input;
        }
    }

    /**
     * 友盟埋点
     * @param stringId
     */
    public static void trackEvent(Context context, String stringId){
        if (context != null) {
            // stringId is sent as the analytics event id; a null context sends nothing.
            MobclickAgent.onEvent(context, stringId);
        }
    }

    /**
     * 根据资源文件ID和显示样式，设置指定TextView中要显示的图片
     *
     * @param textView 指定的TextView资源对象
     * @param resId 资源文件ID
     * @param isLeftOrRight 是否加载到左侧，ture是左侧
     */
    public static void setCompoundDrawable(TextView textView, int resId, boolean isLeftOrRight) {

        if (textView == null) {
            return;
        }
        // 加载资源文件，并设置到drawable里面
        Drawable drawable = textView.getContext().getResources().getDrawable(resId);
        // 设置好长款属性，这是必须设置的，不然无法显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables replaces all four drawables, so the opposite side is cleared, and
        // it draws using the bounds set just above.
        if (isLeftOrRight) {
            // 设置左边的图片
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            // 设置右边的图片
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
