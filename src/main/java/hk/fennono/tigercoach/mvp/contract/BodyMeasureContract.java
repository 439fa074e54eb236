package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

/**
 * Contract for the body measures of one contact. The view shows single or listed records and the
 * contact. The model adds, changes, queries and deletes them.
 */
public interface BodyMeasureContract {

    public interface BodyMeasureView extends IView {
        void showMessage(String msg);
        void showBodyMeasure(BodyMeasureEntity measureEntity);

        Activity getActivity2();

        com.tbruyelle.rxpermissions2.c getRxPermissions();

        void showLoading();

        void hideLoading();

        void showContact(ContactEntity entity);

        void showBodyMeasures(List<BodyMeasureEntity> entityList);
    }

    public interface BodyMeasureModel2 extends IModel {
        /**
         * Adding returns a MeasureEntity, not the BodyMeasureEntity the queries return.
         */
        z<MeasureEntity> addBodyMeasure(String id, String contactId, ac body);


        z<String> changeBodyMeasure(String tooken, String contactId, ac body);



        z<BodyMeasureEntity> queryBodyMeasure(String token, String contactId);

        /**
         * Takes contactId first and id second, the reverse of addBodyMeasure. Both are Strings, so
         * a swap still compiles.
         */
        z<String> deleteBodyMeasure(String contactId,String id);

        z<ContactEntity> queryMemberById(String token, String id);

        z<List<BodyMeasureEntity>> queryBodyMeasures(String token, String contactId);
    }


}
