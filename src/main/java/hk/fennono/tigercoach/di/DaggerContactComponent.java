/*
 * Builds the object graph for the contact and member screens. The caller supplies an AppComponent
 * and a ContactView through the builder. The contact model is built from an AppManager and the
 * Application, and the presenter from that model, the view and an RxErrorHandler. Six inject
 * overloads cover the main contact, add member, invite, member, contact manager and phone-contact
 * export fragments. All six receive the Application and one memoized presenter, so every fragment
 * injected through a single component shares the same presenter and model. The contact manager
 * fragment also receives a Gson instance.
 */
package hk.fennono.tigercoach.di;

import android.app.Application;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.model.ContactModel;
import hk.fennono.tigercoach.mvp.mode.model.ContactModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddMemberFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactMamagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactManagerFragmentInjector;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ExportPhoneContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.InviteFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MemberFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerContactComponent implements MemberComponent {
  /**
   * Delegates to getAppManager() on each get(). It is used only when the model is first created.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Provides the Application to the model factory. The inject methods instead call
   * getApplication() directly, with the same null check.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Memoized model: it is built from both the AppManager and the Application on first use, then
   * reused for the life of this component.
   */
  private Provider<ContactModel> contactModelProvider;

  /**
   * Constant provider over the ContactView handed to the builder. Every fragment's presenter is
   * tied to this one view.
   */
  private Provider<ContactContract.ContactView> contactModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * A single presenter per component instance, created lazily by the first inject call of any of
   * the six overloads.
   */
  private Provider<ContactPresenter> contactPresenterProvider;

  private AppComponent appComponent;

  /**
   * Reached only from build(), so both builder fields are known to be non-null here.
   */
  private DaggerContactComponent(ContactComponentBuilderImpl builder) {

    initialize(builder);
  }

  public static MemberComponent.Builder builder() {
    return new ContactComponentBuilderImpl();
  }

  /**
   * Providers are created before the factories that take them, because each factory keeps the
   * provider references it receives at this point.
   */
  private void initialize(final ContactComponentBuilderImpl builder) {

    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // Both providers are passed unresolved, so the AppManager and the Application are first
    // fetched when the model is built.
    this.contactModelProvider =
        DoubleCheck.provider(
            ContactModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.contactModuleProvider =
        InstanceFactory.create(builder.contactModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Building the presenter triggers building the model, because the factory asks the model
    // provider for its value.
    this.contactPresenterProvider =
        DoubleCheck.provider(
            ContactPresenterFactory.create(
                (Provider) contactModelProvider, contactModuleProvider, rxErrorHandlerProvider));
  }

  /**
   * Each overload delegates to a private method and drops the returned instance.
   */
  @Override
  public void inject(MainContactFragment contactFragment) {
    injectMainContactFragment(contactFragment);
  }

  @Override
  public void inject(AddMemberFragment addMemberFragment) {
    injectAddMemberFragment(addMemberFragment);
  }

  /**
   * The parameter name does not match its type. It receives an InviteFragment.
   */
  @Override
  public void inject(InviteFragment addMemberFragment) {
    injectInviteFragment(addMemberFragment);
  }

  @Override
  public void inject(MemberFragment addMemberFragment) {
    injectMemberFragment(addMemberFragment);
  }

  @Override
  public void inject(ContactMamagerFragment contactMamagerFragment) {
    injectContactMamagerFragment(contactMamagerFragment);
  }

  @Override
  public void inject(ExportPhoneContactFragment exportPhoneContactFragment) {
    injectExportPhoneContactFragment(exportPhoneContactFragment);
  }

  /**
   * Every private inject method sets the Application first and the presenter second. A null
   * Application throws before the presenter is touched.
   */
  private MainContactFragment injectMainContactFragment(
      MainContactFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    // Whichever fragment is injected first causes the presenter to be created, and the other five
    // fragment types then receive that same instance.
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    return instance;
  }

  private AddMemberFragment injectAddMemberFragment(AddMemberFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    return instance;
  }

  private InviteFragment injectInviteFragment(InviteFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    return instance;
  }

  private MemberFragment injectMemberFragment(MemberFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    return instance;
  }

  /**
   * The only target with an extra dependency: Gson is injected after the application and the
   * presenter.
   */
  private ContactMamagerFragment injectContactMamagerFragment(
      ContactMamagerFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    // Gson is fetched from the app component on each injection. A null result throws
    // NullPointerException with the message shown, after the presenter has already been set.
    ContactManagerFragmentInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step injection as the other fragments, with no extra members.
   */
  private ExportPhoneContactFragment injectExportPhoneContactFragment(
      ExportPhoneContactFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, contactPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the view and the app component. Each setter rejects null at once, and a second call
   * overwrites the first value.
   */
  private static final class ContactComponentBuilderImpl implements MemberComponent.Builder {
    private ContactContract.ContactView contactModule;

    private AppComponent appComponent;

    @Override
    public ContactComponentBuilderImpl view(ContactContract.ContactView view) {
      this.contactModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ContactComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MemberComponent build() {
      // The checks run in this order, so with both inputs missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contactModule == null) {
        throw new IllegalStateException(ContactContract.ContactView.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAppManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to getRxErrorHandler() on each get(). The presenter factory is its only consumer.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.getRxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getApplication() to the Provider interface. A null Application becomes a
   * NullPointerException when the model is first built.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
