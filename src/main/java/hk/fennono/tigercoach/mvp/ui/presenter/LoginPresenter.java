/*
 * Handles the login screen's remote calls through the injected home model: signing in, fetching
 * version info and loading adverts. A successful login writes the token and coach id into storage
 * under "coach_token" and "coach_id", then calls the view's showLoading. The version and advert
 * loads let the shared error handler see a failure, then pass null to the view.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LoginEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public LoginPresenter(HomeContract.HomeModel model, HomeContract.HomeView rootView) {
        super(model, rootView);
    }

    //登录
    public void login(Map<String, Object> params) {
        // Both the model and the error handler must be present; without either, no request is
        // sent.
        if (mModel == null || errorHandler == null) return;
        mModel.userLogin(JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<LoginEntity>(errorHandler) {
            @Override
            public void onNext(LoginEntity value) {
                handleLogin(value);
            }

            public void handleLogin(LoginEntity loginEntity) {
                if (mRootView != null) {
                    // The storage context comes from the view's activity, so the token and coach
                    // id are only written while a view is attached.
                    StorageUtils.putString2(mRootView.getActivity(), "coach_token", loginEntity.getToken());
                    StorageUtils.putString2(mRootView.getActivity(), "coach_id", loginEntity.getCoachId());
                    // Called only after both values are stored.
                    mRootView.showLoading();
                }
            }
        });
    }


    // 查询版本信息
    public void loadVersion() {
        if (mModel == null || errorHandler == null) return;
        mModel.getVersion().subscribe(new ErrorHandleSubscriber<VersionEntity>(errorHandler) {
            @Override
            public void onNext(VersionEntity value) {
                handleVersion(value);
            }

            public void handleVersion(VersionEntity entity) {
                if (mRootView != null) mRootView.showVersion(entity);
            }

            @Override
            public void onError(Throwable t) {
                // super runs first so errorHandler still handles the failure. The view then gets
                // null in place of version data.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.showVersion(null);
                }
            }
        });
    }

    // 查询广告列表
    public void loadAdvers(int adverType) {
        if (mModel == null || errorHandler == null) return;
        mModel.getAdver(adverType).subscribe(new ErrorHandleSubscriber<List<AdverEntity>>(errorHandler) {
            @Override
            public void onNext(List<AdverEntity> value) {
                handleAdvers(value);
            }

            public void handleAdvers(List<AdverEntity> pages) {
                if (mRootView != null) {
                    mRootView.showAdvers(pages);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Same pattern as loadVersion: shared handling first, then null tells the view the
                // advert list failed.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.showAdvers(null);
                }
            }
        });
    }
}
