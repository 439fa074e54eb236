/*
 * Remote data source for the lesson directory screens. Every method obtains LessonApi, or
 * ActionApi for body parts, from the inherited mRepositoryManager, makes one request and composes
 * the reply through RxTransformers, with listTransformer for lists and entityTransformer for
 * single values and Strings. It has no injected fields, so the constructor alone makes it ready to
 * use.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ActionApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.LessonApi;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AddLessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/***
 * 课程目录内容
 */
@ActivityScope
public class LessonModel extends BaseModel implements LessonContract.LessonModel2 {

    @Inject
    public LessonModel(AppManager repositoryManager) {
        // Needs only the AppManager; LessonModel_Factory builds it with nothing injected
        // afterwards.
        super(repositoryManager);
    }

    /***
     * 获取所有课程目录
     */
    @Override
    public Observable<List<LessonEntity>> queryLessons(String courseCode) {
        // Keyed by course code; every lesson of that course comes back as a list.
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryLessons(courseCode)
                .compose(RxTransformers.listTransformer());
    }

    /***
     * 根据 课程目录id 获取课程目录信息
     */
    @Override
    public Observable<LessonEntity> queryLesson(String courseCode, String lessonCode) {
        // Both the course code and the lesson code are needed to address one lesson, which comes
        // back as a single entity.
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryLesson(courseCode, lessonCode)
                .compose(RxTransformers.entityTransformer());
    }


    /***
     * 根据课程计划获取动作列表
     */
    @Override
    public Observable<List<LessonActionEntity>> queryLessonActions(String courseCode, String lessonCode) {
        // Uses the same pair of keys as queryLesson; queryMoreLessonActions below reaches a
        // separate endpoint with a pair of the same kind.
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryLessonActions(courseCode, lessonCode)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<LessonActionEntity>> queryMoreLessonActions(String courseId, String lessonId) {
        return mRepositoryManager.obtainService(LessonApi.class)
                .queryMoreLessonActions(courseId, lessonId)
                .compose(RxTransformers.listTransformer());
    }

    /***
     * 添加课程
     */
    @Override
    public Observable<AddLessonEntity> addLessons(String code, RequestBody request) {
        // Adds lessons under the course code with the lesson data in the caller-built body; the
        // reply is an AddLessonEntity.
        return mRepositoryManager.obtainService(LessonApi.class)
                .addLessons(code, request)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 删除课程目录
     */
    @Override
    public Observable<String> deleteLessons(String courseId, String lessonCode) {
        // A lesson is addressed by course id plus lesson code; the reply is a String.
        return mRepositoryManager.obtainService(LessonApi.class)
                .deleteLessons(courseId, lessonCode)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 修改课程
     */
    @Override
    public Observable<String> updateLessons(String courseId, String lessonCode, RequestBody request) {
        // Same addressing as deleteLessons, with the changes carried in the body.
        return mRepositoryManager.obtainService(LessonApi.class)
                .updateLessons(courseId, lessonCode, request)
                .compose(RxTransformers.entityTransformer());
    }

    /***
     * 获取部位列表
     */
    @Override
    public Observable<List<ActionBodyEntity>> queryBodys(String actionCode) {
        // The action code goes to ActionApi.getActionTypes, and the body parts come back as a
        // list.
        return mRepositoryManager.obtainService(ActionApi.class)
                .getActionTypes(actionCode)
                .compose(RxTransformers.listTransformer());
    }
}
