/*
 * Loads a Typeface from an assets path, or uses Typeface.DEFAULT when the path is null, and
 * applies it with an optional fake-bold flag to TextView and EditText widgets. The constructor
 * must store the Context before it loads, because loadTypeface reads assets through that Context.
 * setTypefacePath swaps the held typeface, which changes only widgets styled after the swap.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 负责管理字体的辅助类，如果需要修改字体，
 * 先调用{@link #loadTypeface(String)}创建一个字体，然后
 * 调用{@link #applyTypeface(TextView, boolean)}设置该字体
 * 如果需要恢复默认的字体，即系统默认使用的字体，调用{@linkplain
 * #applyDefaultTypeface(TextView, boolean)}
 */
public class FontHelper {

    private Context context;
    /**
     * Typeface shared by both applyTypeface overloads; the constructor sets it and setTypefacePath
     * replaces it.
     */
    private Typeface typeface;

    public FontHelper(Context context, String assetsPath) {
        this.context = context;
        typeface = loadTypeface(assetsPath);
    }

    /**
     * @param path 字体所在的Assets路径，为null时使用Typeface.DEFAULT
     * @return
     */
    public Typeface loadTypeface(String path) {
        if (path == null) {
            return Typeface.DEFAULT;
        }
        return Typeface.createFromAsset(context.getAssets(),
                path);
    }

    /**
     * 为当前TextView设置字体
     * @param textView
     * @param isBold
     */
    public void applyTypeface(TextView textView, boolean isBold) {
        textView.setTypeface(typeface);
        setFakeBold(textView, isBold);
    }

    /**
     * EditText is a TextView, so this overload does the same work as the TextView one.
     */
    public void applyTypeface(EditText editText, boolean isBold) {
        editText.setTypeface(typeface);
        setFakeBold(editText, isBold);
    }

    /**
     * 设置是否加粗
     * @param textView 需要加粗的TextView
     * @param isBold 如果要加粗，传入参数true, 否则，传入false
     */
    public void setFakeBold(TextView textView, boolean isBold) {
        // Fake bold thickens strokes through the widget's Paint instead of picking a bold face, so
        // it also works on asset fonts that ship no bold variant.
        textView.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 使用默认的字体，即Typeface.DEFAULT
     * @param textView
     * @param isBold
     */
    public void applyDefaultTypeface(TextView textView, boolean isBold) {
        // Uses Typeface.DEFAULT and leaves the held typeface unchanged, so later applyTypeface
        // calls still use the loaded font.
        textView.setTypeface(Typeface.DEFAULT);
        setFakeBold(textView, isBold);
    }


    public void setTypefacePath(String typefacePath) {
        typeface = loadTypeface(typefacePath);
    }
}
