/*
 * Shows a splash advert for about five seconds and then moves on: to HomeActivity when a coach
 * token is stored and a context exists, otherwise to the login fragment. The advert comes either
 * from the "adver" argument read in initData or from showAdvers. Each of these loads the advert
 * image and posts message 0 on skipHandler, delayed by whatever is left of five seconds since
 * startTime. A missing argument, the skip button and any visible event after the first all call
 * onSkip, which drops the pending message and posts one at once. Tapping the image opens the
 * advert's target by its type; the branches that open something remove the pending timeout so the
 * user is not navigated away meanwhile.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserComponent;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.activity.AdverDetailActivity;
import hk.fennono.tigercoach.mvp.ui.activity.AdverWebActivity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.mvp.ui.view.SkipView;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;
import java.util.Map;

public class AdverFragment extends BaseFragment<UserPresenter> implements UserSettingContract.UserSettingView, SkipView.onSkipListener {

    /**
     * Request code used when the detail and web advert screens are started for a result.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.iv_adver)
    ImageView ivAdver;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * The advert being shown: set from the arguments in initData, replaced by the first accepted
     * entry in showAdvers, and read by the image click handler.
     */
    private AdverEntity adverEntity;
    /**
     * Wall-clock time taken in initData; both delay calculations count the five seconds from here,
     * so an advert list that arrives late gets a shorter wait.
     */
    private long startTime;
    /**
     * Stays true until the first onFragmentVisible call, so only later visible events, such as
     * coming back from an opened advert, trigger onSkip.
     */
    private boolean firstResume=true;

    @Override
    public void inject(@NonNull AppComponent appComponent) {
        // Builds the user component with this fragment as its view and fills the presenter and
        // application fields.
        UserComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The advert travels as a Serializable under "adver", which initData reads back; a null param
     * makes initData skip straight on.
     */
    public static BaseFragment newInstance(AdverEntity param) {
        Bundle args = new Bundle();
        AdverFragment fragment = new AdverFragment();
        args.putSerializable("adver", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adver;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        startTime = System.currentTimeMillis();
        // Relies on the arguments set by newInstance, and the cast needs the stored value to be an
        // AdverEntity.
        this.adverEntity = (AdverEntity) getArguments().getSerializable("adver");
        if(adverEntity!=null){
            loadAdverImage(adverEntity);

            long time = 0;
            // The delay is what remains of five seconds since startTime. Example: startTime 1000
            // and now 1200 give 5000 - (1200 - 1000) = 4800 ms. startTime was set a moment
            // earlier, so this is close to 5000.
            if(System.currentTimeMillis()-startTime>5*1000){
                time = 0;
            }else{
                time = 5*1000-(System.currentTimeMillis()-startTime);
            }
            // Message 0 is the only message this class posts; when it runs, the handler chooses
            // between login and home.
            skipHandler.sendEmptyMessageDelayed(0, time);
        }else {
            // With no advert there is nothing to show, so navigation happens at once.
            onSkip();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onSkip() {
        // moving on now replaces the pending timeout, which would navigate a second time
        skipHandler.removeMessages(0);
        skipHandler.sendEmptyMessage(0);
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * fragment; every message, whatever its what value, runs the same navigation.
     */
    private Handler skipHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /*
            判断是否已经登录
             */
            if(TextUtils.isEmpty(readString("coach_token"))){
                startFragment(LoginFragment.newInstance());
            }else{
                // mContext can be null once the fragment is detached; the code then falls back to
                // the login fragment instead of building an Intent with no context.
                if(mContext==null){
                    startFragment(LoginFragment.newInstance());
                }else{
                    startActivity(new Intent(mContext, HomeActivity.class));
                    // Finishing the host keeps the splash screen out of the back stack once home
                    // is open.
                    getActivity().finish();
                }
            }
        }
    };

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if(!firstResume){
           onSkip();
        }else{
            firstResume = false;
        }
    }

    @OnClick({R.id.iv_adver, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_adver:
                Intent intent = new Intent();
                if(adverEntity!=null){
                    // The source field is parsed as JSON into a Map; only the type "121" branch
                    // reads its "id" and "path" entries for the mini program launch.
                    Map source = (Map) JSON.parse(adverEntity.getSource());
                    if (adverEntity.getType().equals("121")) {
                        //打开小程序
                        try {
                            /*
                            判断用户有否安装微信
                             */
                            if(ShareHelper.getInstance().isWeChatInstalled(mContext)){
                                ShareHelper.getInstance().launchMiniProgram(mContext, (String) source.get("id"), (String) source.get("path"));
                            }else{
                                // Without WeChat installed, the advert's detail string is opened
                                // as a URI instead.
                                ShareHelper.getInstance().openUri(mContext,adverEntity.getDetail());
                            }
                            // If the launch throws, this line is skipped and the timeout still
                            // fires.
                            skipHandler.removeMessages(0);
                        }catch (Exception e){
                        }
                    }else if(adverEntity.getType().equals("13")){
                        //活动图文详情
                        intent.setClass(mActivity, AdverDetailActivity.class);
                        intent.putExtra("url",adverEntity.getDetail());
                        // Both advert screens get the detail string as the "url" extra; on return,
                        // onFragmentVisible calls onSkip.
                        startActivityForResult(intent, REQUEST_CODE);
                        skipHandler.removeMessages(0);
                    }else if(adverEntity.getType().equals("122")){
                        //网页地址
                        intent.setClass(mActivity, AdverWebActivity.class);
                        intent.putExtra("url",adverEntity.getDetail());
                        startActivityForResult(intent, REQUEST_CODE);
                        skipHandler.removeMessages(0);
                    }else if(adverEntity.getType().equals("120")){
                        // nothing to open
                    }
                }
                break;
            case R.id.tv_skip:
                onSkip();
                break;
        }
    }

    /*
   启动广告
   */
    @Override
    public void showAdvers(List<AdverEntity> data) {
        // An empty list navigates at once by posting directly, without going through onSkip.
        if(ViewUtils.isListEmpty(data)){
            skipHandler.sendEmptyMessage(0);
        }else{
            // Only the first entry with one of the four handled types is shown; if none match,
            // adverEntity keeps its earlier value and the timer still starts.
            for(AdverEntity adver:data){
                if(adver!=null&&adver.getType()!=null&&(adver.getType().equals("121")
                        ||adver.getType().equals("13")
                        ||adver.getType().equals("122")
                        ||adver.getType().equals("120"))){
                    adverEntity = adver;
                    loadAdverImage(adver);
                    break;//排序展示第一个
                }
            }

            long time = 0;
            // Same remaining-time rule as in initData: startTime 1000 and a list arriving at 3500
            // give 5000 - 2500 = 2500 ms, while arrival at 6500 gives 0.
            if(System.currentTimeMillis()-startTime>5*1000){
                time = 0;
            }else{
                time = 5*1000-(System.currentTimeMillis()-startTime);
            }
            skipHandler.sendEmptyMessageDelayed(0, time);
        }
    }

    private void loadAdverImage(AdverEntity adver){
        // Does nothing until the view is bound and a context exists; getIndex() supplies the image
        // source handed to the loader.
        if(adver!=null&&ivAdver!=null&&mContext!=null){
            ImageLoader2.loadImage(mContext, adver.getIndex(), ivAdver);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUserSetting(UserSetEntity userSetEntity) {

    }

    @Override
    public void showUserBind(UserBindEntity userBindEntity) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onDestroy() {
        // Clearing every message stops a pending timeout from opening login or home after the
        // fragment is gone.
        skipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
