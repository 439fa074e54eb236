package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

public interface LabelContract {
    interface LabelModel extends IModel {

        /**
         * Search takes free text plus a label type. queryLabelss takes an id in place of the text.
         */
        z<List<UserLabelEntity>> queryAllLabels(String queryTxt, String labelTypeId);

        z<List<UserLabelEntity>> queryLabelss(String id,String labelTypeId);



        z<String> addLabel(ac body);
    }

    interface LabelView extends IView {
        /**
         * Both callbacks take the same list type, so the method called decides how the list is
         * shown.
         */
        void showLabels(List<UserLabelEntity> labels);
        void showSearchedLabels(List<UserLabelEntity> labels);


        com.tbruyelle.rxpermissions2.c getRxPermissions();

        Activity getActivity();

        void hideLoading();
    }
}
