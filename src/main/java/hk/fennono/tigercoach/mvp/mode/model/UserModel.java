/*
 * Manages a coach's account bindings and settings through CoachApi2. It reads, adds and removes a
 * user binding, reads and writes settings, and loads adverts by position. Every method obtains
 * CoachApi2 from the inherited mRepositoryManager and composes one RxTransformers step. The
 * injected Application is the class's only state, and only setUserSetting uses it, to read the
 * stored coach id. That field must therefore be injected before setUserSetting runs.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import android.app.Application;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi2;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserModel extends BaseModel implements UserSettingContract.UserSettingModel {

    /**
     * Filled by field injection after the constructor returns (see
     * UserModel_Factory.provideInstance), so it is still null during construction. setUserSetting
     * needs it to read "coach_id" from StorageUtils.
     */
    @Inject
    Application app;

    @Inject
    public UserModel(AppManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<UserBindEntity> queryUserBind() {
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .queryUserBind()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteUserBind(RequestBody body) {
        // Takes only a body, so which binding to remove must be described inside it.
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .deleteUserBind(body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<SingleIDEntity> bindUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .bindUser(requestBody)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Same request as bindUser. Both forward the body to CoachApi2.bindCoach and return
     * SingleIDEntity.
     */
    @Override
    public Observable<SingleIDEntity> userBind(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .bindUser(body)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Takes an int position and goes to CoachApi2, whereas PaperModel.getAdver takes a String
     * category and goes to StatisticsApi.
     */
    @Override
    public Observable<List<AdverEntity>> getAdver(int pos) {
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .getAdver(pos)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<UserSetEntity> getUserSetting(String coach_id) {
        // The caller passes coach_id here, while setUserSetting reads it from storage. A caller
        // that passes a different id would read one coach's settings and write another's.
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .getUserSetting(coach_id)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> setUserSetting(RequestBody body) {
        // the coach id is read from local storage rather than passed in
        return mRepositoryManager.obtainRetrofitService(CoachApi2.class)
                .setUserSetting(StorageUtils.getString(app, "coach_id"), body)
                .compose(RxTransformers.entityTransformer());
    }
}
