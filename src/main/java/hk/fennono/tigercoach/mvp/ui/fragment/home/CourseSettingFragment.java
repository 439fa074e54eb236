/*
 * Shows three radio groups of settings that are sent under the keys WeekPlanHabit, MinPlanTime and
 * AppointmentLongestTime. initData first restores the checked buttons from local storage and only
 * then attaches listeners, so restoring triggers no save. Each change vibrates briefly, writes the
 * chosen code to local storage and sends the current choice of all three groups through
 * presenter.saveUserSetting. settingChanged, set by the listeners, decides in showLoading whether
 * the "course_setting_refresh" flag is written.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserComponent;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseSettingFragment extends BaseFragment<UserPresenter> implements UserSettingContract.UserSettingView {

    @BindView(R.id.rb_weekday)
    RadioButton rbWeekday;
    @BindView(R.id.rb_monday)
    RadioButton rbMonday;
    @BindView(R.id.rb_course_null)
    RadioButton rbCourseNull;
    @BindView(R.id.rb_course_null_min)
    RadioButton rbCourseNullMin;
    @BindView(R.id.rb_course_null_hour)
    RadioButton rbCourseNullHour;
    @BindView(R.id.rb_course_future_7)
    RadioButton rbCourseFuture7;
    @BindView(R.id.rb_course_future_15)
    RadioButton rbCourseFuture15;
    @BindView(R.id.rb_course_future_30)
    RadioButton rbCourseFuture30;
    @BindView(R.id.rg_week_set)
    RadioGroup rgWeekSet;
    @BindView(R.id.rg_course_set)
    RadioGroup rgCourseSet;
    @BindView(R.id.rg_feature_set)
    RadioGroup rgFeatureSet;

    /**
     * True only when the latest change came from the week group, because the other two groups
     * reset it to false; showLoading reads it.
     */
    private boolean settingChanged = false;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_setting;
    }

    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseSettingFragment fragment = new CourseSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.str_setting_choose_title);
        toolbar.setRightRes(R.string.user_null);
    }

    /**
     * Fetched in initData, then cancelled and cleared in onDestroy; vibrate does nothing while it
     * is null.
     */
    private Vibrator vibrator;

    private void vibrate() {
        // The pattern waits 10 ms and then vibrates for 100 ms; a repeat index of -1 plays it
        // once.
        long[] pattern = {10, 100};
        if (vibrator != null) {
            vibrator.vibrate(pattern, -1);
        }
    }

    @Override
    public void initData() {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Restoring runs before any listener is set, so its setChecked calls save nothing and
        // leave settingChanged false.
        restoreSettings();

        rgWeekSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vibrate();
                // Stores "true" under "habit" for Monday and "false" for weekday; restoreSettings
                // reads the key back through StorageUtils.isLocal.
                if (checkedId == R.id.rb_monday) {
                    // monday
                    StorageUtils.putString2(context, "habit", "true");
                } else if (checkedId == R.id.rb_weekday) {
                    // weekday
                    StorageUtils.putString2(context, "habit", "false");
                }
                // save
                settingChanged = true;
                // saveSettings sends all three groups, not only the one that changed.
                saveSettings();
            }
        });

        rgCourseSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vibrate();
                // Stored codes are 0, 1 and 2 for the three course buttons, the same codes
                // saveSettings sends as MinPlanTime.
                if (checkedId == R.id.rb_course_null) {
                    StorageUtils.putInt2(context, "course_habit", 0);
                } else if (checkedId == R.id.rb_course_null_min) {
                    StorageUtils.putInt2(context, "course_habit", 1);
                } else if (checkedId == R.id.rb_course_null_hour) {
                    StorageUtils.putInt2(context, "course_habit", 2);
                }
                // save
                settingChanged = false;
                saveSettings();
            }
        });

        rgFeatureSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vibrate();
                // Stored codes are 1, 2 and 3 for the 7, 15 and 30 buttons, matching
                // AppointmentLongestTime in saveSettings.
                if (checkedId == R.id.rb_course_future_7) {
                    StorageUtils.putInt2(context, "order_habit", 1);
                } else if (checkedId == R.id.rb_course_future_15) {
                    StorageUtils.putInt2(context, "order_habit", 2);
                } else if (checkedId == R.id.rb_course_future_30) {
                    StorageUtils.putInt2(context, "order_habit", 3);
                }
                // save
                settingChanged = false;
                saveSettings();
            }
        });

    }

    /**
     * Sets each group's buttons from storage; a stored code outside the known ones leaves that
     * group as the layout inflated it.
     */
    private void restoreSettings() {
        // 周设置习惯
        if (StorageUtils.isLocal(context, "habit")) {
            rbMonday.setChecked(true);
            rbWeekday.setChecked(false);
        } else {
            rbMonday.setChecked(false);
            rbWeekday.setChecked(true);
        }

        // 课程时间设置
        if (StorageUtils.getInt(context, "course_habit") == -1) {
            // 若未设置，则默认选中第二项
            rbCourseNull.setChecked(false);
            rbCourseNullMin.setChecked(true);
            rbCourseNullHour.setChecked(false);
        } else {
            if (StorageUtils.getInt(context, "course_habit") == 0) {
                rbCourseNull.setChecked(true);
                rbCourseNullMin.setChecked(false);
                rbCourseNullHour.setChecked(false);
            } else if (StorageUtils.getInt(context, "course_habit") == 1) {
                rbCourseNull.setChecked(false);
                rbCourseNullMin.setChecked(true);
                rbCourseNullHour.setChecked(false);
            } else if (StorageUtils.getInt(context, "course_habit") == 2) {
                rbCourseNull.setChecked(false);
                rbCourseNullMin.setChecked(false);
                rbCourseNullHour.setChecked(true);
            }
        }

        // 可预约时长设置
        if (StorageUtils.getInt(context, "order_habit") == -1) {
            // 若未设置，则默认为 30 天
            rbCourseFuture7.setChecked(false);
            rbCourseFuture15.setChecked(false);
            rbCourseFuture30.setChecked(true);
        } else {
            if (StorageUtils.getInt(context, "order_habit") == 1) {
                rbCourseFuture7.setChecked(true);
                rbCourseFuture15.setChecked(false);
                rbCourseFuture30.setChecked(false);
            } else if (StorageUtils.getInt(context, "order_habit") == 2) {
                rbCourseFuture7.setChecked(false);
                rbCourseFuture15.setChecked(true);
                rbCourseFuture30.setChecked(false);
            } else if (StorageUtils.getInt(context, "order_habit") == 3) {
                rbCourseFuture7.setChecked(false);
                rbCourseFuture15.setChecked(false);
                rbCourseFuture30.setChecked(true);
            }
        }
    }

    /**
     * Builds the request from the buttons' current checked state rather than from storage. Each
     * nested ternary falls through to its last value: with rbCourseNullHour checked, MinPlanTime
     * is 2, and with rbCourseFuture15 checked, AppointmentLongestTime is 2.
     */
    private void saveSettings() {
        Map<String, Object> map = new HashMap<>();
        map.put("CoachId", getCache("coach_id"));
        // "local" when Monday is checked, otherwise "foreign".
        map.put("WeekPlanHabit", rbMonday.isChecked() ? "local" : "foreign");
        map.put("MinPlanTime", (rbCourseNull.isChecked() ? 0 : rbCourseNullMin.isChecked() ? 1 : 2));
        map.put("AppointmentLongestTime", (rbCourseFuture7.isChecked() ? 1 : rbCourseFuture15.isChecked() ? 2 : 3)
        );
        presenter.saveUserSetting(map);
    }

    @Override
    public void showUserBind(UserBindEntity userBindEntity) {

    }

    @Override
    public void showAdvers(List<AdverEntity> list) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Puts "true" under "course_setting_refresh" only when settingChanged is true, that is, when
     * the last change came from the week group.
     */
    @Override
    public void showLoading() {
        if (settingChanged) {
            putCache("course_setting_refresh", "true");
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showToast(@NonNull String message) {

    }

    /**
     * Stops any vibration still running and drops the service reference, so a later vibrate call
     * does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void showUserSetting(UserSetEntity userSetEntity) {

    }

}
