/*
 * Dagger component, scoped per activity, that injects the three body-measurement fragments using
 * BodyMeasureModule and the objects exposed by AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.BodyMeasureModule;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureHistoryFragment;

@ActivityScope
@Component(modules = BodyMeasureModule.class, dependencies = AppComponent.class)
public interface BodyMeasureComponent {
	/**
	 * Each inject call fills the given fragment's injectable members from this graph.
	 */
	void inject(BodyMeasureFragment fragment);
	void inject(BodyMeasureHistoryFragment fragment);
	void inject(BodyMeasureDetailFragment fragment);
	@Component.Builder
	interface Builder {
		Builder appComponent(AppComponent appComponent);
		/**
		 * Binds the supplied view as the graph's BodyMeasureView; build fails unless both this and
		 * appComponent were given.
		 */
		@BindsInstance
		Builder view(BodyMeasureContract.BodyMeasureView view);

		BodyMeasureComponent build();
	}
}
