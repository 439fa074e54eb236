package hk.fennono.tigercoach.di.module;

import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;

import javax.inject.Provider;

/**
 * RxPermissions of the honour, certificate, appearance and work pages, made from the view's
 * activity at each get(), as UserHonorCerShapeModule provides it.
 */
public final class UserHonorCerShapeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CoachWorkContract.CoachWorkView> viewProvider;

  public UserHonorCerShapeModule_ProvideRxPermissionsFactory(Provider<CoachWorkContract.CoachWorkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return new RxPermissions((FragmentActivity) viewProvider.get().getActivity());
  }

  public static UserHonorCerShapeModule_ProvideRxPermissionsFactory create(Provider<CoachWorkContract.CoachWorkView> viewProvider) {
    return new UserHonorCerShapeModule_ProvideRxPermissionsFactory(viewProvider);
  }
}
