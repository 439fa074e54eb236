/*
 * Fetches a coach's profile data: personal info, work info, body shapes, certificates, honours,
 * education records, the completion percentage, a post code lookup, monthly and overall course
 * counts, the point total and image URLs, plus one image upload. Each method picks the endpoint
 * interface that owns the call (CoachApi, CoachWorkApi, CertificateApi, HonourApi, EducationApi,
 * StatisticsApi or UploadApi), obtains it from the inherited mRepositoryManager and composes one
 * RxTransformers step. The class keeps no fields of its own, so each call stands alone.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CertificateApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachWorkApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.EducationApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.HonourApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.UploadApi;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoPrecentEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserCenterModel extends BaseModel implements CoachInfoContract.CoachInfoModel2 {

    /**
     * UserCenterModel_Factory calls this with the AppManager its provider yields. The constructor
     * passes it to BaseModel, which provides the mRepositoryManager used below.
     */
    @Inject
    public UserCenterModel(AppManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<CoachInfoEntity> getCoachInfo(String id) {
        // id goes unchanged to CoachApi.getCoachInfo, and a single CoachInfoEntity comes back
        // through entityTransformer.
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .getCoachInfo(id)
                .compose(RxTransformers.entityTransformer());
    }


    @Override
    public Observable<CoachWorkEntity> getCoachWorkInfo(String coachid) {
        // Makes the same CoachWorkApi request as UserHonorCerShapeModel.queryCoachWorkInfo,
        // exposed under this contract's method name.
        return mRepositoryManager.obtainRetrofitService(CoachWorkApi.class)
                .getCoachWorkInfo(coachid)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CoachShapeEntity>> getCoachShapeInfo(String coachid) {
        // Makes the same call as UserHonorCerShapeModel.getCoachShapeInfo. The shapes come back as
        // a list, so listTransformer is used.
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .getCoachShapes(coachid)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<CoachHonorCertificateEntity>> getCoachCertificates(String coachid) {
        // The declared result is a List, yet the call goes through entityTransformer, whereas
        // queryEducations uses listTransformer. Whichever transformer is used must fit the type
        // the endpoint emits, or compose will not compile.
        return mRepositoryManager.obtainRetrofitService(CertificateApi.class)
                .getCoachCertificates(coachid)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CoachHonorCertificateEntity>> getCoachHonors(String coach_id) {
        // Like getCoachCertificates, this returns a List through entityTransformer, here from
        // HonourApi.getCoachHonors.
        return mRepositoryManager.obtainRetrofitService(HonourApi.class)
                .getCoachHonors(coach_id)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<EducationEntity>> queryEducations(String coach_id) {
        // Makes the same EducationApi call as UserHonorCerShapeModel.queryEducations, and the
        // records pass through listTransformer.
        return mRepositoryManager.obtainRetrofitService(EducationApi.class)
                .queryEducations(coach_id)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<CoachInfoPrecentEntity> getCoachInfoPrecent(String coachId) {
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .getCoachInfoPrecent(coachId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> uploadImg(String id, RequestBody requestBody) {
        // This is the only upload in this class. The id and the RequestBody go to
        // CoachApi.uploadImg unchanged, so the caller decides the body's content, and the reply is
        // a String.
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .uploadImg(id, requestBody)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachPostCodeEntity> getCoachPostCode(String postCode) {
        // postCode is sent exactly as given. Nothing here formats or checks it.
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .getCoachPostCode(postCode)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CourseCountEntity> queryMonthCourseCount(String id) {
        // The two extra arguments are fixed as "month" and "current", so only id varies. Compare
        // PaperModel.queryCharts, which sends "month" with "all" to a different endpoint.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryCourseCount(id, "month", "current")
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<ImgRespEntity> queryImgUrls() {
        // Takes no arguments and makes the same UploadApi.getImageInfo call as
        // UserHonorCerShapeModel.queryImgUrls.
        return mRepositoryManager.obtainRetrofitService(UploadApi.class)
                .getImageInfo()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachPointNumEntity> queryPointNum() {
        // Sends the same request as the no-argument PaperModel.queryCharts, since both call
        // StatisticsApi.queryPointNum.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryPointNum()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<ContactCountEntity> queryAllCourseCount(String id) {
        // Sends only id and returns ContactCountEntity. queryMonthCourseCount instead adds fixed
        // period arguments and returns CourseCountEntity.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryAllCourseCount(id)
                .compose(RxTransformers.entityTransformer());

    }
}
