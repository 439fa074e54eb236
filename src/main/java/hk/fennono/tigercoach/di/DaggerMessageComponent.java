/*
 * Builds the dependency graph for the message screen: a builder takes a NotifyContract.NotifyView
 * and the AppComponent, and initialize chains a memoized MessageModel into a memoized
 * MessagePresenter. MessageFragment is its only injection target and gets the Application and then
 * that presenter. Because of the memoization, injecting again through the same component, for
 * example into a recreated fragment, hands over the already-built presenter rather than a new one.
 */
package hk.fennono.tigercoach.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.example.mylibrary.base.FragmentInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;

import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.mode.model.MessageModel;
import hk.fennono.tigercoach.mvp.mode.model.MessageModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MessageFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.MessagePresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.MessagePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Keeps the first MessageModel built from managerProvider and returns it on every later get.
   */
  private Provider<MessageModel> messageModelProvider;

  /**
   * Wraps the NotifyView given to the builder and returns that same reference.
   */
  private Provider<NotifyContract.NotifyView> messageModuleProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Memoized with DoubleCheck, so repeated injections through this component receive one
   * presenter.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private AppComponent applicationComponent;

  private ManagerProvider managerProvider;

  private DaggerMessageComponent(MessageComponentBuilder builder) {
    initialize(builder);
  }

  public static MessageComponent.Builder builder() {
    return new MessageComponentBuilder();
  }

  /**
   * messageModelProvider must be assigned before the presenter factory is created, since the
   * factory receives the field's value then; construction itself waits until the first inject.
   */
  private void initialize(final MessageComponentBuilder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.managerProvider = new ManagerProvider(builder.applicationComponent);
    this.messageModelProvider =
        DoubleCheck.provider(
            MessageModel_Factory.create(
                managerProvider));

    this.messageModuleProvider = InstanceFactory.create(builder.messageModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.applicationComponent);

    this.messagePresenterProvider =
        DoubleCheck.provider(MessagePresenterFactory.create((Provider) messageModelProvider,
            messageModuleProvider,
            errorHandlerProvider));

  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  /**
   * Application first, then the shared presenter; a null Application from the AppComponent throws
   * NullPointerException with the given message.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, messagePresenterProvider.get());
    return instance;
  }

  /**
   * Setters can run in any order and each rejects null with NullPointerException; build then
   * requires both.
   */
  private static final class MessageComponentBuilder implements MessageComponent.Builder {
    private NotifyContract.NotifyView messageModule;

    private AppComponent applicationComponent;

    @Override
    public MessageComponent.Builder view(NotifyContract.NotifyView module) {
      this.messageModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MessageComponent.Builder appComponent(AppComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MessageComponent build() {
      // The AppComponent check comes first, so its message is the one reported if both inputs are
      // missing.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (messageModule == null) {
        throw new IllegalStateException(
            NotifyContract.NotifyView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

  }

  /**
   * Adapts getAppManager for MessageModel_Factory; each get calls the AppComponent again.
   */
  private static class ManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    ManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return provideManager();
    }

    public AppManager provideManager() {
      return Preconditions.checkNotNull(component.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter factory and throws NullPointerException if the AppComponent returns a
   * null handler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(component.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
