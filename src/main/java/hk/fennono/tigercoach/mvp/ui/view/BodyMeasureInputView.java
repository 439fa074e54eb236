/*
 * A numeric input row built from an inflated layout holding an EditText, a unit label and an
 * optional underline. The constructor reads the hint, unit, visibility flags and length limits
 * from attributes, then init inflates the layout and applies them, so init must come after those
 * reads. A text watcher toggles the unit label, caps the entered number at an optional maximum and
 * forwards trimmed text to an onInputChangeListener. A focus listener keeps the cursor at the end
 * and forwards focus changes. setContent and getContent write and read the text from outside.
 */
package hk.fennono.tigercoach.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.KeyboardUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

public class BodyMeasureInputView extends RelativeLayout {
    private Context mContext;
    private EditText mInputView;
    private View mLineView;
    private MyNumBoldTextView mUnitView;
    private boolean showLine = false; //是否显示下划线
    private boolean showUnit = false; //是否显示单位
    private String hint; //小提示
    private String tip;
    private String unit; //单位

    //限制最大字符数
    private int maxLength = 0;
    private int maxEms = 0;
    /**
     * -1 means no upper limit; any other value is compared with the parsed input.
     */
    private float mMaxValue = -1f;

    public void setmMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    public void setmListener(onInputChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Puts the cursor after any existing text before showing the soft keyboard for the input.
     */
    public void requestInputFocus() {
        mInputView.requestFocus();
        if (!TextUtils.isEmpty(mInputView.getText().toString())) {
            mInputView.setSelection(mInputView.getText().length());
        }
        KeyboardUtils.showKeyboard(mContext.getApplicationContext(), mInputView);
    }

    public BodyMeasureInputView(Context context) {
        this(context, null, 0);
    }

    public BodyMeasureInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyMeasureInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Values are read by their position in the styleable array: 0 max ems, 1 max length, 2
        // hint, 3 tip, 4 unit, 5 show unit, 6 show line.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.BodyMeasureInputView);
        if (mTypedArray != null) {
            if (mTypedArray.hasValue(mTypedArray.getIndex(2))) {
                hint = mTypedArray.getString(2);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(3))) {
                tip = mTypedArray.getString(3);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(4))) {
                unit = mTypedArray.getString(4);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(6))) {
                showLine = mTypedArray.getBoolean(6, false);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(5))) {
                showUnit = mTypedArray.getBoolean(5, false);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(1))) {
                maxLength = mTypedArray.getInt(1, 0);
            }
            if (mTypedArray.hasValue(mTypedArray.getIndex(0))) {
                maxEms = mTypedArray.getInt(0, 0);
            }
            mTypedArray.recycle();
        }

        init();

    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.input_body_measure, this, true);
        Typeface typeFaceNumber = Typeface.createFromAsset(mContext.getAssets(), "fonts/SF-Pro-Rounded-Regular.otf");
        mInputView = findViewById(R.id.weight_num);
        mUnitView = findViewById(R.id.tv_unit_view);
        mInputView.setTypeface(typeFaceNumber);
        // 0 leaves the EditText's own setting unchanged.
        if (maxEms != 0) {
            mInputView.setMaxEms(maxEms);
        }
        if (maxLength != 0) {
            // Replaces any filters the inflated EditText already has with a single length filter.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            mInputView.setFilters(filters);
        }

        mLineView = findViewById(R.id.v_line);

        // Tapping anywhere in that container focuses the input and opens the keyboard.
        findViewById(R.id.fl_input).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                requestInputFocus();
            }
        });

        if (showLine) {
            ViewUtils.setVisibility(mLineView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mLineView, View.GONE);
        }

        mUnitView.setText(unit);
        mInputView.setHint(hint);
        // When showUnit is false the unit is hidden here, and the watcher shows it only while
        // there is text; when true it stays visible.
        if (showUnit) {
            ViewUtils.setVisibility(mUnitView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mUnitView, View.GONE);
        }

        mInputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Moves the cursor to the end when focus arrives, so typing continues after the
                // existing text.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mInputView.getText().toString())) {
                        mInputView.setSelection(mInputView.getText().length());
                    }
                }
                // The listener hears every focus change, gained or lost.
                if (mListener != null) {
                    mListener.onFocusChange(hasFocus);
                }

            }
        });

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, and the listener then gets null.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    if (!showUnit) {
                        ViewUtils.setVisibility(mUnitView, View.GONE);
                    }
                    // hasFocus is true when the input inside this layout has focus, so text set
                    // from code while unfocused, for example through setContent, is not reported.
                    if (mListener != null && hasFocus()) {
                        mListener.onTextChange(null);
                    }
                } else {

                    if (!showUnit) {
                        ViewUtils.setVisibility(mUnitView, View.VISIBLE );
                    }
                    if (mMaxValue != -1f) {
                        try {
                            // Parsing can fail on partial text; the catch then skips the
                            // comparison, and the text is reported as it is.
                            if (Float.valueOf(s.toString()) > mMaxValue) {
                                // setText runs this watcher again with the maximum, which passes
                                // the check and reaches the listener; the return keeps the
                                // over-limit text from being reported. Example: with a maximum of
                                // 300, typing 3001 replaces the text with "300.0".
                                mInputView.setText(String.valueOf(mMaxValue));
                                DensityUtils.showToast(mContext.getApplicationContext(), "超过了可输入的最大值：" + mMaxValue);
                                return;
                            }
                        } catch (NumberFormatException e) {
                            // Text such as "." is not a number yet, so there is nothing to compare.
                        }
                    }

                    // Reports trimmed text, so " 65" arrives as "65".
                    if (mListener != null && hasFocus()) {
                        mListener.onTextChange(s.toString().trim());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public String getContent() {
        return ViewUtils.getText(mInputView);
    }


    /**
     * Null or empty content clears the field.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mInputView.setText(content);
        } else {
            mInputView.setText("");
        }
    }


    public boolean getInputIsEmpty() {
        return ViewUtils.isEditTextEmpty(mInputView);
    }


    private onInputChangeListener mListener;

    /**
     * onTextChange gets null when the field is emptied and the trimmed text otherwise.
     */
    public interface onInputChangeListener {
        void onFocusChange(boolean hasFocus);

        void onTextChange(String trim);
    }
}
