/*
 * Shows the coach's settings screen: the app version, which WeChat, Sina, Google and Facebook
 * accounts and phone number are bound, and the week-plan, course-length and appointment settings.
 * On lazy load it asks the presenter for bind state and user settings, and the presenter's
 * callbacks showUserBind and showUserSetting fill the views and set the per-provider bound flags.
 * Tapping an unbound provider first records loginType and then starts that provider's sign-in. A
 * profile that comes back is passed as a map with a "Source" code to onAuthSuccess and then
 * presenter.createUserBind; tapping a bound provider sends only the source code to unbindUser.
 * After bind feedback and dialog dismissal the fragment reloads bind state; other rows open course
 * settings or phone verification, or log out.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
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
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserComponent;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.SettingTexts;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.activity.UserActivity;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.mvp.ui.view.SwitchView;
import hk.fennono.tigercoach.utils.NetworkUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;
import hk.fennono.tigercoach.utils.login.FacebookLoginHelper;
import hk.fennono.tigercoach.utils.login.GoogleLoginHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettingFragment extends BaseFragment<UserPresenter> implements UserSettingContract.UserSettingView, ShareHelper.ShareAuthCallback {


    /**
     * Provider codes sent as the "Source" value to the presenter's bind and unbind calls and also
     * kept in loginType to pick the toast that showLoading shows.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_SINA = 2;
    public static final int TYPE_FACEBOOK = 3;
    public static final int TYPE_GOOGLE = 4;


    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.tv_week_num)
    TextView tvWeekNum;
    @BindView(R.id.tv_sina_bind)
    TextView tvSinaBind;
    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.rl_google)
    RelativeLayout rlGoogle;
    @BindView(R.id.tv_google_bind)
    TextView tvGoogleBind;
    @BindView(R.id.rl_facebook)
    RelativeLayout rlFacebook;
    @BindView(R.id.tv_facebook_bind)
    TextView tvFacebookBind;
    @BindView(R.id.tv_tel_bind)
    TextView tvTelBind;
    @BindView(R.id.tv_tel_bind_tip)
    TextView tvTelBindTip;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.sv_system)
    SwitchView svSystem;
    @BindView(R.id.sv_member)
    SwitchView svMember;
    /**
     * Only showUserBind sets these flags; every provider click reads its flag to choose between
     * starting sign-in and unbinding, so before the first bind result arrives all four are false
     * and any tap starts a sign-in.
     */
    private boolean wechatBound;
    private boolean sinaBound;
    private boolean googleBound;
    private boolean facebookBound;
    private boolean isWechatLogin = true;
    /**
     * Defaults to TYPE_WECHAT, so a showLoading call before any provider has been tapped shows the
     * WeChat toast.
     */
    private int loginType = TYPE_WECHAT;


    /**
     * onActivityResult sends results with this request code to the Google parser and every other
     * code to the Facebook helper.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * The argument bundle is empty and nothing in this class reads it.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Builds a UserComponent around the app component and this fragment as its view and injects
     * this fragment; the presenter null checks elsewhere make calls a no-op when no presenter is
     * set.
     */
    @Override
    public void initInjector(@NonNull AppComponent appComponent) {
        UserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets the version label, hides the Google row, and registers the Facebook login callback.
     * Registering here is what routes a later Facebook login success into fetchFacebookProfile, so
     * a login started before this runs has no listener in this fragment. It then refreshes bind
     * state.
     */
    @Override
    public void loadSettings() {
        ViewUtils.setText(tvVersionInfo, DensityUtils.getVersionName(context));

        // Google 入口在两种情况下都隐藏
        boolean locatedCN = NetworkUtils.isLocatedInChina(activity);
        if (locatedCN) {
            ViewUtils.setVisibility(rlGoogle, View.GONE);
        } else
            ViewUtils.setVisibility(rlGoogle, View.GONE);

        FacebookLoginHelper.getInstance().registerLoginCallback(context, new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                fetchFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

                // Cancel and error only print to standard output; no bind request is sent and the
                // Facebook row keeps its current state.
                System.out.println("cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println(exception.toString());

            }
        });

        if (presenter != null) {
            presenter.loadUserBind();
        }
    }

    /**
     * Sends an asynchronous Graph "me" request for the token's user, so the bind request goes out
     * later from the callback and not from this call. The callback turns the profile into a bind
     * map and passes it to onAuthSuccess.
     */
    public void fetchFacebookProfile(AccessToken token) {
        final String uid = token.getUserId();
        GraphRequest request = GraphRequest.newMeRequest(
                token,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject json,
                            GraphResponse response) {
                        // A null JSON body ends the flow silently: no bind request and no toast.
                        if (json != null) {
                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> UserMap = new HashMap<>();
                            String id = json.optString("id");
                            String name = json.optString("name");
                            String gender = json.optString("gender");
                            String email = json.optString("email");
                            String avatar = "";
                            // The avatar URL sits at picture.data.url; if either nested object is
                            // missing the avatar stays an empty string and the bind still goes
                            // ahead.
                            JSONObject jucture = json.optJSONObject("picture");
                            if (jucture != null) {
                                JSONObject mdata = jucture.optJSONObject("data");
                                if (mdata != null) {
                                    avatar = mdata.optString("url");
                                }
                            }
                            String locate = json.optString("locale");
                            // For a profile with id "42" and name "Ann" the map becomes {"Source":
                            // 3, "Facebook_user": {"id": "42", "nickname": "Ann", "avatar":
                            // url-or-empty}}.
                            map.put("Source", TYPE_FACEBOOK);
                            UserMap.put("id", id);
                            UserMap.put("nickname", name);
                            UserMap.put("avatar", avatar);
                            map.put("Facebook_user", UserMap);
                            onAuthSuccess(map);
                        }
                    }
                });
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in was started with REQUEST_GOOGLE_SIGN_IN, so only that code is parsed
        // here; the listener builds the Google bind map and hands it to onAuthSuccess like the
        // Facebook path.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            GoogleLoginHelper.parseSignInResult(requestCode, data, resultCode, new GoogleLoginHelper.GoogleLoginListener() {
                @Override
                public void onLoginSuccess(String name, String email, String avatar, String id) {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, Object> GoogleMap = new HashMap<>();
                    map.put("Source", TYPE_GOOGLE);
                    GoogleMap.put("Id", id);
                    GoogleMap.put("Nickname", name);
                    GoogleMap.put("Avatar", avatar);
                    GoogleMap.put("Email", email);
                    map.put(" Google_user", GoogleMap);

                    onAuthSuccess(map);
                }
            });

        } else {
            // The Facebook helper gets every other request code, which lets it pass a login result
            // to the callback registered in loadSettings.
            FacebookLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the toolbar, then asks for both bind state and the saved settings for the coach id
     * read from preferences; with no presenter neither request is made and the rows keep their
     * layout defaults.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        toolbar.setBackVisible(true);
        toolbar.setTitle(R.string.user_setting_title);
        toolbar.setBackgroundColorRes(ThemeColors.getMainBgColor(context));
        toolbar.setRightText(R.string.user_null);

        if (presenter != null) {
            presenter.loadUserBind();
            presenter.loadUserSetting(getPreference("coach_id"));
        }
    }

    /**
     * 获取到用户信息
     */
    @Override
    public void showUserBind(UserBindEntity entity) {
        // A null entity leaves every row unchanged. For each provider the account counts as
        // unbound only when both id and nickname are empty; otherwise it is bound and the label
        // shows the nickname, or the already-bound text when the nickname is empty. For example, a
        // Sina id "123" with a null nickname sets sinaBound true and shows the already-bound text
        // in the secondary color.
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getWb_id()) && TextUtils.isEmpty(entity.getWb_nickname())) {//绑定
                sinaBound = false;
                tvSinaBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvSinaBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
            } else {
                sinaBound = true;
                ViewUtils.setText(tvSinaBind, TextUtils.isEmpty(ViewUtils.emptyIfNull(entity.getWb_nickname())) ? getString(R.string.tv_str_setting_alread_bind) : ViewUtils.emptyIfNull(entity.getWb_nickname()));
                tvSinaBind.setTextColor(context.getResources().getColor(ThemeColors.getContentTextColorAlt(context)));
            }
            if (TextUtils.isEmpty(entity.getWx_id()) && TextUtils.isEmpty(entity.getWx_nickname())) {//绑定
                wechatBound = false;
                tvWechatBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvWechatBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
            } else {
                wechatBound = true;
                ViewUtils.setText(tvWechatBind, TextUtils.isEmpty(ViewUtils.emptyIfNull(entity.getWx_nickname())) ? getString(R.string.tv_str_setting_alread_bind) : ViewUtils.emptyIfNull(entity.getWx_nickname()));
                tvWechatBind.setTextColor(context.getResources().getColor(ThemeColors.getContentTextColorAlt(context)));
            }
            //Google
            if (TextUtils.isEmpty(entity.getGg_id()) && TextUtils.isEmpty(entity.getGg_nickname())) {//绑定
                googleBound = false;
                tvGoogleBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvGoogleBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
            } else {
                googleBound = true;
                ViewUtils.setText(tvGoogleBind, TextUtils.isEmpty(ViewUtils.emptyIfNull(entity.getGg_nickname())) ? getString(R.string.tv_str_setting_alread_bind) : ViewUtils.emptyIfNull(entity.getGg_nickname()));
                tvGoogleBind.setTextColor(context.getResources().getColor(ThemeColors.getContentTextColorAlt(context)));
            }
            //FaceBook
            if (TextUtils.isEmpty(entity.getFb_id()) && TextUtils.isEmpty(entity.getFb_nickname())) {//绑定
                facebookBound = false;
                tvFacebookBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvFacebookBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
            } else {
                facebookBound = true;
                ViewUtils.setText(tvFacebookBind, TextUtils.isEmpty(ViewUtils.emptyIfNull(entity.getFb_nickname())) ? getString(R.string.tv_str_setting_alread_bind) : ViewUtils.emptyIfNull(entity.getFb_nickname()));
                tvFacebookBind.setTextColor(context.getResources().getColor(ThemeColors.getContentTextColorAlt(context)));
            }
            // The phone row has three states: neither number means go-bind with the tip hidden; an
            // old number without a new one means go-bind with the old number shown in the tip; a
            // new number means already bound with the tip hidden.
            if (TextUtils.isEmpty(entity.getTel_old()) && TextUtils.isEmpty(entity.getTel_new())) {
                ViewUtils.setVisibility(tvTelBind, View.VISIBLE);
                ViewUtils.setVisibility(tvTelBindTip, View.GONE);
                tvTelBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvTelBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
            } else if (!TextUtils.isEmpty(entity.getTel_old()) && TextUtils.isEmpty(entity.getTel_new())) {
                ViewUtils.setVisibility(tvTelBind, View.VISIBLE);
                ViewUtils.setVisibility(tvTelBindTip, View.VISIBLE);
                tvTelBind.setTextColor(context.getResources().getColor(ThemeColors.getIconBlueColor(context)));
                ViewUtils.setText(tvTelBind, context.getResources().getString(R.string.tv_str_setting_go_bind));
                ViewUtils.setText(tvTelBindTip, entity.getTel_old());
            } else {
                ViewUtils.setVisibility(tvTelBind, View.VISIBLE);
                ViewUtils.setVisibility(tvTelBindTip, View.GONE);
                tvTelBind.setTextColor(context.getResources().getColor(ThemeColors.getContentTextColorAlt(context)));
                ViewUtils.setText(tvTelBind, context.getResources().getString(R.string.tv_str_setting_alread_bind));
            }
        }
    }

    /**
     * Shows a bind toast chosen by loginType, which the last provider click set, then reloads bind
     * state so the row labels and bound flags follow the server.
     */
    @Override
    public void showLoading() {
        if (loginType == TYPE_WECHAT) {
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_wechat_binf));
        } else if (loginType == TYPE_SINA) {
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_sina_binf));
        } else if (loginType == TYPE_FACEBOOK) {
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_facebook_bind));
        } else if (loginType == TYPE_GOOGLE) {
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_google_bind));
        }

        if (presenter != null) {
            presenter.loadUserBind();
        }
    }

    /**
     * Shows the bind-failed text with a different toast style from showLoading and does not reload
     * bind state.
     */
    @Override
    public void hideLoading() {
        ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_bind_faild));
    }

    /**
     * Reloads bind state so the rows reflect whatever changed while the dialog was open.
     */
    @Override
    public void dismissDialog() {
        if (presenter != null) {
            presenter.loadUserBind();
        }
    }

    @Override
    public void showUserSetting(UserSetEntity entity) {//设置
        // With no entity the labels fall back to fixed values (week option 2, course 1,
        // appointment 3) and nothing is written to storage, so any values cached earlier stay.
        if (entity == null) {
            ViewUtils.setText(tvWeekNum, SettingTexts.getSettingText(context, 0, 2));
            ViewUtils.setText(tvCourseNum, SettingTexts.getSettingText(context, 1, 1));
            ViewUtils.setText(tvOrderNum, SettingTexts.getSettingText(context, 2, 3));
        } else {
            // A week-plan habit of "local" shows option 2 and caches "habit" as "true"; any other
            // value shows option 1 and caches "false".
            if (entity.getWeekPlanHabit().equals("local")) {
                ViewUtils.setText(tvWeekNum, SettingTexts.getSettingText(context, 0, 2));
                StorageUtils.putString2(context, "habit", "true");
            } else {
                ViewUtils.setText(tvWeekNum, SettingTexts.getSettingText(context, 0, 1));
                StorageUtils.putString2(context, "habit", "false");
            }
            // Each numeric setting is both displayed and cached; for a minimum plan time of 2 the
            // course row shows getSettingText(context, 1, 2) and "course_habit" is stored as 2.
            ViewUtils.setText(tvCourseNum, SettingTexts.getSettingText(context, 1, entity.getMinPlanTime()));
            StorageUtils.putInt2(context, "course_habit", entity.getMinPlanTime());
            ViewUtils.setText(tvOrderNum, SettingTexts.getSettingText(context, 2, entity.getAppointmentLongestTime()));
            StorageUtils.putInt2(context, "order_habit", entity.getAppointmentLongestTime());
        }
    }

    /**
     * This screen has no advert area, so the advert callback does nothing.
     */
    @Override
    public void showAdvers(List<AdverEntity> list) {

    }

    @Override
    public void onCancel() {

    }

    public void onAuthError() {

    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showTip(@NonNull String msg) {

    }


    /**
     * Each provider has two targets, its status label and its arrow, and the two share identical
     * branches, so a change to one should be made to both.
     */
    @OnClick({2131230837, R.id.tv_order_num, R.id.tv_wechat_bind, R.id.tv_sina_bind, R.id.tv_google_bind, R.id.tv_facebook_bind, R.id.tv_course_num, R.id.tv_week_num, R.id.tv_login_out, R.id.iv_wechat_next, R.id.iv_sina_next, R.id.iv_google_next, R.id.iv_facebook_next, R.id.iv_phone_next, R.id.tv_tel_bind, R.id.tv_tel_bind_tip, R.id.ll_week, R.id.ll_course, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_bind://微信绑定
                if (!wechatBound) {
                    isWechatLogin = true;
                    loginType = TYPE_WECHAT;
                    // This fragment is passed as the ShareAuthCallback, so the WeChat result comes
                    // back through this class's callback methods such as onAuthSuccess and
                    // onCancel.
                    ShareHelper.getInstance().fetchUserInfo(activity, SHARE_MEDIA.WEIXIN, this);
                } else {//解绑
                    // An already bound account is unbound with no confirmation step.
                    loginWithSource(TYPE_WECHAT);
                }
                break;
            case R.id.tv_sina_bind://sina绑定
                if (!sinaBound) {
                    isWechatLogin = false;
                    loginType = TYPE_SINA;
                    ShareHelper.getInstance().fetchUserInfo(activity, SHARE_MEDIA.SINA, this);
                } else {//解绑
                    loginWithSource(TYPE_SINA);
                }
                break;
            case R.id.tv_google_bind://google绑定
                if (!googleBound) {
                    loginType = TYPE_GOOGLE;
                    // The result returns through onActivityResult under REQUEST_GOOGLE_SIGN_IN.
                    GoogleLoginHelper.signIn(activity, "YOUR_GOOGLE_CLIENT_ID", REQUEST_GOOGLE_SIGN_IN);
                } else {//解绑
                    loginWithSource(TYPE_GOOGLE);
                }
                break;
            case R.id.tv_facebook_bind://Facebook绑定
                if (!facebookBound) {
                    loginType = TYPE_FACEBOOK;
                    // The Facebook result arrives via onActivityResult, then handleActivityResult,
                    // then the listener registered in loadSettings.
                    FacebookLoginHelper.getInstance().login(getActivity());
                } else {//解绑
                    loginWithSource(TYPE_FACEBOOK);
                }
                break;
            case R.id.iv_wechat_next://wechat选项
                if (!wechatBound) {
                    isWechatLogin = true;
                    loginType = TYPE_WECHAT;
                    ShareHelper.getInstance().fetchUserInfo(activity, SHARE_MEDIA.WEIXIN, this);
                } else {
                    loginWithSource(TYPE_WECHAT);
                }
                break;
            case R.id.iv_sina_next://sina选项
                if (!sinaBound) {
                    isWechatLogin = false;
                    loginType = TYPE_SINA;
                    ShareHelper.getInstance().fetchUserInfo(activity, SHARE_MEDIA.SINA, this);
                } else {
                    loginWithSource(TYPE_SINA);
                }
                break;
            case R.id.iv_google_next://google选项
                if (!googleBound) {
                    loginType = TYPE_GOOGLE;
                    GoogleLoginHelper.signIn(activity, "YOUR_GOOGLE_CLIENT_ID", REQUEST_GOOGLE_SIGN_IN);
                } else {
                    loginWithSource(TYPE_GOOGLE);
                }
                break;
            case R.id.iv_facebook_next://Facebook选项
                if (!facebookBound) {
                    loginType = TYPE_FACEBOOK;
                    FacebookLoginHelper.getInstance().login(getActivity());
                } else {
                    loginWithSource(TYPE_FACEBOOK);
                }
                break;
            // All three phone targets open the same phone verification screen, whatever the
            // current phone state.
            case R.id.iv_phone_next://手机号选择
                start(PhoneVerfyFragment.newInstance());//打开手机认证
                break;
            case R.id.tv_tel_bind://手机绑定
                start(PhoneVerfyFragment.newInstance());//打开手机认证
                break;
            case R.id.tv_tel_bind_tip://手机号
                start(PhoneVerfyFragment.newInstance());//打开手机认证
                break;
            // The week, course and appointment rows all open the same course settings screen.
            case R.id.ll_week:
            case R.id.tv_week_num:
                openCourseSettings();
                break;
            case R.id.ll_course:
            case R.id.tv_course_num:
                openCourseSettings();
                break;
            case R.id.tv_order_num:
            case R.id.rl_order:
                openCourseSettings();
                break;
            // Logging out clears the third-party authorization and the push alias, blanks the
            // stored coach token, then opens UserActivity with isLogin set and finishes the host
            // activity so back does not return to this screen.
            case R.id.tv_login_out:
                ShareHelper.getInstance().removeOauth(activity);
                ShareHelper.getInstance().deletePushAlias(context, 1);
                putPreference("coach_token", "");
                Intent intent = new Intent();
                intent.setClass(context, UserActivity.class);
                intent.putExtra("isLogin", true);
                context.startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    private void openCourseSettings() {
        start(CourseSettingFragment.newInstance());
    }

    /**
     * This fragment was handed to the ShareHelper singleton as a callback in fetchUserInfo, so the
     * helper's references are cleared when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.getInstance().clearReferences();
    }

    /**
     * Sends an unbind request carrying only the provider code; for TYPE_SINA the map is {"Source":
     * 2}. Without a presenter the request is dropped with no feedback.
     */
    private void loginWithSource(int source) {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", source);
        if (presenter != null) {
            presenter.unbindUser(map);
        }
    }

    /**
     * Every sign-in path ends here; the map goes unchanged to createUserBind, and without a
     * presenter it is dropped silently.
     */
    @Override
    public void onAuthSuccess(Map<String, Object> userMap) {
        if (presenter != null) {
            presenter.createUserBind(userMap);
        }

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }
}
