/*
 * Decides where the app goes after the welcome page. initData asks the presenter for version info,
 * and showVersion stores the login_visitor flag, then either shows an update dialog through
 * UpdateManager or calls goToNextScreen. goToNextScreen asks the presenter for adverts, or posts
 * message 1 when there is no presenter. showAdvers keeps the first advert of a matching type in
 * adverEntity and posts message 0, else 1. The handler then opens AdverFragment, or
 * navigateAfterSplash picks the login page or HomeActivity based on the stored coach_token.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.update.UpdateAppBean;
import com.example.mylibrary.update.UpdateManager;
import com.example.mylibrary.update.listener.UpdateCheckListener;
import com.example.mylibrary.update.listener.UpdateStartListener;
import com.example.mylibrary.update.utils.UpdateUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerLoginComponent;
import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.api.update.UpdateAppHttpUtil;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;
import hk.fennono.tigercoach.mvp.ui.activity.HomeActivity;
import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenter;
import hk.fennono.tigercoach.utils.NetworkUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 引导页
 */
public class WelcomeFragment extends BaseFragment<LoginPresenter> implements UpdateCheckListener, UpdateStartListener,
        HomeContract.HomeView {

    private UpdateAppBean updateBean;

    /**
     * Message 0 means showAdvers chose an advert, so AdverFragment opens with adverEntity, falling
     * back to navigateAfterSplash if that field is null. Any other what value goes straight to
     * navigateAfterSplash.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (adverEntity == null) {
                    navigateAfterSplash();
                } else {
                    start(AdverFragment.newInstance(adverEntity));
                }
            } else {
                navigateAfterSplash();
            }
        }
    };


    /**
     * An empty or missing coach_token preference, or no attached activity, leads to LoginFragment.
     * Otherwise HomeActivity starts and the hosting activity finishes, so the welcome page is no
     * longer on the back stack.
     */
    private void navigateAfterSplash() {
        if (TextUtils.isEmpty(getPreference("coach_token"))) {
            start(LoginFragment.newInstance());
        } else if (mActivity == null) {
            start(LoginFragment.newInstance());
        } else {
            startActivity(new Intent(mActivity, HomeActivity.class));
            getActivity().finish();
        }
    }

    /**
     * The arguments bundle is empty; nothing is read from it later.
     */
    public static ISupportFragment newInstance() {
        Bundle args = new Bundle();
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Back on the welcome page leaves the app. */
    public void handleBack() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    @Nullable
    public Activity getActivity11() {
        return super.getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }

        @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData() {
        // Resets course_setting_refresh to the string "false" on every welcome start.
        putPreference("course_setting_refresh", "false");

        // Without a presenter the version check is skipped and the flow goes directly to the
        // advert step.
        if (mPresenter == null) {
            goToNextScreen();
        } else {
            mPresenter.loadVersion();
        }

    }


    @Override
    public void onUpdateStarted(UpdateAppBean updateApp) {

    }

    @Override
    public void onUpdateCancelled() {

    }

    /**
     * Both update-check outcomes that show no dialog (no update needed here, a failed check below)
     * carry on to the advert step.
     */
    @Override
    public void onNoUpdateNeeded() {
        goToNextScreen();
    }


    @Override
    public void onUpdateCheckFailed() {
        goToNextScreen();
    }



    private void showUpdateDialog(UpdateAppBean entity) {
        // Notifications are off, and this fragment is registered as both the start listener and
        // the check listener.
        new UpdateManager.Builder()
                .setContext(mContext)//上下文
                .setShowNotification(false)
                .setUpdateAppBean(entity)//更新数据实体bean
                .setOnUpdateStartListener(this)//下载开始监听
                .setHttpManager(new UpdateAppHttpUtil())//异步请求框架
                .setOnUpdateCheckListener(this)
                .build()
                .start();
    }


    @Override
    public void showVersion(VersionEntity entity) {
        if(entity==null){
            goToNextScreen();
        }else if (entity != null) {
            // A fresh bean for each version answer; fillUpdateBean writes into this field, so it
            // has to exist before any fill call.
            updateBean = new UpdateAppBean();
            if (entity.getAndroid() != null) {
                VersionEntity.AndroidBean bean = entity.getAndroid();
                // The audit field sets login_visitor: empty gives "false", a version differing
                // from the installed one per isSameVersion gives "true", and an equal one gives
                // "false".
                if (TextUtils.isEmpty(bean.getAudit())) {
                    StorageUtils.putString2(mActivity, "login_visitor", "false");
                } else if (!NetworkUtils.isSameVersion(bean.getAudit(), UpdateUtils.getAppVersion(mContext))) {
                    StorageUtils.putString2(mActivity, "login_visitor", "true");
                }else {
                    StorageUtils.putString2(mActivity, "login_visitor", "false");
                }
                // When isSameVersion reports that current and the installed version differ, no
                // dialog is shown and the flow moves on.
                if(!NetworkUtils.isSameVersion(bean.getCurrent(), UpdateUtils.getAppVersion(mContext))){
                    goToNextScreen();
                }else if(bean.getForce() == null || TextUtils.isEmpty(bean.getForce().toString())){
                    if (bean != null && bean.getRecommend() != null && bean.getRecommend().size() > 0) {
                        if(bean.getRecommend().contains(UpdateUtils.getAppVersion(mContext))){
                            fillUpdateBean(entity, true, false);//非强制更新
                            showUpdateDialog(updateBean);
                        }else{//跳跳转下一页面
                            goToNextScreen();
                        }
                    }else{//跳跳转下一页面
                        goToNextScreen();
                    }

                } else{
                    // A force value exists. If current equals getVersionName the flow moves on.
                    // Otherwise, force "all" or a force version matching the installed one passes
                    // true as the constraint, and anything else passes false.
                    if (!bean.getCurrent().equals(NetworkUtils.getVersionName(mActivity))) {
                        if (bean.getForce().equals("all")) {
                            fillUpdateBean(entity, true, true);//强制更新
                            showUpdateDialog(updateBean);
                        } else if (NetworkUtils.isSameVersion(bean.getForce(), UpdateUtils.getAppVersion(mContext))) {//强制更新
                            fillUpdateBean(entity, true, true);//强制更新
                            showUpdateDialog(updateBean);
                        } else {
                            fillUpdateBean(entity, true, false);//更新
                            showUpdateDialog(updateBean);
                        }
                    } else {
                        goToNextScreen();
                    }
                }
            } else {//跳跳转下一页面
                goToNextScreen();
            }
        } else {//跳跳转下一页面
            goToNextScreen();
        }
    }

    /**
     * Written by showAdvers just before message 0 is posted, and read by the handler when that
     * message arrives.
     */
    private AdverEntity adverEntity;



    @Override
    public void showAdvers(List<AdverEntity> entities) {

        // An empty list posts message 1, which skips adverts and goes to navigateAfterSplash.
        if(ViewUtils.isListEmpty(entities)) {
            handler.sendEmptyMessage(1);
        }else {

            // Only the first non-null advert whose type is one of the four listed codes is kept.
            // The return ensures a single message per call.
            for (AdverEntity adver : entities) {
                if (adver != null && adver.getType() != null && (adver.getType().equals("121")
                        || adver.getType().equals("13") || adver.getType().equals("122")
                        || adver.getType().equals("120"))) {
                    adverEntity = adver;
                    handler.sendEmptyMessage(0);
                    return;
                }
            }
            // no matching advert, move on
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * 跳跳转下一页面
     */
    private void goToNextScreen() {
            // The argument 12 is passed as is. Without a presenter, message 1 skips the advert
            // step entirely.
            if (mPresenter != null) {
                mPresenter.loadAdvers(12);
            } else {
                handler.sendEmptyMessage(1);
            }

    }

    /**
     * Copies the URL, describes and current fields of the Android part into updateBean, then sets
     * the download path and HTTP manager. It relies on updateBean being created and
     * entity.getAndroid() being non-null, both of which showVersion ensures before calling. The
     * third argument goes to setConstraint, and hasUpdate picks "Yes" or "No".
     */
    private void fillUpdateBean(VersionEntity entity, boolean hasUpdate, boolean isIgnorable) {
        if (entity != null) {
            updateBean.setConstraint(isIgnorable);//设置是否可忽略，false可忽略，true不可忽略
            if (hasUpdate) {
                updateBean.setUpdate("Yes");
            } else {
                updateBean.setUpdate("No");
            }
            updateBean.setApkFileUrl(entity.getAndroid().getURL());//设置下载地址
            updateBean.setUpdateLog(entity.getAndroid().getDescribes());//设置更新日志
            updateBean.setNewVersion(entity.getAndroid().getCurrent());//设置版本


            setDownloadPath();

            updateBean.setHttpManager(new UpdateAppHttpUtil());
        }
    }



    /**
     * Fills the target path only while it is empty.
     */
    private void setDownloadPath() {
        if (mActivity == null || updateBean == null) {
            return;
        }
        if (TextUtils.isEmpty(updateBean.getTargetPath())) {
            String externalPath = "";
            // If external storage is mounted or not removable, the app's external cache dir is
            // used; otherwise the internal cache dir is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                // The try covers getExternalCacheDir() returning null, which leaves externalPath
                // empty so the public Downloads dir is used instead.
                try {
                    externalPath = mActivity.getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(externalPath)) {
                    externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                }
            } else {
                externalPath = mActivity.getCacheDir().getAbsolutePath();
            }

            updateBean.setTargetPath(externalPath);
        }

    }



}
