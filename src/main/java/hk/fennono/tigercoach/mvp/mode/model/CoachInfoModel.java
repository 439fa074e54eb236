/*
 * Gives the coach profile its remote calls across three services: CoachApi for basic info,
 * appearance and shapes, CoachWorkApi for work info, and UploadApi for image data. Each method
 * fetches the service from the injected AppManager, makes one call and composes it through
 * RxTransformers. Writes come back as Observable<String> and reads as entities or lists. Nothing
 * is cached here, so every call yields a new request chain.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachWorkApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.UploadApi;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CoachInfoModel extends BaseModel implements CoachContract.CoachModel {

    /**
     * The manager is stored by BaseModel as mRepositoryManager, the only state any method here
     * reads.
     */
    @Inject
    public CoachInfoModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends to updateCoachInfo, a different endpoint from the modifyCoachInfo used by
     * changeBasicInfo, so the two methods are not interchangeable.
     */
    @Override
    public Observable<String> insertCoachInfo(String coachid, RequestBody coach) {

        return mRepositoryManager
                .obtainRetrofitService(CoachApi.class)
                .updateCoachInfo(coachid, coach)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Work info sent here goes to submitCoachWorkInfo, while changeWorkInfo sends the same
     * arguments to reviseCoachWorkInfo; the method chosen decides which endpoint receives the
     * body.
     */
    @Override
    public Observable<String> insertWorkInfo(String coachid, RequestBody work) {
        return mRepositoryManager
                .obtainRetrofitService(CoachWorkApi.class)
                .submitCoachWorkInfo(coachid, work)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> changeWorkInfo(String coachid, RequestBody work) {
        return mRepositoryManager
                .obtainRetrofitService(CoachWorkApi.class)
                .reviseCoachWorkInfo(coachid, work)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> changeBasicInfo(String coachid, RequestBody basic) {
        return mRepositoryManager
                .obtainRetrofitService(CoachApi.class)
                .modifyCoachInfo(coachid, basic)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachWorkEntity> queryWorkInfo(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(CoachWorkApi.class)
                .getCoachWorkInfo(coachid)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachInfoEntity> queryBasicInfo(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(CoachApi.class)
                .getCoachInfo(coachid)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Shape entries come back as a list through listTransformer, unlike the single-entity reads
     * beside it.
     */
    @Override
    public Observable<List<CoachShapeEntity>> queryCoachShape(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(CoachApi.class)
                .getCoachShapes(coachid)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<String> changeCoachAppearance(String coachid, RequestBody appearance) {
        return mRepositoryManager
                .obtainRetrofitService(CoachApi.class)
                .reviseCoachAppearance(coachid, appearance)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Takes no coach id, so the same UploadApi.getImageInfo request is made whichever coach calls
     * it.
     */
    @Override
    public Observable<ImgRespEntity> queryImgUrls() {
        return mRepositoryManager
                .obtainRetrofitService(UploadApi.class)
                .getImageInfo()
                .compose(RxTransformers.entityTransformer());
    }


}
