/*
 * Dagger component, scoped per activity, that injects the member, contact-management, invite,
 * add-member and phone-contact export fragments using ContactModule and the objects exposed by
 * AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.ContactModule;
import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddMemberFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactMamagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ExportPhoneContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.InviteFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainContactFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MemberFragment;

@ActivityScope
@Component(modules = ContactModule.class, dependencies = AppComponent.class)
public interface MemberComponent {
	/**
	 * Each call fills the given fragment's injectable members from this graph.
	 */
	void inject(MemberFragment fragment);
	void inject(MainContactFragment fragment);
	void inject(InviteFragment fragment);
	void inject(ContactMamagerFragment fragment);
	void inject(AddMemberFragment fragment);
	void inject(ExportPhoneContactFragment fragment);
	@Component.Builder
	interface Builder {
		Builder appComponent(AppComponent appComponent);
		/**
		 * The given view is exposed to the graph as its ContactView; Dagger rejects build if it or
		 * appComponent is missing.
		 */
		@BindsInstance
		Builder view(ContactContract.ContactView view);

		MemberComponent build();
	}
}
