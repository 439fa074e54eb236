/*
 * Fetches a coach's exercise actions and body-part entries from the model, caches them in a
 * LitePal database and passes them to the view. It also reads the cached copies back and submits
 * action changes. Remote calls go through ErrorHandleSubscriber, so failures reach the injected
 * RxErrorHandler. Database work runs on the RxJava io scheduler. Each cache write deletes every
 * row of the entity type before saving the new list, so the table holds only the last non-empty
 * server reply. The local body load falls back to a remote load when the cache is empty.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;

import com.example.mylibrary.util.JsonUtils;
import hk.fennono.tigercoach.mvp.contract.ActionContract;
import hk.fennono.tigercoach.mvp.mode.entity.ActionBodyEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.utils.ActionEntityComparator;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.litepal.LitePal;

@ActivityScope
public class ActionPresenter extends BasePresenter<ActionContract.ActionModel2, ActionContract.ActionView> {

    /**
     * Set by field injection, separately from the constructor. The remote methods check it for
     * null and do nothing without it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ActionPresenter(ActionContract.ActionModel2 model, ActionContract.ActionView rootView) {
        super(model, rootView);
    }

    /**
     * limit and last_id go to the model as given. An empty reply leaves both the cache and the
     * view untouched, so the screen keeps whatever it showed before. A non-empty reply replaces
     * the whole cache, not just this page.
     */
    public void loadActions(String coachId, String limit, String last_id){
        if (model == null || errorHandler == null)
            return;
        model.queryActions(coachId, limit, last_id).subscribe(new ErrorHandleSubscriber<List<ActionEntity>>(errorHandler) {
            @Override
            public void onNext(List<ActionEntity> actions) {
                onActionsLoaded(actions);
            }

            private void onActionsLoaded(List<ActionEntity> actions) {

                if(ViewUtils.isListEmpty(actions)){
                    return;
                }
                Observable.create(new ObservableOnSubscribe<List<ActionEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ActionEntity>> emitter) throws Exception {
                        // Sorts the reply list in place, so the comparator's order is the order
                        // that is saved and shown. This and the database calls below run on the io
                        // thread set by subscribeOn.
                        Collections.sort(actions,new ActionEntityComparator());
                        // Clearing first makes the table mirror this reply; without it, rows from
                        // earlier loads would stay beside the new ones.
                        LitePal.deleteAll(ActionEntity.class);
                        LitePal.saveAll(actions);
                        emitter.onNext(actions );
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<ActionEntity>>() {
                            @Override
                            public void accept(List<ActionEntity> actions) throws Exception {
                                if(ViewUtils.isListEmpty(actions)){
                                    if(rootView!=null)
                                        rootView.showActions(new ArrayList<>());
                                    return;
                                }

                                if(rootView!=null)
                                    rootView.showActions(actions);
                            }
                        });
            }
        });
    }

    /**
     * params is converted to a JSON request body and sent with date. The server's string reply is
     * ignored and onActionChanged is the only success signal. A failure reaches errorHandler, not
     * the view.
     */
    public void changeAction2(String date, Map<String,Object> params) {
        if (model == null || errorHandler == null)
            return;
        model.changeAction(date, JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String body) {
                onChanged(body);
            }

            private void onChanged(String body) {
                if(rootView!=null)
                    rootView.onActionChanged();
            }
        });
    }

    /**
     * Serializes the list with fastjson; a null or empty list yields an empty string rather than a
     * JSON array.
     */
    private String toJsonString(List<ActionEntity> actions){
        if(actions!=null && actions.size()>0){
           return JSON.toJSONString(actions);
        }

        return "";
    }

    /**
     * Reads every cached action on the io thread and hands the list to the view on the main
     * thread. It never uses the model, so it needs no null checks. Unlike loadActions, an empty
     * cache still updates the view, with an empty list.
     */
    public void loadLocalActions() {
        System.currentTimeMillis();

        Observable.create(new ObservableOnSubscribe<List<ActionEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ActionEntity>> emitter) throws Exception {
                List<ActionEntity> actions = LitePal.findAll(ActionEntity.class);

                emitter.onNext(actions );
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ActionEntity>>() {
                    @Override
                    public void accept(List<ActionEntity> actions) throws Exception {
                        if(ViewUtils.isListEmpty(actions)){
                            if(rootView!=null)
                                rootView.showActions(new ArrayList<>());
                            return;
                        }

                        if(rootView!=null)
                            rootView.showActions(actions);
                    }
                });
    }

    /**
     * Unlike loadActions, the view gets the bodies at once, on whatever thread the model emits on.
     * Replacing the cache runs separately and is not awaited, so a loadLocalBodies call right
     * after may still read the old rows.
     */
    public void loadBodies(String coach_id) {
        if (model == null || errorHandler == null)
            return;
        model.queryBodys(coach_id).subscribe(new ErrorHandleSubscriber<List<ActionBodyEntity>>(errorHandler) {
            @Override
            public void onNext(List<ActionBodyEntity> bodies) {
                onBodiesLoaded(bodies);
            }

            private void onBodiesLoaded(List<ActionBodyEntity> bodies) {
                if(ViewUtils.isListEmpty(bodies))
                    return;
                // Both subscribeOn and observeOn use io, so the delete and save happen off the
                // calling thread.
                Flowable.just(bodies).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Consumer<List<ActionBodyEntity>>() {
                            @Override
                            public void accept(List<ActionBodyEntity> actionBodyEntities) throws Exception {
                                saveBodies(actionBodyEntities);
                            }

                            private void saveBodies(List<ActionBodyEntity> actionBodyEntities) throws Exception {
                                LitePal.deleteAll(ActionBodyEntity.class);
                                LitePal.saveAll(actionBodyEntities);
                            }
                        });


                if(rootView!=null)
                    rootView.showActionBodies(bodies);
            }


        });
    }

    /**
     * Shows the cached bodies when there are any; otherwise it triggers a remote load. If that
     * remote reply is also empty, the view gets nothing.
     */
    public void loadLocalBodies(){
        Observable.create(new ObservableOnSubscribe<List<ActionBodyEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ActionBodyEntity>> emitter) throws Exception {
                List<ActionBodyEntity> bodies = LitePal.findAll(ActionBodyEntity.class);
                emitter.onNext(bodies);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ActionBodyEntity>>() {
                    @Override
                    public void accept(List<ActionBodyEntity> bodies) throws Exception {
                        // nothing cached locally yet, fetch from the server
                        if(ViewUtils.isListEmpty(bodies)){
                            // Uses the fixed string "50" as coach_id instead of an id from the
                            // caller.
                            loadBodies("50");
                        }else{
                            if(rootView!=null)
                                rootView.showActionBodies(bodies);
                        }
                    }
                });
    }
}
