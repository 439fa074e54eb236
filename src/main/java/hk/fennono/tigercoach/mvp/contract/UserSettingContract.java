/*
 * User setting contract. UserSettingModel reads and writes settings, reads, creates and removes
 * account bindings, and loads adverts, each as an RxJava Observable. UserSettingView shows
 * settings, bindings and adverts and manages loading and dialogs.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserSettingContract {

    public interface UserSettingView extends IView {

        void showUserSetting(UserSetEntity body);

        void showUserBind(UserBindEntity userBindEntity);

        Activity getActivity7();

        void showLoading();

        void hideLoading();

        void dismissDialog();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        void showAdvers(List<AdverEntity> items);


    }

    public interface UserSettingModel extends IModel {

        Observable<UserBindEntity> queryUserBind();

        Observable<SingleIDEntity> bindUser(RequestBody body);

        Observable<List<AdverEntity>> getAdver(int scene);

        Observable<String> deleteUserBind(RequestBody body);


        /**
         * With getUserSetting, these are the only methods in the contract that carry Retrofit verb
         * annotations. Both target the same setting path: PUT writes it and GET reads it.
         */
        @PUT("/v3.5/user-server/coach/{id}/setting")
        Observable<String> setUserSetting(@retrofit2.http.Body RequestBody body);

        @GET("/v3.5/user-server/coach/{id}/setting")
        Observable<UserSetEntity> getUserSetting(@Path("id") String token);


        /**
         * Same parameter and result types as bindUser.
         */
        Observable<SingleIDEntity> userBind(RequestBody body);
    }

}
