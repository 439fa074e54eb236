/*
 * Declares a Dagger component that injects the five lesson fragments (add, detail, main, preview
 * and select), using LessonModule plus objects exposed by AppComponent. The builder must receive
 * the lesson view and the AppComponent before build().
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.LessonModule;
import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.LessonDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PreviewLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectLessonFragment;

@ActivityScope
@Component(
    modules = {LessonModule.class},
    dependencies = com.example.mylibrary.di.component.AppComponent.class
)
public interface LessonComponent {

  void inject(AddLessonFragment addLessonFragment);

  void inject(LessonDetailFragment lessonDetailFragment);

  void inject(MainLessonFragment mainLessonFragment);

  void inject(PreviewLessonFragment previewLessonFragment);

  void inject(SelectLessonFragment selectLessonFragment);

  @Component.Builder
  interface Builder {

    /**
     * Binds the caller's lesson view as-is into the graph, so anything injected here that asks for
     * LessonContract.LessonView gets this same object.
     */
    @BindsInstance
    Builder view(LessonContract.LessonView lessonView);

    Builder appComponent(AppComponent appComponent);

    LessonComponent build();
  }
}
