/*
 * Backs the body-measurement screens. Test records are listed, read, added, changed and deleted
 * through MeasureApi, and the member they belong to is fetched through ContactApi. Each call goes
 * through the AppManager's Retrofit service and an RxTransformers step. The methods keep no state
 * beyond the injected manager, so callers may combine them in any order, e.g. reading the member
 * and the measure list side by side.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ContactApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.MeasureApi;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BodyMeasureModel extends BaseModel implements BodyMeasureContract.BodyMeasureModel2 {

    @Inject
    public BodyMeasureModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BodyMeasureEntity>> queryBodyMeasures(String coachid, String memberId) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .getCustomerMeasureTests(coachid, memberId)
                .compose(RxTransformers.listTransformer());
    }

    /**
     * Looks up a single test by its id with getMeasureByTid; unlike queryBodyMeasures it needs no
     * member id.
     */
    @Override
    public Observable<BodyMeasureEntity> queryBodyMeasure(String coachid, String measureId) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .getMeasureByTid(coachid, measureId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> deleteBodyMeasure(String coachid, String measureId) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .deleteMeasure(coachid, measureId)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> changeBodyMeasure(String coachid, String measureId, RequestBody body) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .updateMeasureTest(coachid, measureId, body)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Creation returns a MeasureEntity from the entity transformer, while update and delete return
     * only a String, so a caller needing the created record reads it from this result.
     */
    @Override
    public Observable<MeasureEntity> addBodyMeasure(String coachid, String memberId,RequestBody measure) {
        return mRepositoryManager
                .obtainRetrofitService(MeasureApi.class)
                .addMeasure(coachid, memberId,measure)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Issues the same ContactApi.getContact request as ContactModel.queryMemberById, so both
     * places receive the member as the same ContactEntity type.
     */
    @Override
    public Observable<ContactEntity> queryMemberById(String coachid, String memberId) {
        return mRepositoryManager
                .obtainRetrofitService(ContactApi.class)
                .getContact(coachid, memberId)
                .compose(RxTransformers.entityTransformer());
    }

}
