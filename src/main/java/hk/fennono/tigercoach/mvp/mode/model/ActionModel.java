/*
 * Serves the action library's remote data. Each method fetches the ActionApi Retrofit service from
 * the injected AppManager, calls one endpoint, and composes the result through RxTransformers: the
 * list transformer for queries and the entity transformer for writes. No method subscribes, so
 * when the call runs is left to whoever subscribes to the returned Observable.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.ActionContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ActionApi;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 动作库
 */
@ActivityScope
public class ActionModel extends BaseModel implements ActionContract.ActionModel2 {

    /**
     * AppManager arrives by constructor injection and is handed to BaseModel; the methods reach it
     * as mRepositoryManager, the only state they read.
     */
    @Inject
    public ActionModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ActionEntity>> queryActions(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .getCoachActions(coachid)
                .compose(RxTransformers.listTransformer());
    }

    /**
     * Same result type as the single-argument overload, but narrowed by body_id and type_id
     * through getActionsByBody; the overload chosen picks the endpoint.
     */
    @Override
    public Observable<List<ActionEntity>> queryActions(String coachid, String body_id, String type_id) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .getActionsByBody(coachid, body_id, type_id)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<String> deleteAction(String coachid, String actionid) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .deleteCoachAction(coachid, actionid)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * With an action id this overload sends to updateCoachAction, while the two-argument overload
     * below sends to addCoachAction. Whether actionid is passed therefore decides between editing
     * an action and creating one.
     */
    @Override
    public Observable<String> changeAction(String coachid, String actionid, RequestBody action) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .updateCoachAction(coachid, actionid, action)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> changeAction(String coachid, RequestBody action) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .addCoachAction(coachid, action)
                .compose(RxTransformers.entityTransformer());
    }

    /**
     * Lists ActionBodyEntity records from getActionTypes, composed the same way as the action list
     * queries.
     */
    @Override
    public Observable<List<ActionBodyEntity>> queryBodys(String coachid) {
        return mRepositoryManager
                .obtainRetrofitService(ActionApi.class)
                .getActionTypes(coachid)
                .compose(RxTransformers.listTransformer());
    }
}
