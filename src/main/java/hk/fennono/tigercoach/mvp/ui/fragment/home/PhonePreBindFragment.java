/*
 * Shows a phone-binding screen that lets the user enter a number, request an SMS code and then
 * either bind the number or remove an existing binding. setupListeners wires two text watchers
 * that enable the code and bind buttons, disables the bind button, and asks the presenter for the
 * current binding. The presenter answers through the UserSettingContract view callbacks:
 * showUserBind, showLoading and dismissDialog each set the shared bound flag and switch the
 * layout. onViewClicked reads bound to decide whether a bind tap unbinds through the presenter or
 * checks the SMS code with SMSSDK.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserComponent;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机
 */
public class PhonePreBindFragment extends BaseFragment<UserPresenter> implements UserSettingContract.UserSettingView {

    @BindView(R.id.et_user_contact_tel)
    EditText etUserContactTel;
    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmscode;
    @BindView(R.id.et_user_contact_code)
    EditText etUserContactCode;
    @BindView(R.id.ll_bind_layout)
    LinearLayout llBindLayout;
    @BindView(R.id.tv_binded_tel)
    TextView tvBindedTel;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_bind_tip)
    TextView tvBindTip;

    /**
     * True while a number is shown as bound; set only by showUserBind, showLoading and
     * dismissDialog, and read by the bind tap to choose between unbinding and checking the SMS
     * code.
     */
    private boolean bound;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Attaches an empty argument Bundle, so getArguments returns a Bundle rather than null.
     */
    public static BaseFragment newInstance() {
        PhonePreBindFragment fragment = new PhonePreBindFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the UserComponent with this fragment as the view and injects it, which is what fills
     * the presenter field used in setupListeners and onViewClicked.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder().appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void setupListeners() {
        etUserContactTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a number that PhoneNumberUtils accepts makes the code button clickable and
                // gives it the enabled colour; an empty field returns false, so the button stays
                // disabled.
                if (PhoneNumberUtils.isGlobalPhoneNumber(s.toString())) {
                    tvGetSmscode.setClickable(true);
                    tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_enable_code));
                } else {
                    tvGetSmscode.setClickable(false);
                    tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_certificate_date));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etUserContactCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bind button needs both a valid phone number and a non-empty code, but this
                // runs only when the code field changes, so later edits to the phone field do not
                // re-evaluate it.
                if (PhoneNumberUtils.isGlobalPhoneNumber(etUserContactTel.getText().toString()) &&
                        !TextUtils.isEmpty(s.toString())) {
                    tvBind.setClickable(true);
                    tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_setting_bind_bg));
                } else {
                    tvBind.setClickable(false);
                    tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the bind button disabled until a watcher or a bound state enables it, then asks
        // the presenter for the current binding, whose answer arrives in showUserBind.
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
        tvBind.setClickable(false);
        presenter.loadUserBind();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.user_null);
        toolbar.setTitleText(R.string.user_null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_photo_bind;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Treated as the signal that a bind took effect: the number in the input field becomes the
     * displayed bound number.
     */
    @Override
    public void showLoading() {
        bound = true;
        showBoundState();
        ViewUtils.setText(tvBindedTel, etUserContactTel.getText().toString());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showUserSetting(UserSetEntity entity) {

    }

    /**
     * Treated as the signal that the binding was removed, so the screen returns to the input
     * layout.
     */
    @Override
    public void dismissDialog() {
        bound = false;
        showUnboundState();
    }

    @Override
    public void showUserBind(UserBindEntity entity) {
        // A null entity changes nothing; a non-empty new number marks the account bound and
        // displays that number, and anything else shows the input layout.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getTel_new())) {
                bound = true;
                showBoundState();
                ViewUtils.setText(tvBindedTel, entity.getTel_new());
            } else {
                bound = false;
                showUnboundState();
            }
        }
    }

    /**
     * Hides the tip and the input block, shows the bound number, and turns the bind button into an
     * enabled remove-binding button.
     */
    private void showBoundState() {
        ViewUtils.setVisibility(tvBindTip, View.GONE);
        ViewUtils.setVisibility(llBindLayout, View.GONE);
        ViewUtils.setVisibility(tvBindedTel, View.VISIBLE);
        tvBind.setClickable(true);
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_setting_bind_bg));
        ViewUtils.setText(tvBind, context.getResources().getString(R.string.str_del_bind));
    }

    /**
     * Restores the tip and input block and the disabled look of the bind button; clickability is
     * left to the text watchers.
     */
    private void showUnboundState() {
        ViewUtils.setVisibility(tvBindTip, View.VISIBLE);
        ViewUtils.setVisibility(llBindLayout, View.VISIBLE);
        ViewUtils.setVisibility(tvBindedTel, View.GONE);
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
        ViewUtils.setText(tvBind, context.getResources().getString(R.string.str_bind));
    }

    @Override
    public void showAdvers(List<AdverEntity> adverList) {

    }

    @OnClick({R.id.tv_get_smscode, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_smscode:
                // Greys out and disables the code button while the request runs; both SDK
                // callbacks turn it back on, so failure still lets the user retry.
                tvGetSmscode.setClickable(false);
                tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_certificate_date));
                SMSSDK.getInstance().getSmsCodeAsyn(etUserContactTel.getText().toString(), "1", new SmscodeListener() {
                    @Override
                    public void getCodeSuccess(String s) {
                        tvGetSmscode.setClickable(true);
                        tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_enable_code));
                    }

                    @Override
                    public void getCodeFail(int i, String s) {
                        tvGetSmscode.setClickable(true);
                        tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_enable_code));
                    }
                });
                break;
            case R.id.tv_bind:
                // Uses the flag rather than the button label, so the action follows the last state
                // reported by the presenter.
                if (bound) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("Source", 3);
                    presenter.unbindUser(map);
                } else {
                    // Sends the typed number and code to SMSSDK for checking; on failure the SDK
                    // message is shown as a short toast.
                    SMSSDK.getInstance().checkSmsCodeAsyn(etUserContactTel.getText().toString(), etUserContactCode.getText().toString(), new SmscheckListener() {
                        @Override
                        public void checkCodeSuccess(String s) {

                        }

                        @Override
                        public void checkCodeFail(int i, String s) {
                            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
