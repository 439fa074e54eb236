/*
 * Builds the layout manager for a UserSettingView. get() forwards through newInstance() and
 * proxyProvideLayoutManager() to UserModule.provideLayoutManager, which makes a two-column grid,
 * and the result is then null-checked.
 */
package hk.fennono.tigercoach.di2;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingView;

import javax.inject.Provider;

public final class UserLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<UserSettingView> provider;

  public UserLayoutManagerFactory(Provider<UserSettingView> provider) {
    this.provider = provider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Nothing is cached here, so each call yields a separate GridLayoutManager for the activity of
    // the view the provider currently returns.
    return newInstance();
  }

  public RecyclerView.LayoutManager newInstance() {
    return proxyProvideLayoutManager(provider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Provider<UserSettingView> provider) {
    return provideLayoutManager(provider.get());
  }

  public static UserLayoutManagerFactory create(Provider<UserSettingView> provider) {
    return new UserLayoutManagerFactory(provider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(UserSettingView view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(UserModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
