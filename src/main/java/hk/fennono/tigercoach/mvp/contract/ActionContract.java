/*
 * Pairs a view and a model for actions. ActionView takes the lists to display plus loading, empty
 * and change callbacks. ActionModel2 returns every server result as an RxJava Observable. Element
 * types line up: a List<ActionEntity> from either queryActions overload fits showActions, and the
 * List<ActionBodyEntity> from queryBodys fits showActionBodies.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ActionContract {


    public interface ActionView extends IView {
        /** A custom action was saved. */
        default void onActionChanged() {
        }


        void showActionBodies(List<ActionBodyEntity> actionBodys);

        void showActions(List<ActionEntity> actions);

        Activity getActivity();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        void showLoading();

        void hideLoading();

        void showEmpty();
    }

    public interface ActionModel2 extends IModel {

        Observable<List<ActionEntity>> queryActions(String id);


        Observable<String> changeAction(String id, RequestBody body);

        /**
         * Callers select this over queryActions(String) only by argument count; it takes a
         * category id and a name besides the token.
         */
        Observable<List<ActionEntity>> queryActions(String token, String coach_action_category_id, String name);

        /**
         * Overload of changeAction(String, RequestBody). It takes the action id first and the coach id
         * second, both Strings.
         */
        Observable<String> changeAction(String actionId, String coachId, RequestBody body);

        Observable<String> deleteAction(String actionId,String coachId);

        Observable<List<ActionBodyEntity>> queryBodys(String id);
    }


}
