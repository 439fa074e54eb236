/*
 * Notification contract. NotifyView lists notify messages, and NotifyModel only handles a course
 * request, emitting a CouseOrderResultEntity.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.CouseOrderResultEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface NotifyContract {


    public interface NotifyView extends IView {
        void showNotifyMessages(List<NotifyMessageEntity> items);

        Activity getActivity9();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

    }

    public interface NotifyModel extends IModel {

        /**
         * Matches CourseModel2.handleCourse in parameter and result types.
         */
        Observable<CouseOrderResultEntity> handleCourse(String s, RequestBody jsonObject);
    }

}
