/*
 * Binds or unbinds a phone number in two stages: it first tries a direct number check through
 * ShareHelper and, if that fails, falls back to an SMS code checked by SMSSDK. The needVerify flag
 * selects the stage and bound records whether a number is currently bound; both are read by the
 * text watchers and the bind tap. Layout changes go through handler messages 0, 1 and 2, sent from
 * the presenter view callbacks and the ShareHelper callbacks. A loading view is shown on each tap,
 * and the success, failure and presenter callbacks dismiss it. Any successful check ends in
 * requestBind, which hands the number to the presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;
import hk.fennono.tigercoach.di.UserComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号验证绑定
 */
public class PhoneVerfyFragment extends BaseFragment<UserPresenter> implements UserSettingContract.UserSettingView, ShareHelper.VerifyCallback {

    @BindView(R.id.et_user_contact_tel)
    EditText etUserContactTel;
    @BindView(R.id.tv_get_smscode)
    TextView tvGetSmscode;
    @BindView(R.id.et_user_contact_code)
    EditText etUserContactCode;
    @BindView(R.id.ll_bind_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_bind_layout)
    RelativeLayout rlBindLayout;
    @BindView(R.id.rl_code_layout)
    RelativeLayout rlCodeLayout;
    @BindView(R.id.tv_binded_tel)
    TextView tvBindTel;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_bind_tip)
    TextView tvBindTip;

    /**
     * needVerify starts true and becomes false after any of the three ShareHelper failure
     * callbacks, so every later bind tap uses the SMS code path.
     */
    private boolean bound;
    private boolean needVerify = true;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance() {
        PhoneVerfyFragment fragment = new PhoneVerfyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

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
                // Only in the direct-verification stage does a valid number alone enable the bind
                // button; after the fallback, the code watcher below controls it.
                if (needVerify) {
                    if (PhoneNumberUtils.isGlobalPhoneNumber(s.toString())) {
                        tvBind.setClickable(true);
                        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_setting_bind_bg));
                    } else {
                        tvBind.setClickable(false);
                        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
                    }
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
                // In the SMS stage the button needs a valid number and a non-empty code; for
                // example, number 91234567 with code 1234 enables it, and clearing the code
                // disables it again.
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
        // The button starts disabled, and the binding is loaded only when injection produced a
        // presenter.
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
        tvBind.setClickable(false);
        if (presenter != null) {
            presenter.loadUserBind();
        }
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
        return R.layout.fragment_pre_phone_verfy;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Used as the bind-success signal: it closes the loading view, sets bound, shows a toast,
     * posts message 2 for the bound layout, and copies the typed number into the bound-number
     * view.
     */
    @Override
    public void showLoading() {
        loadingView.dismiss();
        bound = true;
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_phone_success_bind));
        handler.sendEmptyMessage(2);
        ViewUtils.setText(tvBindTel, etUserContactTel.getText().toString());
    }

    @Override
    public void hideLoading() {
        loadingView.dismiss();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showUserSetting(UserSetEntity entity) {

    }

    /**
     * Used as the unbind-success signal: it clears both inputs and then posts a layout message
     * chosen by needVerify.
     */
    @Override
    public void dismissDialog() {
        loadingView.dismiss();
        bound = false;
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_phone_del_bind));
        ViewUtils.clearText(etUserContactTel);
        ViewUtils.clearText(etUserContactCode);
        // a phone that could not be verified directly is bound again by SMS code
        handler.sendEmptyMessage(needVerify ? 0 : 1);
    }

    @Override
    public void showUserBind(UserBindEntity entity) {
        // A null entity is ignored. A non-empty new number shows the bound layout and keeps the
        // button clickable for removal. Otherwise any old number is pre-filled into the input, so
        // the user can rebind it, and message 0 shows the bind layout.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getTel_new())) {
                bound = true;
                handler.sendEmptyMessage(2);
                tvBind.setClickable(true);
                ViewUtils.setText(tvBindTel, entity.getTel_new());
            } else {
                bound = false;
                if (!TextUtils.isEmpty(entity.getTel_old())) {
                    ViewUtils.setText(etUserContactTel, entity.getTel_old());
                }
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Bind layout for the direct-verification stage: the code row is hidden and the button has the
     * enabled look.
     */
    private void showBindLayout() {
        ViewUtils.setVisibility(tvBindTip, View.VISIBLE);
        ViewUtils.setVisibility(llLayout, View.VISIBLE);
        ViewUtils.setVisibility(rlBindLayout, View.VISIBLE);
        ViewUtils.setVisibility(rlCodeLayout, View.GONE);
        ViewUtils.setVisibility(tvBindTel, View.GONE);
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_setting_bind_bg));
        ViewUtils.setText(tvBind, context.getResources().getString(R.string.str_bind));
    }

    /**
     * Bound layout hides the input block and tip, shows the bound number, and labels the button
     * for removing the binding.
     */
    private void showBoundLayout() {
        ViewUtils.setVisibility(tvBindTip, View.GONE);
        ViewUtils.setVisibility(llLayout, View.GONE);
        ViewUtils.setVisibility(tvBindTel, View.VISIBLE);
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_setting_bind_bg));
        ViewUtils.setText(tvBind, context.getResources().getString(R.string.str_del_bind));
    }

    /**
     * SMS stage layout: it shows the code row as well and resets the button to its disabled look
     * until the code watcher enables it.
     */
    private void showCodeLayout() {
        ViewUtils.setVisibility(tvBindTip, View.VISIBLE);
        ViewUtils.setVisibility(llLayout, View.VISIBLE);
        ViewUtils.setVisibility(rlBindLayout, View.VISIBLE);
        ViewUtils.setVisibility(rlCodeLayout, View.VISIBLE);
        ViewUtils.setVisibility(tvBindTel, View.GONE);
        tvBind.setBackground(context.getResources().getDrawable(R.drawable.tv_set_unbind_bg));
        ViewUtils.setText(tvBind, context.getResources().getString(R.string.str_bind));
    }

    /**
     * Asks ShareHelper to drop its references, since this fragment was handed to it as the verify
     * callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.getInstance().clearReferences();
    }

    @Override
    public void showAdvers(List<AdverEntity> adverList) {

    }

    @OnClick({R.id.tv_bind, R.id.tv_get_smscode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_smscode:
                // The loading view stays up until one of the SMS callbacks dismisses it.
                loadingView.show();
                tvGetSmscode.setClickable(false);
                tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_certificate_date));
                SMSSDK.getInstance().getSmsCodeAsyn(etUserContactTel.getText().toString(), "1", new SmscodeListener() {
                    @Override
                    public void getCodeSuccess(String s) {
                        loadingView.dismiss();
                        // The request can finish after the view is unbound, when the binding has
                        // set this field to null, so the callbacks stop there instead of touching
                        // a missing view.
                        if (tvGetSmscode == null) return;
                        tvGetSmscode.setClickable(true);
                        tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_enable_code));
                    }

                    @Override
                    public void getCodeFail(int i, String s) {
                        loadingView.dismiss();
                        if (tvGetSmscode == null) return;
                        tvGetSmscode.setClickable(true);
                        tvGetSmscode.setTextColor(context.getResources().getColor(R.color.tv_color_user_enable_code));
                    }
                });
                break;
            case R.id.tv_bind:
                loadingView.show();
                // One tap takes one of three paths: unbind when bound, a direct check while
                // needVerify is true, otherwise an SMS code check.
                if (bound) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("Source", 10);
                    presenter.unbindUser(map);
                } else if (needVerify) {
                    // 先尝试直接验证号码，失败后改用短信验证码
                    ShareHelper.getInstance().verifyPhoneNumber(activity, etUserContactTel.getText().toString(), this);
                } else {
                    // A correct code goes straight to requestBind; the loading view stays until
                    // the presenter reports back.
                    SMSSDK.getInstance().checkSmsCodeAsyn(etUserContactTel.getText().toString(), etUserContactCode.getText().toString(), new SmscheckListener() {
                        @Override
                        public void checkCodeSuccess(String s) {
                            requestBind();
                        }

                        @Override
                        public void checkCodeFail(int i, String s) {
                            // A wrong code clears the code field, which through the code watcher
                            // disables the bind button again.
                            loadingView.dismiss();
                            ViewUtils.clearText(etUserContactCode);
                        }
                    });
                }
                break;
        }
    }

    /**
     * A successful direct check binds immediately without an SMS code.
     */
    @Override
    public void onSuccess2() {
        requestBind();
    }

    /**
     * This and the next two callbacks behave the same way: each closes loading, shows the code
     * layout and switches to the SMS stage.
     */
    @Override
    public void onOtherLogin() {
        loadingView.dismiss();
        handler.sendEmptyMessage(1);
        needVerify = false;
    }

    @Override
    public void onFailure() {
        loadingView.dismiss();
        handler.sendEmptyMessage(1);
        needVerify = false;
    }

    @Override
    public void onUnsupported() {
        loadingView.dismiss();
        handler.sendEmptyMessage(1);
        needVerify = false;
    }

    // 0: 未绑定, 1: 需短信验证码, 2: 已绑定
    private Handler handler = new Handler(){
        // Created with the no-argument constructor, so it runs on the looper of the thread that
        // builds the fragment, and each layout switch happens after the current callback returns.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showBindLayout();
                    break;
                case 1:
                    showCodeLayout();
                    break;
                case 2:
                    showBoundLayout();
                    break;
            }
        }
    };

    /**
     * Builds the bind request from the typed number with the same Source value as unbinding; with
     * no presenter nothing is sent and the loading view stays shown.
     */
    private void requestBind() {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", 10);
        map.put("Tel", etUserContactTel.getText().toString());
        if (presenter != null) {
            presenter.bindUser2(map);
        }
    }
}
