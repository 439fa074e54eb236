/*
 * Pairs a label model, which searches, looks up and adds user labels as Observables, with a view
 * that shows either a full or a searched label list.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface LabelContract {
    interface LabelModel extends IModel {

        Observable<List<UserLabelEntity>> queryAllLabels(String queryTxt, String labelTypeId);

        /**
         * Looks labels up by an id together with a label type id, unlike queryAllLabels, which
         * takes search text.
         */
        Observable<List<UserLabelEntity>> queryLabelss(String id,String labelTypeId);



        Observable<String> addLabel(RequestBody body);
    }

    interface LabelView extends IView {
        void showLabels(List<UserLabelEntity> labels);
        void showSearchedLabels(List<UserLabelEntity> labels);


        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        Activity getActivity();

        void hideLoading();
    }
}
