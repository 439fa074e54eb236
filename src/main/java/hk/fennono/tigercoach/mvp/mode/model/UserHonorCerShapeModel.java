/*
 * Edits a coach's profile records and reads them back. Certificates, honours and education can be
 * inserted, listed and deleted, body shapes can be inserted and listed, and work info can be
 * added, updated and queried. It also loads image URLs and a paged certificate list. Each method
 * obtains the endpoint interface for its record type from the inherited mRepositoryManager, makes
 * one call and composes it with RxTransformers. Every write returns a String, and every read
 * returns an entity or a list. Nothing is cached here, so a caller that wants a fresh list after
 * an insert or delete must query again.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CertificateApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachWorkApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.EducationApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.HonourApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.UploadApi;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserHonorCerShapeModel extends BaseModel implements CoachWorkContract.CoachWorkModel {

    /**
     * UserHonorCerShapeModel_Factory calls this with the AppManager its provider yields. The
     * constructor hands it to BaseModel, which provides mRepositoryManager.
     */
    @Inject
    public UserHonorCerShapeModel(AppManager appManager) {
        super(appManager);
    }

    /**
     * Every insert, add and update method here follows this pattern. The coach id goes as its own
     * argument and the RequestBody body is forwarded untouched, so its content is fixed by the caller.
     */
    @Override
    public Observable<String> insertCoachCertificate(String id, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CertificateApi.class)
                .insertCoachCertificate(id, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> insertHonor(String id, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(HonourApi.class)
                .insertHonor(id, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> insertCoachShape(String id, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .insertCoachShape(id, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CoachShapeEntity>> getCoachShapeInfo(String coachId) {
        // Makes the same CoachApi.getCoachShapes call as UserCenterModel.getCoachShapeInfo, with
        // the list passing through listTransformer.
        return mRepositoryManager.obtainRetrofitService(CoachApi.class)
                .getCoachShapes(coachId)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<CoachHonorCertificateEntity>> getCoachCertificates(String coachId) {
        // The result is a List but goes through entityTransformer, exactly as in
        // UserCenterModel.getCoachCertificates. Any change to the transformer must still match
        // what CertificateApi emits.
        return mRepositoryManager.obtainRetrofitService(CertificateApi.class)
                .getCoachCertificates(coachId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CoachHonorCertificateEntity>> getCoachHonors(String coachId) {
        // Follows the same List-through-entityTransformer form as getCoachCertificates, but reads
        // from HonourApi.
        return mRepositoryManager.obtainRetrofitService(HonourApi.class)
                .getCoachHonors(coachId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteCertificate(String coachId, String certificateId) {
        // Both ids are sent: coachId names the owner and certificateId names the record to remove.
        // The server's reply arrives as a String.
        return mRepositoryManager.obtainRetrofitService(CertificateApi.class)
                .deleteCertificate(coachId, certificateId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteCoachHonor(String coachId, String honorId) {
        // Has the same two-id shape as deleteCertificate, here for an honour record on HonourApi.
        return mRepositoryManager.obtainRetrofitService(HonourApi.class)
                .deleteCoachHonor(coachId, honorId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> addCoachWork(String coachId, RequestBody body) {
        // addCoachWork maps to submitCoachWorkInfo and updateCoachWork maps to
        // reviseCoachWorkInfo. The caller chooses which one to call, because nothing here checks
        // whether work info already exists.
        return mRepositoryManager.obtainRetrofitService(CoachWorkApi.class)
                .submitCoachWorkInfo(coachId, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> updateCoachWork(String coachId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CoachWorkApi.class)
                .reviseCoachWorkInfo(coachId, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachWorkEntity> queryCoachWorkInfo(String coachId) {
        // Reads back what addCoachWork or updateCoachWork wrote, as one CoachWorkEntity.
        return mRepositoryManager.obtainRetrofitService(CoachWorkApi.class)
                .getCoachWorkInfo(coachId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<ImgRespEntity> queryImgUrls() {
        // Takes no arguments and returns the same ImgRespEntity call as
        // UserCenterModel.queryImgUrls.
        return mRepositoryManager.obtainRetrofitService(UploadApi.class)
                .getImageInfo()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> insertEducation(String coachId, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(EducationApi.class)
                .insertEducation(coachId, body)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<EducationEntity>> queryEducations(String id) {
        // The education list comes through listTransformer, unlike the certificate and honour
        // lists above.
        return mRepositoryManager.obtainRetrofitService(EducationApi.class)
                .queryEducations(id)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<String> deleteEducation(String coach_id, String education_id) {
        // Sends coach_id for the owner and education_id for the record to delete, mirroring
        // deleteCertificate and deleteCoachHonor.
        return mRepositoryManager.obtainRetrofitService(EducationApi.class)
                .deleteEducation(coach_id, education_id)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CertificateEntity>> queryCertificates(int pageindex, int pagesize) {
        // This is the only paged query here and the only one without a coach id. It reads
        // CertificateEntity items from CoachWorkApi, not from CertificateApi, and passes pageindex
        // and pagesize unchecked.
        return mRepositoryManager.obtainRetrofitService(CoachWorkApi.class)
                .queryCertificates(pageindex, pagesize)
                .compose(RxTransformers.listTransformer());
    }
}
