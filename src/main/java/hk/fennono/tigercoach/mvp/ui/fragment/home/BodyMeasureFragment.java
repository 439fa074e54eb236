/*
 * A form for entering or editing one customer's body measurement. Height and weight drive a BMI
 * display, and each mass/percentage pair (fat, lean weight, muscle) is kept in step through
 * BodyIndexUtils using the entered weight. initData reads the fragment arguments and wires the
 * input listeners; when a measure id is present it also asks the presenter to load that record,
 * which comes back through showBodyMeasure and fills the inputs. The string fields mirror the
 * current values for buildRequestMap. submitMeasure checks height and weight, then calls add or
 * update on the presenter depending on measureId. The presenter callbacks dismiss the loader and
 * open the detail page.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static hk.fennono.tigercoach.utils.ViewUtils.emptyIfNull;
import static hk.fennono.tigercoach.utils.ViewUtils.setVisibility;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerBodyMeasureComponent;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;
import hk.fennono.tigercoach.mvp.ui.view.BMIView;
import hk.fennono.tigercoach.mvp.ui.view.BodyMeasureInputView;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.BodyIndexUtils;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.KeyboardUtils;
import hk.fennono.tigercoach.utils.ThemeColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//使用BodyMeasureInputView 去操纵输入与计算结果
public class BodyMeasureFragment extends BaseFragment<BodyMeasurePresenter>
        implements BaseView, BodyMeasureContract.BodyMeasureView {
    @BindView (value = R.id.rl_bmi)
    RelativeLayout rlBmi;
    @BindView (value = R.id.bmiv_height)
    BodyMeasureInputView bmivHeight;
    @BindView (value = R.id.bmiv_weight)
    BodyMeasureInputView bmivWeight;
    @BindView (value = R.id.bmiv_y_t_precent)
    BodyMeasureInputView bmivYTPrecent;
    @BindView (value = R.id.bmiv_fat_precent)
    BodyMeasureInputView bmivFatPrecent;
    @BindView (value = R.id.bmiv_fat_num)
    BodyMeasureInputView bmivFatNum;
    @BindView (value = R.id.bmiv_sub_fat_precent)
    BodyMeasureInputView bmivSubFatPrecent;
    @BindView (value = R.id.bmiv_muscle_precent)
    BodyMeasureInputView bmivMusclePrecent;
    @BindView (value = R.id.bmiv_sub_fat_num)
    BodyMeasureInputView bmivSubFatNum;
    @BindView (value = R.id.bmiv_muscle_num)
    BodyMeasureInputView bmivMuscleNum;
    @BindView (value = R.id.bmiv_basement)
    BodyMeasureInputView bmivBasement;
    @BindView (value = R.id.view_bmi)
    BMIView viewBmi;
    @BindView (value = R.id.tv_bmi)
    TextView tvBmi;
    @BindView (value = R.id.tv_user_name)
    TextView tvUserName;
    @BindView (value = R.id.civ_user_avare)
    CircleImageView civUserAvare;
    @BindView (value = R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView (value = R.id.tv_time)
    TextView tvTime;
    /**
     * Filled from the arguments in initUserInfo. An empty or missing measureId means a new record
     * is being created rather than an existing one edited.
     */
    private String customerId, measureId, userName, userAvatarUrl;
    /**
     * Strings mirroring what will be submitted. The input listeners or showBodyMeasure fill them,
     * clearMeasureInputs blanks the six derived ones, and buildRequestMap reads them, sending 0
     * for any that are empty.
     */
    private String height, weight, fat, fatPercent, leanWeight, leanWeightPercent, muscle, musclePercent;
    /**
     * Parallel to timeDays: the label at index i names the cycle whose day count sits at index i
     * of timeDays.
     */
    private List<String> timeLabels;
    private List<Integer> timeDays;
    /**
     * Stays 0 until a picker option is chosen, so with no choice Notice_time in the request equals
     * the submit time.
     */
    private int noticeCycle;//提醒时间周期，天为单位
    /**
     * Built lazily on the first showTimePicker call and reused afterwards.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView timePicker;
    private float viewHeight;
    /**
     * The most recent BMI string computed from the height and weight inputs.
     */
    private String bmiValue;

    /**
     * The bundle keys "id", "name", "avare" and "measureid" must match the keys read back in
     * initUserInfo and initToolbar.
     */
    public static BaseFragment newInstance(String customerId, String userName, String userAvare, String measureId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", customerId);
        bundle.putString("name", userName);
        bundle.putString("avare", userAvare);
        bundle.putString("measureid", measureId);
        BodyMeasureFragment finish = new BodyMeasureFragment();
        finish.setArguments(bundle);
        return finish;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the presenter. Later calls still check presenter for null before
        // using it.
        DaggerBodyMeasureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initUserInfo();
        setupInputListeners();
        initExtras();
        // Screen width minus a 30dp margin, converted to pixels before subtracting so both terms
        // use the same unit.
        viewHeight = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 30.0F);
    }

    private void initUserInfo() {
        // getString returns null for a key that was never put, so a fragment created without a
        // measure id behaves as a new entry.
        customerId = getArguments().getString("id");
        measureId = getArguments().getString("measureid");
        userName = getArguments().getString("name");
        userAvatarUrl = getArguments().getString("avare");
        timeLabels = new ArrayList<>();
        timeDays = new ArrayList<>();
        // Labels and day counts are added in the same order, so picker index 2 gives the one-month
        // label and 30 days.
        timeLabels.add(getString(R.string.str_one_week));
        timeLabels.add(getString(R.string.str_two_week));
        timeLabels.add(getString(R.string.str_one_month));
        timeLabels.add(getString(R.string.str_two_month));
        timeDays.add(7);
        timeDays.add(14);
        timeDays.add(30);
        timeDays.add(60);

        tvUserName.setText(emptyIfNull(userName));
        // With no avatar URL, a coloured circle replaces the image. The colour comes from
        // ThemeColors with a fixed argument of 1.
        if (TextUtils.isEmpty(userAvatarUrl)) {
            setVisibility(tvHead, VISIBLE);
            setVisibility((View) civUserAvare, GONE);
            tvHead.setBgColor(ThemeColors.getSexColor(context, 1));
            // The first character is taken only when the name is non-empty. For example, "Alex"
            // gives "A".
            if (!TextUtils.isEmpty(emptyIfNull(userName))) {
                tvHead.setText(emptyIfNull(userName.substring(0, 1)));
            }
        } else {
            setVisibility(tvHead, GONE);
            setVisibility((View) civUserAvare, VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(context, userAvatarUrl, civUserAvare, R.mipmap.order_aver);
        }
        // An existing record is loaded only for a non-empty measureId and an injected presenter.
        // The coach id comes from stored preferences.
        if (!TextUtils.isEmpty(measureId) && presenter != null) {
            presenter.loadBodyMeasure(getPreference("coach_id"), measureId);
        }
    }

    private void setupInputListeners() {
        // Percentage inputs are capped at 100. The caps for the mass inputs depend on weight and
        // are set in the weight listener and in showBodyMeasure.
        bmivYTPrecent.setmMaxValue(100.0F);
        bmivFatPrecent.setmMaxValue(100.0F);
        bmivSubFatPrecent.setmMaxValue(100.0F);
        bmivMusclePrecent.setmMaxValue(100.0F);
        // The BMI views appear only while both height and weight hold text, and the BMI is
        // recalculated from the views' current contents.
        bmivHeight.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                height = input;
                if (bmivWeight.getInputIsEmpty() || TextUtils.isEmpty(input)) {
                    setVisibility(viewBmi, GONE);
                    setVisibility(rlBmi, GONE);
                } else {
                    setVisibility(viewBmi, VISIBLE);
                    setVisibility(rlBmi, VISIBLE);
                    bmiValue = BodyIndexUtils.calculateBmi(bmivHeight.getContent(), bmivWeight.getContent());
                    // An empty BMI result returns here, leaving the BMI views visible with
                    // whatever value they already showed.
                    if (TextUtils.isEmpty(bmiValue)) return;
                    viewBmi.setmValue(Float.valueOf(bmiValue));
                    tvBmi.setText(bmiValue);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });
        // Every derived value is relative to weight, so clearing weight also clears all six
        // mass/percentage fields.
        bmivWeight.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                weight = input;
                if (TextUtils.isEmpty(input)) {
                    setVisibility(viewBmi, GONE);
                    setVisibility(rlBmi, GONE);
                    clearMeasureInputs();
                } else if (bmivHeight.getInputIsEmpty()) {
                    setVisibility(viewBmi, GONE);
                    setVisibility(rlBmi, GONE);
                } else {
                    // Body weight becomes the upper limit for each mass input. For example, with
                    // weight 70, fat, lean weight and muscle mass can each be at most 70.
                    bmivFatNum.setmMaxValue(Float.valueOf(weight));
                    bmivSubFatNum.setmMaxValue(Float.valueOf(weight));
                    bmivMuscleNum.setmMaxValue(Float.valueOf(weight));
                    setVisibility(viewBmi, VISIBLE);
                    setVisibility(rlBmi, VISIBLE);
                    bmiValue = BodyIndexUtils.calculateBmi(bmivHeight.getContent(), bmivWeight.getContent());
                    if (TextUtils.isEmpty(bmiValue)) return;
                    viewBmi.setmValue(Float.valueOf(bmiValue));
                    tvBmi.setText(bmiValue);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });

        // The percentage is derived from weight and the typed mass, then the mass is re-derived
        // from that percentage. The stored fat is therefore the value implied by the percentage,
        // not the raw text.
        bmivFatNum.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                // Clearing this field returns early, so its stored value and its paired percentage
                // keep their previous values.
                if (TextUtils.isEmpty(input)) return;
                // When the stored weight is not a valid number, this blanks the field and moves
                // focus to weight. The check below then keeps the calculation from running while
                // the weight view is empty.
                requireWeightInput(bmivFatNum);
                if (!bmivWeight.getInputIsEmpty()) {//计算fatpercent
                    fatPercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), bmivFatNum.getContent());
                    fat = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), fatPercent);
                    bmivFatPrecent.setContent(fatPercent);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });
        bmivFatPrecent.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) return;
                requireWeightInput(bmivFatPrecent);

                if (!bmivWeight.getInputIsEmpty()) {
                    // This runs in the opposite direction to the fat-mass listener: the mass comes
                    // from the typed percentage, and the stored percentage is recalculated from
                    // that mass.
                    fat = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), input);
                    fatPercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), fat);
                    bmivFatNum.setContent(fat);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {
                // Focusing the fat percentage without a valid weight prompts for weight at once,
                // before anything is typed.
                if (hasFoucs) requireWeightInput(bmivFatPrecent);
            }
        });
        bmivSubFatNum.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) return;
                requireWeightInput(bmivSubFatNum);
                if (!bmivWeight.getInputIsEmpty()) {
                    // Lean weight is handled the same way as fat: the percentage of body weight
                    // first, then the mass implied by it.
                    leanWeightPercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), bmivSubFatNum.getContent());
                    leanWeight = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), leanWeightPercent);
                    bmivSubFatPrecent.setContent(leanWeightPercent);
                }

            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });
        bmivSubFatPrecent.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) return;
                requireWeightInput(bmivSubFatPrecent);
                if (!bmivWeight.getInputIsEmpty()) {
                    leanWeight = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), bmivSubFatPrecent.getContent());
                    leanWeightPercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), leanWeight);
                    bmivSubFatNum.setContent(leanWeight);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {
                // Unlike the fat-percentage listener, this checks on any focus change, both
                // gaining and losing focus.
                requireWeightInput(bmivSubFatPrecent);
            }
        });
        bmivMuscleNum.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) return;
                requireWeightInput(bmivMuscleNum);
                if (!bmivWeight.getInputIsEmpty()) {
                    // Muscle follows the same two-step derivation as fat and lean weight.
                    musclePercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), bmivMuscleNum.getContent());
                    muscle = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), musclePercent);
                    bmivMusclePrecent.setContent(musclePercent);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });
        bmivMusclePrecent.setmListener(new BodyMeasureInputView.onInputChangeListener() {
            @Override
            public void onTextChange(String input) {
                if (TextUtils.isEmpty(input)) return;
                requireWeightInput(bmivMusclePrecent);

                if (!bmivWeight.getInputIsEmpty()) {
                    // The typed percentage gives the muscle mass, and that mass is shown in the
                    // muscle-mass input.
                    muscle = BodyIndexUtils.calculatePercentValue(bmivWeight.getContent(), bmivMusclePrecent.getContent());
                    musclePercent = BodyIndexUtils.calculatePercent(bmivWeight.getContent(), muscle);
                    bmivMuscleNum.setContent(muscle);
                }
            }

            @Override
            public void onFocusChange(boolean hasFoucs) {

            }
        });
    }

    /**
     * Checks the stored weight string rather than the weight view. When it is not a valid number,
     * it shows a toast asking for weight first, focuses the weight input and blanks the field that
     * triggered the check.
     */
    private void requireWeightInput(BodyMeasureInputView inputView) {
        if (BodyIndexUtils.isAnyInvalidNumber(weight)) {
            ToastHelper.getInstance().showToastContent(2, 8, "请先输入体重");
            bmivWeight.requestInputFocus();
            inputView.setContent("");
            return;
        }

    }

    /**
     * Height, waist-hip ratio and basal metabolism are left untouched; only values that depend on
     * weight are reset. The empty strings make buildRequestMap send 0 for them.
     */
    private void clearMeasureInputs() {
        fat = "";
        fatPercent = "";
        leanWeight = "";
        leanWeightPercent = "";
        muscle = "";
        musclePercent = "";
        bmivMuscleNum.setContent("");
        bmivMusclePrecent.setContent("");
        bmivFatNum.setContent("");
        bmivFatPrecent.setContent("");
        bmivSubFatNum.setContent("");
        bmivSubFatPrecent.setContent("");
    }

    private void initExtras() {

    }

    /**
     * Reached after an update. The detail page opens for a result with request code 2, using the
     * same customerId and measureId. The detail this page was opened from gets RESULT_OK, and
     * closes when this page does.
     */
    @Override
    public void hideLoading() {
        loader.dismiss();
        setFragmentResult(Activity.RESULT_OK, null);
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_update_measure));
        BodyMeasureDetailFragment fragment = newFragment(BodyMeasureDetailFragment.class);
        Bundle b = new Bundle();
        b.putString("customerId", customerId);
        b.putString("measureId", measureId);
        fragment.putNewBundle(b);
        startFragmentForResult(fragment, 2);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBodyMeasure(BodyMeasureEntity entity) {
        // A null entity leaves the form exactly as it is.
        if (entity == null) return;
        // The creation time is treated as seconds when it is formatted for the toolbar subtitle.
        toolbar.setSubTitle(DateUtils.formatHourMinuteOf(entity.getCreateon(), DateUtils.TimeUnit.SECONDS));
        // The stored strings take the entity's full values before the views are filled.
        height = emptyIfNull(String.valueOf(entity.getHeight()));

        weight = emptyIfNull(String.valueOf(entity.getWeight()));

        fat = emptyIfNull(String.valueOf(entity.getFat()));

        fatPercent = emptyIfNull(String.valueOf(entity.getFat_percent()));

        leanWeight = emptyIfNull(String.valueOf(entity.getLeanweight()));

        leanWeightPercent = emptyIfNull(String.valueOf(entity.getLeanweight_percent()));

        muscle = emptyIfNull(String.valueOf(entity.getMuscle()));

        musclePercent = emptyIfNull(String.valueOf(entity.getMuscle_percent()));

        // Caps are set before the contents, so the loaded values are checked against limits
        // matching the loaded weight.
        bmivFatPrecent.setmMaxValue(100.0F);
        bmivSubFatPrecent.setmMaxValue(100.0F);
        bmivMusclePrecent.setmMaxValue(100.0F);
        bmivFatNum.setmMaxValue(Float.valueOf(weight));
        bmivSubFatNum.setmMaxValue(Float.valueOf(weight));
        bmivMuscleNum.setmMaxValue(Float.valueOf(weight));


        bmivHeight.setContent(emptyIfNull(String.valueOf(entity.getHeight())));

        // The weight view shows the weight truncated to an integer, for example 70.6 shows as
        // "70". The stored weight string above keeps the full value.
        bmivWeight.setContent(emptyIfNull(String.valueOf((int) entity.getWeight())));

        bmivFatPrecent.setContent(emptyIfNull(String.valueOf(entity.getFat_percent())));


        bmivFatNum.setContent(emptyIfNull(String.valueOf(entity.getFat())));

        bmivSubFatPrecent.setContent(emptyIfNull(String.valueOf(entity.getLeanweight_percent())));


        bmivMusclePrecent.setContent(emptyIfNull(String.valueOf(entity.getMuscle_percent())));


        bmivSubFatNum.setContent(emptyIfNull(String.valueOf(entity.getLeanweight())));


        bmivYTPrecent.setContent(emptyIfNull(String.valueOf(entity.getWhr())));


        bmivBasement.setContent(emptyIfNull(String.valueOf(entity.getBasemet())));


        bmivMuscleNum.setContent(emptyIfNull(String.valueOf(entity.getMuscle())));


        // BMI here comes from the entity's values, not from the views. Only viewBmi is made
        // visible and updated; tvBmi and rlBmi are not touched.
        String bmi = BodyIndexUtils.calculateBmi(String.valueOf(entity.getHeight()), String.valueOf(entity.getWeight()));
        if (TextUtils.isEmpty(bmi)) return;
        setVisibility(viewBmi, VISIBLE);
        viewBmi.setmValue(Float.valueOf(bmi));
    }

    /**
     * Returns null when weight or height is not a valid number. Otherwise it builds a map keyed by
     * the server field names.
     */
    private Map<String, Object> buildRequestMap() {
        if (BodyIndexUtils.isAnyInvalidNumber(weight, height)) return null;
        Map<String, Object> params = new HashMap<>();
        params.put("Weight", Float.valueOf(emptyIfNull(weight)));
        params.put("Height", Float.valueOf(emptyIfNull(height)));
        // Optional fields left empty are sent as 0f instead of being left out.
        params.put("Fat", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull(fat)));
        params.put("Leanweight", TextUtils.isEmpty(leanWeight) ? 0f : Float.valueOf(emptyIfNull(leanWeight)));
        params.put("Fat_percent", TextUtils.isEmpty(fatPercent) ? 0f : Float.valueOf(emptyIfNull(fatPercent)));
        params.put("Leanweight_percent", TextUtils.isEmpty(leanWeightPercent) ? 0f : Float.valueOf(emptyIfNull(leanWeightPercent)));
        params.put("Muscle", TextUtils.isEmpty(muscle) ? 0f : Float.valueOf(emptyIfNull(muscle)));
        params.put("Basemet", TextUtils.isEmpty(bmivBasement.getContent()) ? 0f : Float.valueOf(emptyIfNull(bmivBasement.getContent())));
        params.put("Muscle_percent", TextUtils.isEmpty(musclePercent) ? 0f : Float.valueOf(emptyIfNull(musclePercent)));
        params.put("Whr", TextUtils.isEmpty(bmivYTPrecent.getContent()) ? 0f : Float.valueOf(emptyIfNull(bmivYTPrecent.getContent())));
        //以下字段始终为0
        params.put("Chest", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull("0")));
        params.put("Arm", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull("0")));
        params.put("Waist", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull("0")));
        params.put("Hips", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull("0")));
        params.put("Leg", TextUtils.isEmpty(fat) ? 0f : Float.valueOf(emptyIfNull("0")));
        params.put("Notice_cycle", noticeCycle);
        // Seconds since the epoch plus the cycle length in seconds. For example, a 7-day cycle
        // adds 7*24*60*60 = 604800; a cycle of 0 gives the current time.
        params.put("Notice_time", System.currentTimeMillis() / 1000 + noticeCycle * 24 * 60 * 60);
        return params;
    }

    @Override
    public void submitMeasure() {
        // Height is checked before weight, so only the first missing one gets focus and a toast.
        // Only emptiness is checked here; buildRequestMap tests whether the values are numbers.
        if (TextUtils.isEmpty(bmivHeight.getContent().toString().trim())) {
            bmivHeight.requestInputFocus();
            ToastHelper.getInstance().showToastContent(2, 8, "请输入身高");
            return;
        }
        if (TextUtils.isEmpty(bmivWeight.getContent().toString().trim())) {
            bmivWeight.requestInputFocus();
            ToastHelper.getInstance().showToastContent(2, 8, "请输入体重");
            return;
        }
        // The loader shown here is dismissed in hideLoading, showMessage or onError.
        loader.show();
        // With no measureId, a new record is added under customerId; otherwise the existing record
        // is updated by measureId.
        if (TextUtils.isEmpty(measureId)) {
            if (presenter != null) {
                presenter.addBodyMeasure(getPreference("coach_id"), customerId, buildRequestMap());
            }
        } else {
            if (presenter != null) {
                presenter.updateBodyMeasure(getPreference("coach_id"), measureId, buildRequestMap());
            }
        }
    }

    @Override
    public void onError(@NonNull String msg) {
        // the error handler has already shown what went wrong
        loader.dismiss();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        // measureId is read with the same "measureid" key as in initUserInfo.
        measureId = getArguments().getString("measureid");
        toolbar.setTitle(R.string.user_body_measure_title);
    }

    @Override
    public void showMessage(String measureId) {
        // The measureId parameter, not the field, is the id handed back after adding. A
        // "measure_refresh" preference of "true" is stored before moving on.
        MobclickAgent.onEvent(context, "bodytest_save_success");
        putPreference("measure_refresh", "true");
        loader.dismiss();
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_add_measure));
        // The detail page opens with the id from this callback, so it shows the newly created
        // record.
        startFragment(BodyMeasureDetailFragment.newInstance(customerId, measureId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body_measure;
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showContact(ContactEntity contactEntity) {

    }

    @Override
    public void showBodyMeasures(List<BodyMeasureEntity> measureEntityList) {

    }

    @Nullable
    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    @OnClick (value = R.id.fl_time)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_time) {
            // The keyboard is hidden before the picker opens so it does not cover the picker.
            KeyboardUtils.hideKeyboard(activity, tvUserName);
            showTimePicker();
        }
    }

    private void showTimePicker() {
        // The picker and its selection listener are created only once; later calls reuse them.
        if (timePicker == null) {
            timePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The selected index reads both parallel lists, keeping the stored cycle and
                    // the shown label consistent.
                    noticeCycle = timeDays.get(options1);
                    tvTime.setText(timeLabels.get(options1));
                }
            })
                    .setLabels("", "", "")
                    .build();
        }
        // The label list is supplied again each time before the picker is shown.
        timePicker.setNPicker(timeLabels, null, null);
        timePicker.show();
    }
}
