/*
 * Provides the notify screen's dependencies: an RxPermissions and a two-column grid layout
 * manager, both built from the view's activity, plus MessageModel as the NotifyModel
 * implementation.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.mode.model.MessageModel;

@Module
public abstract class MessageModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(NotifyContract.NotifyView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(NotifyContract.NotifyView view) {
        // A span count of 2 with the default vertical orientation puts items two per row, so 5
        // items fill 3 rows and the last row holds one item.
        return new GridLayoutManager(view.getActivity(), 2);
    }


    @Binds
    abstract NotifyContract.NotifyModel bindMessageModel(MessageModel model);
}
