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

import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ac;

/**
 * Serves the home contract, and every call goes to CoachApi2.
 */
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
    public z<LoginEntity> userLogin(ac request) {
        // The request body is passed through unchanged; the caller must build it.
        return mRepositoryManager.obtainService(CoachApi2.class)
                .userLogin(request)
                .a(RxTransformers.entityTransformer());
    }

    @Override
    public z<VersionEntity> getVersion() {
        return mRepositoryManager.obtainService(CoachApi2.class)
                .getVersion()
                .a(RxTransformers.entityTransformer());
    }

    /***
     * 获取广告
     */
    @Override
    public z<List<AdverEntity>> getAdver(int type) {
        // The type number is sent to the server as given and is not checked here.
        return mRepositoryManager.obtainService(CoachApi2.class)
                .getAdver(type)
                .a(RxTransformers.listTransformer());
    }

}
