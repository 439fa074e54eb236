/*
 * Groups the coach view with a model for coach basic, appearance and work details. Each CoachModel
 * call returns an RxJava Observable. Queries emit entities that match the view methods, such as
 * queryWorkInfo to showWorkInfo and queryCoachShape to showCoachShapes, while change and insert
 * calls emit a String. CoachView also offers image displays of differing nesting depth.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.base.model.Record;
import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CoachContract {

    public interface CoachView extends IView {
        void showMessage(String msg);

        void showCoachShapes(List<CoachShapeEntity> shapeEntities);
        void showCoachInfo(CoachInfoEntity coachInfoEntity);

        void showWorkInfo(CoachWorkEntity coachWorkEntity);

        void showImages(List<String> items);

        /**
         * Takes four nested list levels of Strings, unlike showImageGroups with two and showImages
         * with one.
         */
        void showNestedImages(List<List<List<List<String>>>> items);

        void showItems(List<Record> items);

        void showImageGroups(List<List<String>> items);

        Activity getActivity();

        void showLoading();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();
    }

    public interface CoachModel extends IModel {
        Observable<CoachWorkEntity> queryWorkInfo(String coachId);

        Observable<String> changeBasicInfo(String coachId, RequestBody body);


        Observable<String> changeCoachAppearance(String coachId, RequestBody body);


        Observable<String> changeWorkInfo(String coachId, RequestBody body);


        Observable<List<CoachShapeEntity>> queryCoachShape(String coachId);


        /**
         * Unlike the other queries here, which take a coach id, this one is keyed by a token.
         */
        Observable<CoachInfoEntity> queryBasicInfo(String token);

        Observable<String> insertCoachInfo(String coachId, RequestBody body);

        Observable<String> insertWorkInfo(String coachId, RequestBody body);

        Observable<ImgRespEntity> queryImgUrls();
    }


}
