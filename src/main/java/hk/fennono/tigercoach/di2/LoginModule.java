/*
 * Binds LoginModel as the implementation served for HomeContract.HomeModel; this module has no
 * other bindings.
 */
package hk.fennono.tigercoach.di2;

import dagger.Binds;
import dagger.Module;

import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.model.LoginModel;

@Module
public abstract class LoginModule {

    @Binds
    abstract HomeContract.HomeModel bindLoginModel(LoginModel model);
}
