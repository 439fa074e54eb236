/*
 * Builds the RecyclerView layout manager for a NotifyView. get() forwards through newInstance()
 * and proxyProvideLayoutManager() to MessageModule.provideLayoutManager, using a view taken from
 * the provider, and the result is then null-checked.
 */
package hk.fennono.tigercoach.di2;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.NotifyContract.NotifyView;

import javax.inject.Provider;

public final class MessageLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<NotifyView> provider;

  public MessageLayoutManagerFactory(Provider<NotifyView> provider) {
    this.provider = provider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return newInstance();
  }

  public RecyclerView.LayoutManager newInstance() {
    return proxyProvideLayoutManager(provider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(Provider<NotifyView> provider) {
    return provideLayoutManager(provider.get());
  }

  public static MessageLayoutManagerFactory create(Provider<NotifyView> provider) {
    return new MessageLayoutManagerFactory(provider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(NotifyView view) {
    // checkNotNull throws NullPointerException with this message on a null return.
    return Preconditions.checkNotNull(MessageModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
