package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.base.model.Record;
import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

/**
 * Contract for a coach profile screen: basic info, appearance, work info, shapes and image urls.
 */
public interface CoachContract {

    public interface CoachView extends IView {
        void showMessage(String msg);

        void showCoachShapes(List<CoachShapeEntity> shapeEntities);
        void showCoachInfo(CoachInfoEntity coachInfoEntity);

        void showWorkInfo(CoachWorkEntity coachWorkEntity);

        void showImages(List<String> items);

        /**
         * Four levels of List nesting. Any level can be empty, so each index needs its own check
         * when reading.
         */
        void showNestedImages(List<List<List<List<String>>>> items);

        void showItems(List<Record> items);

        void showImageGroups(List<List<String>> items);

        Activity getActivity();

        void showLoading();

        com.tbruyelle.rxpermissions2.c getRxPermissions();
    }

    public interface CoachModel extends IModel {
        z<CoachWorkEntity> queryWorkInfo(String coachId);

        /**
         * The change and insert methods share the same argument types, so only the method name
         * selects the call.
         */
        z<String> changeBasicInfo(String coachId, ac body);


        z<String> changeCoachAppearance(String coachId, ac body);


        z<String> changeWorkInfo(String coachId, ac body);


        z<List<CoachShapeEntity>> queryCoachShape(String coachId);


        /**
         * Unlike the other queries, this one takes a token rather than a coachId.
         */
        z<CoachInfoEntity> queryBasicInfo(String token);

        z<String> insertCoachInfo(String coachId, ac body);

        z<String> insertWorkInfo(String coachId, ac body);

        /**
         * The only model method with no arguments.
         */
        z<ImgRespEntity> queryImgUrls();
    }


}
