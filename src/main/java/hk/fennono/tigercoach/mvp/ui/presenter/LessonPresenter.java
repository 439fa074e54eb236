/*
 * Drives the lesson screens through the injected model: each remote query, add, update or delete
 * is sent through mModel, and its result reaches the view only while mRootView is set. The last
 * list fetched by loadLessons is kept in the lessons field. showCachedLessons redisplays that
 * snapshot, and searchLessons filters it on an io thread and posts the matches back on the main
 * thread. Action body data is mirrored into a local LitePal table: ensureActionBodies checks the
 * table, and when it is empty cacheActionBodies fetches the bodies and replaces the table
 * contents.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import android.text.TextUtils;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.AddLessonEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.LessonEntity;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

// 课程p层
@ActivityScope
public class LessonPresenter extends BasePresenter<LessonContract.LessonModel2, LessonContract.LessonView> {

    /**
     * Handed to every ErrorHandleSubscriber below, so a failure that is not overridden locally
     * goes to the shared error handling.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Snapshot from the last successful loadLessons. It stays null until then. A failed reload
     * leaves the previous snapshot in place, and add, update and delete never change it.
     */
    private List<LessonEntity> lessons;

    @Inject
    public LessonPresenter(LessonContract.LessonModel2 model, LessonContract.LessonView rootView) {
        super(model, rootView);
    }

    // 查询课程详情
    public void loadLesson(String token, String id) {
        // Without a model the call does nothing and the view is left as it was.
        if (mModel == null) return;
        mModel.queryLesson(token, id).subscribe(new ErrorHandleSubscriber<LessonEntity>(errorHandler) {
            @Override
            public void onNext(LessonEntity value) {
                handleLesson(value);
            }

            public void handleLesson(LessonEntity lesson) {
                // The view reference can be null, so the result is dropped rather than
                // dereferenced.
                if (mRootView != null) mRootView.showLesson(lesson);
            }
        });
    }

    // 查询课程列表
    public void loadLessons(String token) {
        if (mModel == null) return;
        mModel.queryLessons(token).subscribe(new ErrorHandleSubscriber<List<LessonEntity>>(errorHandler) {
            @Override
            public void onNext(List<LessonEntity> value) {
                handleLessons(value);
            }

            public void handleLessons(List<LessonEntity> lessons) {
                // The snapshot is stored before the view check, so it is kept for later searches
                // even when no view is attached.
                LessonPresenter.this.lessons = lessons;
                if (mRootView != null) {
                    mRootView.showLessons(lessons);
                }
            }

            // super is not called, so errorHandler never sees this failure; the view receives null
            // in place of a list.
            @Override
            public void onError(Throwable t) {
                if (mRootView != null) {
                    mRootView.showLessons(null);
                }
            }
        });
    }

    /**
     * 显示缓存的课程列表
     */
    public void showCachedLessons() {
        if (mRootView != null) {
            // Passes null when loadLessons has not yet succeeded, and the old list when a reload
            // failed.
            mRootView.showLessons(lessons);
        }
    }

    /**
     * 搜索课程
     */
    public void searchLessons(final String query) {
        // Needs no model because it only reads the cached field. Filtering runs on the io
        // scheduler, and results are delivered on the Android main thread, where the view is
        // touched.
        Observable.create(new ObservableOnSubscribe<List<LessonEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LessonEntity>> e) throws Exception {
                // A new list on each run, so filtering never changes the cached snapshot.
                List<LessonEntity> filterLessons = new ArrayList<LessonEntity>();
                // With nothing cached, an empty list is emitted so the view shows no lessons
                // rather than stale ones.
                if (ViewUtils.isListEmpty(lessons)) {
                    e.onNext(filterLessons);
                } else {
                    for (LessonEntity lesson : lessons) {
                        // A null entry or a null name yields null, which the next check skips.
                        // Names are trimmed, so " Yoga " becomes "Yoga": the query "ga" matches,
                        // but "a " does not.
                        String name = lesson == null || lesson.getName() == null ? null : lesson.getName().trim();
                        // The match is a case-sensitive substring test on the trimmed name or on
                        // PinyinUtils.toPinyin of it, so either the typed name or its converted
                        // form can hit.
                        if (lesson != null && !TextUtils.isEmpty(name) && (name.contains(query) || PinyinUtils.toPinyin(name).contains(query))) {
                            filterLessons.add(lesson);
                        }
                    }
                    // Matches keep the order they have in the snapshot.
                    e.onNext(filterLessons);
                }

                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LessonEntity>>() {
                    @Override
                    public void accept(List<LessonEntity> value) throws Exception {
                        handleSearchResults(value);
                    }

                    public void handleSearchResults(List<LessonEntity> filterList) throws Exception {
                        if (mRootView != null)
                            mRootView.showLessons(filterList);
                    }
                });
    }

    // 增加课程
    public void addLesson(String token, Map<String, Object> params) {
        if (mModel == null) return;
        // The params map is turned into a request body by JsonUtils.mapToRequestBody.
        mModel.addLessons(token, JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<AddLessonEntity>(errorHandler) {
            @Override
            public void onNext(AddLessonEntity value) {
                handleAddedLesson(value);
            }

            public void handleAddedLesson(AddLessonEntity id) {
                if (mRootView != null) {
                    // The id from the add response is passed through ViewUtils.emptyIfNull and
                    // shown as the view's message.
                    mRootView.showMessage(ViewUtils.emptyIfNull(id.getId()));
                }
            }
        });
    }

    // 修改课程
    public void updateLesson(String token, final String lessonId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.updateLessons(token, lessonId, JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String value) {
                handleUpdatedLesson(value);
            }

            public void handleUpdatedLesson(String value) {
                // The server reply is ignored; the view is given the lessonId the caller passed
                // in, which is captured as a final parameter.
                if (mRootView != null) mRootView.showMessage(lessonId);
            }
        });
    }

    // 删除课程
    public void deleteLesson(String token, String lessonId) {
        if (mModel == null) return;
        mModel.deleteLessons(token, lessonId).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String value) {
                handleDeleted(value);
            }

            public void handleDeleted(String value) {
                // Success only ends the loading state. Neither the list nor the cached snapshot is
                // refreshed here.
                if (mRootView != null) mRootView.hideLoading();
            }
        });
    }


    // 查询课程动作列表
    public void loadLessonActions(String token, String id) {
        if (mModel == null) return;
        mModel.queryLessonActions(token, id).subscribe(new ErrorHandleSubscriber<List<LessonActionEntity>>(errorHandler) {
            @Override
            public void onNext(List<LessonActionEntity> value) {
                handleLessonActions(value);
            }

            public void handleLessonActions(List<LessonActionEntity> value) {
                if (mRootView != null) {
                    // First-page results go to showLessonActions; loadMoreLessonActions uses a
                    // separate view callback.
                    mRootView.showLessonActions(value);
                }
            }
        });
    }

    // 查询课程更多动作列表
    public void loadMoreLessonActions(String token, String id) {
        if (mModel == null) return;
        mModel.queryMoreLessonActions(token, id).subscribe(new ErrorHandleSubscriber<List<LessonActionEntity>>(errorHandler) {
            @Override
            public void onNext(List<LessonActionEntity> value) {
                handleMoreLessonActions(value);
            }

            public void handleMoreLessonActions(List<LessonActionEntity> value) {
                if (mRootView != null) {
                    // Delivered through showMoreLessonActions, kept apart from the first-page
                    // showLessonActions.
                    mRootView.showMoreLessonActions(value);
                }
            }
        });
    }


    /**
     * 缓存所有动作数据
     */
    public void cacheActionBodies(String token) {
        if (mModel == null) return;
        // The token given by the caller is passed straight to queryBodys; ensureActionBodies calls
        // this with the literal "50".
        mModel.queryBodys(token).subscribe(new ErrorHandleSubscriber<List<ActionBodyEntity>>(errorHandler) {
            @Override
            public void onNext(List<ActionBodyEntity> value) {
                handleBodies(value);
            }

            public void handleBodies(final List<ActionBodyEntity> bodies) {
                // An empty reply returns early, so it cannot wipe an existing table.
                if (ViewUtils.isListEmpty(bodies)) return;
                // The database write runs on the io scheduler. Observing on io as well keeps
                // saveBodies off the main thread.
                Flowable.just(bodies)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<List<ActionBodyEntity>>() {
                            @Override
                            public void accept(List<ActionBodyEntity> value) throws Exception {
                                saveBodies(value);
                            }

                            public void saveBodies(List<ActionBodyEntity> bodies) throws Exception {
                                // All rows are deleted before saving, so the table holds just the
                                // latest server list, without rows left over from earlier runs.
                                LitePal.deleteAll(ActionBodyEntity.class);
                                LitePal.saveAll(bodies);
                            }
                        });
            }
        });
    }

    /**
     * 确保所有动作数据已缓存
     */
    public void ensureActionBodies() {
        // The whole table is read on io, and the decision is made on the main thread.
        Observable.create(new ObservableOnSubscribe<List<ActionBodyEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ActionBodyEntity>> e) throws Exception {
                e.onNext(LitePal.findAll(ActionBodyEntity.class));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ActionBodyEntity>>() {
                    @Override
                    public void accept(List<ActionBodyEntity> value) throws Exception {
                        handleCachedBodies(value);
                    }

                    public void handleCachedBodies(List<ActionBodyEntity> cached) throws Exception {
                        // A fetch happens only when the table is empty; once it has rows, this
                        // method never refreshes them.
                        if (ViewUtils.isListEmpty(cached)) {
                            // 动作数据都没有，先缓存
                            cacheActionBodies("50");
                        }
                    }
                });
    }

}
