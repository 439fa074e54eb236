/*
 * Home screen contract. HomeModel loads adverts for a scene, logs the user in and fetches version
 * data as RxJava Observables. HomeView shows the version and adverts and toggles loading.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LoginEntity;
import hk.fennono.tigercoach.mvp.mode.entity.VersionEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeContract {

    public interface HomeView extends IView {
        Activity getActivity11();

        void showVersion(VersionEntity versionEntity);

        void showLoading();

        void hideLoading();

        void showAdvers(List<AdverEntity> items);
    }

    public interface HomeModel extends IModel {

        Observable<List<AdverEntity>> getAdver(int scene);

        /**
         * The login request goes in the RequestBody, and a LoginEntity is emitted.
         */
        Observable<LoginEntity> userLogin(RequestBody body);

        Observable<VersionEntity>  getVersion();
    }


}
