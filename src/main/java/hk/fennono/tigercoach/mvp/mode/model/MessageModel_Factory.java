/*
 * Dagger factory for MessageModel: get delegates to provideInstance, which takes an AppManager
 * from the provider and passes it to newMessageModel, so each get builds a new model. No member
 * injection follows, since MessageModel has no injected fields.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<AppManager> appManagerProvider;

  public MessageModel_Factory(Provider<AppManager> appManagerProvider) {  
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MessageModel get() {  
    return provideInstance(appManagerProvider);
  }

  public static MessageModel provideInstance(Provider<AppManager> appManagerProvider) {  
    return newMessageModel(appManagerProvider.get());
  }

  public static MessageModel_Factory create(Provider<AppManager> appManagerProvider) {  
    return new MessageModel_Factory(appManagerProvider);
  }

  public static MessageModel newMessageModel(AppManager appManager) {  
    return new MessageModel(appManager);
  }
}
