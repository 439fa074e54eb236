package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AddLessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

/**
 * Contract for lessons and their actions, plus the body list used with them.
 */
public interface LessonContract {

    public interface LessonView extends IView {

        void showLessons(List<LessonEntity> lessonEntities);

        void showMessage(String add_close);

        void showLesson(LessonEntity data);

        void showLessonActions(List<LessonActionEntity> result);

        /**
         * Pairs with queryMoreLessonActions, as showLessonActions pairs with queryLessonActions.
         * Both callbacks take the same list type.
         */
        void showMoreLessonActions(List<LessonActionEntity> result);

        void hideLoading();

        Activity getActivity8();

        com.tbruyelle.rxpermissions2.c getRxPermissions();
    }

    public interface LessonModel2 extends IModel {
        z<List<LessonEntity>> queryLessons(String id);

        /**
         * Takes id, then lessonId, then the body. Both ids are Strings.
         */
        z<String> updateLessons(String id, String lessonId, ac body);

        /**
         * Takes token first and id second.
         */
        z<String> deleteLessons(String token, String id);

        /**
         * Adding returns an AddLessonEntity, not the String that update and delete return.
         */
        z<AddLessonEntity> addLessons(String token, ac body);

        z<List<ActionBodyEntity>> queryBodys(String id);

        z<List<LessonActionEntity>> queryMoreLessonActions(String token,  String type);

        z<List<LessonActionEntity>> queryLessonActions(String token,  String type);

        z<LessonEntity> queryLesson(String token, String id);
    }

}
