package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleIDEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

import retrofit2.b.f;
import retrofit2.b.p;
import retrofit2.b.s;

/**
 * Contract for user settings, account binding and adverts.
 */
public interface UserSettingContract {

    public interface UserSettingView extends IView {

        void showUserSetting(UserSetEntity body);

        void showUserBind(UserBindEntity userBindEntity);

        Activity getActivity7();

        void showLoading();

        void hideLoading();

        void dismissDialog();

        com.tbruyelle.rxpermissions2.c getRxPermissions();

        void showAdvers(List<AdverEntity> items);


    }

    public interface UserSettingModel extends IModel {

        z<UserBindEntity> queryUserBind();

        z<SingleIDEntity> bindUser(ac body);

        z<List<AdverEntity>> getAdver(int scene);

        z<String> deleteUserBind(ac body);


        /**
         * Both settings methods carry the same path string, including {id}. Change them together.
         */
        @p(a = "/v3.5/user-server/coach/{id}/setting")
        z<String> setUserSetting(@retrofit2.b.a_2 ac body);

        @f(a = "/v3.5/user-server/coach/{id}/setting")
        z<UserSetEntity> getUserSetting(@s(a = "id") String token);


        /**
         * userBind and bindUser take the same body type and return SingleIDEntity. Calls must pick
         * the intended one by name.
         */
        z<SingleIDEntity> userBind(ac body);
    }

}
