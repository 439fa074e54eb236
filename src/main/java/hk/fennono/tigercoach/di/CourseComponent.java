/*
 * Dagger component, scoped per activity, that injects the course, lesson, rest and
 * member-selection fragments plus one dialog fragment, drawing on CourseModule and the objects
 * exposed by AppComponent. Every fragment injected through one built instance gets its members
 * from the same graph, so the CourseView handed to the builder is the one all of them see.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.CourseModule;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.ui.fragment.dialog.CourseOrderFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.LessonEventRestFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.QuickCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.RestFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectCourseMemberFragment;

@ActivityScope
@Component(modules = CourseModule.class, dependencies = AppComponent.class)
public interface CourseComponent {
	void inject(CoachCourseFragment fragment);
	void inject(MainCourseFragment fragment);
	void inject(AddCourseFragment fragment);
	void inject(QuickCourseFragment fragment);
	void inject(LessonEventRestFragment fragment);
	void inject(RestFragment fragment);
	void inject(SelectCourseMemberFragment fragment);
	void inject(MainCourseDetailFragment fragment);
	void inject(ContactLessonFragment fragment);
	/**
	 * This dialog fragment sits in a different package from the others but is injected through the
	 * same graph.
	 */
	void inject(CourseOrderFragment fragment);

	@Component.Builder
	interface Builder {
		Builder appComponent(AppComponent appComponent);
		/**
		 * Required before build; the given view becomes the CourseView binding.
		 */
		@BindsInstance
		Builder view(CourseContract.CourseView view);

		CourseComponent build();
	}
}
