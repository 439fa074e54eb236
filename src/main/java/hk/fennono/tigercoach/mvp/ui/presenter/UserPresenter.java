/*
 * Presenter for the user settings screen. Each public method forwards a request to the
 * UserSettingContract model and reports the result back to the view, except uploadFile, which
 * hands off to ImageUtils to take or pick a photo. Request methods that take a map turn it into a
 * request body with JsonUtils.mapToRequestBody. Each subscribes with an ErrorHandleSubscriber
 * bound to the injected error handler and checks the view for null in every callback before using
 * it. The error handler is field-injected after the constructor runs, so request methods called
 * before that return without doing anything.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.utils.ImageUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserPresenter extends BasePresenter<UserSettingContract.UserSettingModel, UserSettingContract.UserSettingView> {

    /**
     * Set by UserPresenterMembersInjector after construction; every request method checks it for
     * null, and uploadFile passes it to ImageUtils.takePhoto.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public UserPresenter(UserSettingContract.UserSettingModel model, UserSettingContract.UserSettingView rootView) {
        super(model, rootView);
    }

    /**
     * When toMatisse is true, the camera path runs; it also needs the view's RxPermissions, the
     * error handler and the target file. When it is false, the picker opens and needs only the
     * activity and request code, so the file argument is unused.
     */
    public void uploadFile(boolean toMatisse, File file, int requestCode) {

        if (toMatisse) {
            ImageUtils.getInstance().takePhoto(view.getActivity7(), view.getRxPermissions(), errorHandler, file, requestCode);
        } else {
            ImageUtils.getInstance().pickImage(view.getActivity7(), requestCode);
        }

    }

    public void unbindUser(Map<String, Object> params) {
        // Returns silently when model or handler is missing, so no request is sent and the view
        // gets no callback.
        if (model == null || errorHandler == null) {
            return;
        }
        model.deleteUserBind(JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {

                    @Override
                    public void onNext(String o) {
                        // The string reply is not used; success only closes the dialog.
                        onUnbound(o);
                    }

                    public void onUnbound(String string) {
                        if (view != null)
                            view.dismissDialog();
                    }
                });
    }

    public void bindUser2(Map<String, Object> params) {
        if (model == null || errorHandler == null) {
            return;
        }
        model.bindUser(JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<SingleIDEntity>(errorHandler) {
                    @Override
                    public void onNext(SingleIDEntity o) {
                        // A successful bind calls the view's showLoading; the returned entity is
                        // not passed on.
                        onBound(o);
                    }

                    public void onBound(SingleIDEntity entity) {
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError gives the throwable to the error handler first; the view
                        // then hides its loading state.
                        super.onError(t);
                        if (view != null)
                            view.hideLoading();
                    }
                });

    }

    public void loadUserBind() {
        if (model == null || errorHandler == null) {
            return;
        }
        // Takes no parameters, so no request body is built here.
        model.queryUserBind()
                .subscribe(new ErrorHandleSubscriber<UserBindEntity>(errorHandler) {
                    @Override
                    public void onNext(UserBindEntity o) {
                        onUserBindLoaded(o);
                    }

                    public void onUserBindLoaded(UserBindEntity entity) {
                        if (view != null)
                            view.showUserBind(entity);
                    }

                });
    }

    public void createUserBind(Map<String, Object> params) {

        if (model == null || errorHandler == null) {
            return;
        }
        // Same callback shape as bindUser2, but the request goes through model.userBind instead of
        // model.bindUser.
        model.userBind(JsonUtils.mapToRequestBody(params))

                .subscribe(new ErrorHandleSubscriber<SingleIDEntity>(errorHandler) {
                    @Override
                    public void onNext(SingleIDEntity o) {
                        onBound(o);
                    }

                    public void onBound(SingleIDEntity entity) {
                        if (view != null)
                            view.showLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null)
                            view.hideLoading();
                    }
                });
    }

    public void loadAdver(int type) {
        if (model == null || errorHandler == null) {
            return;
        }
        model.getAdver(type)
                .subscribe(new ErrorHandleSubscriber<List<AdverEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<AdverEntity> o) {
                        onAdversLoaded(o);
                    }

                    public void onAdversLoaded(List<AdverEntity> data) {
                        if (view != null)
                            view.showAdvers(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (view != null)
                            view.showAdvers(null);
                    }
                });

    }

    public void loadUserSetting(String userID) {
        if (model == null || errorHandler == null) {
            return;
        }
        model.getUserSetting(userID)
                .subscribe(new ErrorHandleSubscriber<UserSetEntity>(errorHandler) {
                    @Override
                    public void onNext(UserSetEntity o) {
                        onUserSettingLoaded(o);
                    }

                    public void onUserSettingLoaded(UserSetEntity data) {
                        if (view != null)
                            view.showUserSetting(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // As with loadAdver, a failure reaches the view as showUserSetting(null)
                        // after the handler reports it.
                        if (view != null)
                            view.showUserSetting(null);
                    }
                });
    }

    public void saveUserSetting(Map<String, Object> params) {
        if (model == null || errorHandler == null) {
            return;
        }
        model.setUserSetting(JsonUtils.mapToRequestBody(params))

                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String o) {
                        onSaved(o);
                    }

                    public void onSaved(String string) {
                        if (view != null) {
                            // Success calls showLoading on the view; the reply string is ignored.
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the error handler reacts to a failed save; the view is not told.
                        super.onError(t);
                    }
                });
    }
}
