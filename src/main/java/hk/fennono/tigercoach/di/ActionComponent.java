/*
 * Dagger component, scoped per activity, that injects the action selection and action adding
 * fragments, drawing on ActionModule plus the objects exposed by AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.ActionModule;
import hk.fennono.tigercoach.mvp.contract.ActionContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddActionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectActionFragment;

/**
 * ================================================
 * 是提供 ActionModule 给  inject 方法提供注入参数
 * ================================================
 */
@ActivityScope
@Component(modules = ActionModule.class, dependencies = AppComponent.class)
public interface ActionComponent {

    @Component.Builder
    interface Builder {
        /**
         * The fragment handed in here becomes the graph's ActionView binding; Dagger refuses to
         * build unless both this and appComponent were supplied.
         */
        @BindsInstance
        Builder view(ActionContract.ActionView v);

        Builder appComponent(AppComponent appComponent);

        ActionComponent build();
    }
    void inject(SelectActionFragment fragment);
    void inject(AddActionFragment fragment);
}
