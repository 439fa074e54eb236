/*
 * Notification-side data source with a single call: handleCourse obtains CourseApi from the
 * inherited mRepositoryManager, sends the caller's body for the given course code and composes the
 * CouseOrderResultEntity reply through entityTransformer, the same request
 * CourseModel.handleCourse makes.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CourseApi;
import hk.fennono.tigercoach.mvp.mode.entity.CouseOrderResultEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MessageModel extends BaseModel implements NotifyContract.NotifyModel {

    @Inject
    public MessageModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CouseOrderResultEntity> handleCourse(String courseCode, RequestBody request) {
        return mRepositoryManager.obtainService(CourseApi.class)
                .handleCourse(courseCode, request)
                .compose(RxTransformers.entityTransformer());
    }
}
