/*
 * Lesson contract. LessonModel2 lists, fetches, adds, updates and deletes lessons and loads their
 * actions and action bodies as RxJava Observables. LessonView displays the lessons and actions.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AddLessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface LessonContract {

    public interface LessonView extends IView {

        void showLessons(List<LessonEntity> lessonEntities);

        void showMessage(String add_close);

        void showLesson(LessonEntity data);

        void showLessonActions(List<LessonActionEntity> result);

        void showMoreLessonActions(List<LessonActionEntity> result);

        void hideLoading();

        Activity getActivity8();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();
    }

    public interface LessonModel2 extends IModel {
        Observable<List<LessonEntity>> queryLessons(String id);

        /**
         * Needs both the id and the lesson id besides the body, whereas addLessons emits an
         * AddLessonEntity.
         */
        Observable<String> updateLessons(String id, String lessonId, RequestBody body);

        Observable<String> deleteLessons(String token, String id);

        Observable<AddLessonEntity> addLessons(String token, RequestBody body);

        Observable<List<ActionBodyEntity>> queryBodys(String id);

        /**
         * Shares one signature with queryLessonActions. Callers pair this one with
         * showMoreLessonActions and the other with showLessonActions.
         */
        Observable<List<LessonActionEntity>> queryMoreLessonActions(String token,  String type);

        Observable<List<LessonActionEntity>> queryLessonActions(String token,  String type);

        /**
         * Fetches a single LessonEntity for showLesson by token and id.
         */
        Observable<LessonEntity> queryLesson(String token, String id);
    }

}
