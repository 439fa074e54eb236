/*
 * Remote data source behind HomeContract.HomeModel: login, version lookup and the advertisement
 * list all go through CoachApi2 obtained from the inherited mRepositoryManager, with
 * entityTransformer on single results and listTransformer on the advertisement list.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi2;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LoginEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements HomeContract.HomeModel {

    @Inject
    public LoginModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    /***
     * 用户登录
     */
    @Override
    public Observable<LoginEntity> userLogin(RequestBody request) {
        // The login body is built by the caller; the reply is a LoginEntity.
        return mRepositoryManager.obtainService(CoachApi2.class)
                .userLogin(request)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<VersionEntity> getVersion() {
        // Takes no arguments; the version comes back as one VersionEntity.
        return mRepositoryManager.obtainService(CoachApi2.class)
                .getVersion()
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 获取广告
     */
    @Override
    public Observable<List<AdverEntity>> getAdver(int type) {
        // The integer type is forwarded unchanged; the reply is a list, so listTransformer is
        // used.
        return mRepositoryManager.obtainService(CoachApi2.class)
                .getAdver(type)
                .compose(RxTransformers.listTransformer());
    }

}
