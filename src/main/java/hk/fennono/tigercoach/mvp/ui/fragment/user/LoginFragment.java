/*
 * Login screen with Facebook, Google, WeChat, Sina and visitor entry points. Each third-party path
 * ends in onAuthSuccess, which adds device info, starts the loading bar and passes the request map
 * to the presenter's login. The showLoading view callback then dismisses the loader, opens
 * HomeActivity and finishes the host. Facebook results come through the callback registered in
 * initData followed by a Graph "me" request, and Google results through onActivityResult with the
 * matching request code. WeChat and Sina go through ShareHelper with this fragment as the
 * callback; permissions are requested when the view is created.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLoginComponent;
import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenter;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.NetworkUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;
import hk.fennono.tigercoach.utils.login.FacebookLoginHelper;
import hk.fennono.tigercoach.utils.login.GoogleLoginHelper;
import hk.fennono.tigercoach.utils.login.listener.FacebookLoginListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment<LoginPresenter> implements GoogleApiClient.OnConnectionFailedListener, HomeContract.HomeView, ShareHelper.ShareAuthCallback {

    /**
     * onActivityResult sends this code to GoogleLoginHelper and every other code to the Facebook
     * helper.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 1;
    @BindView(R.id.civ_google)
    ImageView civGoogle;
    @BindView(R.id.visitors_login)
    TextView mTvVisitor;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    private GoogleSignInOptions googleSignInOptions;
    private GoogleSignInClient googleSignInClient;
    private GoogleApiClient googleApiClient;
    private CallbackManager callbackManager;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示loading
     */
    @Override
    public void startLoading() {
        // The null checks cover calls that arrive after unbind has cleared the bound view.
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    /**
     * 隐藏loading
     */
    @Override
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    /**
     * 关闭 loading
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void inject(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Asks for the runtime permissions when the view is set up, before initData wires the
        // login callbacks.
        requestPermissions();
    }

    @Override
    public void initData() {
        initFacebook();
        updateVisitorVisibility();

        // View.GONE is 8, so both branches hide the Google button whatever the network state.
        if (NetworkUtils.isAvailable(mActivity)) {
            ViewUtils.setVisibility(civGoogle, 8);
        }else{
            ViewUtils.setVisibility(civGoogle, View.GONE);
        }

        /*
        facebook回调
         */
        FacebookLoginHelper.getInstance().registerCallback(mContext, new FacebookLoginListener() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                /*
                登录成功，查询id进行登录
                 */
                fetchFacebookUser(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                System.out.println("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                System.out.println(error.toString());
            }
        });

        System.out.println(getDeviceInfo());
    }

    /*
fetch
 */
    public void fetchFacebookUser(AccessToken token) {
        String userId = token.getUserId();
        // newMeRequest asks the Graph API for the logged-in user; the callback runs after
        // executeAsync and does nothing when user is null.
        GraphRequest request = GraphRequest.newMeRequest(token,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject user, GraphResponse response) {
                        if (user != null) {
                            Map<String, Object> parmars = new HashMap<>();
                            Map<String, Object> body = new HashMap<>();
                            /*
                            获取user id
                             */
                            String id = user.optString("id");

                            /*
                            获取username
                             */
                            String fullName = user.optString("name");

                            /*
                            获取性别
                             */
                            String gender = user.optString("gender");

                            /*
                            获取邮箱
                             */
                            String email = user.optString("email");
                            /*
                            获取图像地址
                             */
                            String photoUrl = "";
                            // optString and optJSONObject give an empty string or null for missing
                            // keys, so photoUrl stays empty unless picture.data.url is present.
                            JSONObject picture = user.optJSONObject("picture");
                            if (picture != null) {
                                JSONObject data = picture.optJSONObject("data");
                                if (data != null) {
                                    photoUrl = data.optString("url");
                                }
                            }

                            String locale = user.optString("locale");
                            // Source 3 labels this as the Facebook path, as 4 does for Google in
                            // onActivityResult; only id, name and picture URL go into
                            // Facebook_user.
                            parmars.put("Source", 3);
                            body.put("id", id);
                            body.put("nickname", fullName);
                            body.put("avatar", photoUrl);
                            // onAuthSuccess replaces this entry with a freshly built device map of
                            // the same content.
                            parmars.put("Tel_info",getDeviceInfo());
                            parmars.put("Facebook_user", body);
                            onAuthSuccess(parmars);
                        }

                    }
                });

        // The request runs asynchronously, so this method returns before onCompleted.
        request.executeAsync();
    }

    @Override
    public void showLoading() {
        // Reached once login succeeds; the loader is dismissed before the screen is left.
        dismissLoading();
        startActivity(new Intent(mContext, HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void hideLoading() {

    }

    /*
     * 游客登录入口是否显示
     */
    private void updateVisitorVisibility() {
        // Boolean.valueOf is true only for a non-null string equal to "true", ignoring case; any
        // other stored value, or none, hides the visitor entry.
        if (Boolean.valueOf(StorageUtils.getString(mContext, "login_visitor"))) {
            ViewUtils.setVisibility(mTvVisitor, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mTvVisitor, View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * WeChat and Sina pass this fragment as the ShareAuthCallback, so their success lands in
     * onAuthSuccess below.
     */
    @OnClick({R.id.civ_wechat, R.id.civ_sina, R.id.visitors_login, R.id.civ_facebook, R.id.civ_google})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.civ_facebook:
                FacebookLoginHelper.getInstance().login(getActivity());
                break;
            case R.id.civ_google:
                // The literal 1 equals REQUEST_GOOGLE_SIGN_IN, the code onActivityResult checks
                // for.
                GoogleLoginHelper.signIn(mActivity, "YOUR_GOOGLE_PROJECT_NUMBER", 1);
                break;
            case R.id.civ_wechat:
                ShareHelper.getInstance().fetchUserInfo(mActivity, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.civ_sina:
                ShareHelper.getInstance().fetchUserInfo(mActivity, SHARE_MEDIA.SINA, this);
                break;
            case R.id.visitors_login:
                // The visitor entry skips authentication and goes straight home, finishing the
                // host so Back does not return here.
                startActivity(new Intent(mContext, HomeActivity.class));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    private void initFacebook() {
    }

    private void initGoogle() {
    }

    private void startGoogleSignIn() {
        Intent signIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signIntent, REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    public void onConnectionFailed(@androidx.annotation.NonNull ConnectionResult connectionResult) {

    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
    }

    @Override
    public void onAuthSuccess(Map<String, Object> map) {
        // Adds device info for every path, even when the caller built the map without it; the
        // loading bar started here stays until showLoading dismisses it.
        map.put("Tel_info",getDeviceInfo());
        startLoading();
        System.out.println("三方授权成功，服务请求body" + map.toString());
        // mPresenter is filled by inject, so this needs injection to have run first.
        mPresenter.login(map);
    }

    @Override
    public void showVersion(VersionEntity versionEntity) {

    }

    @Override
    public void showAdvers(List<AdverEntity> data) {

    }

    @Override
    public void onAuthError() {

    }

    @Override
    public void onCancel() {

    }

    /*
    动态获取权限
     */
    private void requestPermissions() {
        // Runs only on Android 6.0 (API 23) and later, where permissions are granted at runtime;
        // the whole array goes out in one request under code 0x7B.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] strArray = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS,
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR};

            ActivityCompat.requestPermissions(mActivity, strArray, 0x7B);
        }
    }

    //三方sdk回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super runs first so the base class also sees the result; the Facebook SDK needs every
        // other request code forwarded to its helper to finish its login.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            GoogleLoginHelper.handleResult(requestCode, intent, resultCode, new GoogleLoginHelper.GoogleLoginListener() {
                @Override
                public void onLoginSuccess(String nickname, String email, String avatar, String id) {
                    Map<String, Object> parmars = new HashMap<>();
                    Map<String, Object> body = new HashMap<>();
                    // Source 4 labels the Google path; the keys in this body are capitalised,
                    // unlike the Facebook body.
                    parmars.put("Source", 4);
                    body.put("Id", id);
                    body.put("Nickname", nickname);
                    body.put("Avatar", avatar);
                    body.put("Email", email);
                    parmars.put("Tel_info",getDeviceInfo());
                    parmars.put(" Google_user", body);
                    onAuthSuccess(parmars);
                }
            });
        } else {
            FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @NonNull
    private Map<String, Object> getDeviceInfo() {
        // Builds a new map on each call holding phone model, SDK version, system version and app
        // version under labelled keys.
        Map<String, Object> map = new HashMap<>();

        map.put("手机型号", DensityUtils.getPhoneModel());
        map.put("SDK版本", DensityUtils.getSdkVersion());
        map.put("系统版本", DensityUtils.getSystemVersion());
        map.put("老虎教练版本号", DensityUtils.getAppVersion(mContext));

        return map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
        避免内存溢出
         */
        ShareHelper.getInstance().clearReferences();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
