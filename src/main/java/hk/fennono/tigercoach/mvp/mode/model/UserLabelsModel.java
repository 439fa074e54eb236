/*
 * Reads and adds the labels shown for a coach or user, all through TagApi. queryLabelss and
 * queryAllLabels both take a type and an id but call different endpoints, while addLabel sends
 * only a body. Unlike the other models in this package, the class carries no ActivityScope
 * annotation.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.LabelContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.TagApi;
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UserLabelsModel extends BaseModel implements LabelContract.LabelModel {

    @Inject
    public UserLabelsModel(AppManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<List<UserLabelEntity>> queryLabelss(String type, String id) {
        // type and id are forwarded unchanged to TagApi.queryLabels, and the labels return through
        // listTransformer.
        return mRepositoryManager.obtainRetrofitService(TagApi.class)
                .queryLabels(type, id)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<String> addLabel(RequestBody row) {
        // No id argument is passed, so whatever identifies the target must already be inside row.
        return mRepositoryManager.obtainRetrofitService(TagApi.class)
                .addLabel(row)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<UserLabelEntity>> queryAllLabels(String type, String id) {
        // Takes the same arguments as queryLabelss but calls TagApi.queryAllLabels.
        return mRepositoryManager.obtainRetrofitService(TagApi.class)
                .queryAllLabels(type, id)
                .compose(RxTransformers.listTransformer());
    }
}
