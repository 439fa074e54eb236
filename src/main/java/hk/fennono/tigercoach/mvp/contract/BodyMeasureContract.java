/*
 * Defines the body-measure contract. BodyMeasureModel2 returns each add, change, query and delete
 * as an RxJava Observable. BodyMeasureView takes the emitted entities, the deletion notice, errors
 * and loading state. Result types match the view methods, such as queryBodyMeasures to
 * showBodyMeasures and queryMemberById to showContact.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BodyMeasureContract {

    public interface BodyMeasureView extends IView {
        void showMessage(String msg);
        void showBodyMeasure(BodyMeasureEntity measureEntity);

        Activity getActivity2();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        void showLoading();

        void hideLoading();

        void onError(String msg);

        void onBodyMeasureDeleted();

        void showContact(ContactEntity entity);

        void showBodyMeasures(List<BodyMeasureEntity> entityList);
    }

    public interface BodyMeasureModel2 extends IModel {
        /**
         * The only call here that emits a MeasureEntity rather than a BodyMeasureEntity.
         */
        Observable<MeasureEntity> addBodyMeasure(String id, String contactId, RequestBody body);


        Observable<String> changeBodyMeasure(String tooken, String contactId, RequestBody body);



        Observable<BodyMeasureEntity> queryBodyMeasure(String token, String contactId);

        /**
         * Takes the contact id first, the reverse of addBodyMeasure. Both are Strings, so swapped
         * arguments still compile.
         */
        Observable<String> deleteBodyMeasure(String contactId,String id);

        Observable<ContactEntity> queryMemberById(String token, String id);

        Observable<List<BodyMeasureEntity>> queryBodyMeasures(String token, String contactId);
    }


}
