/*
 * Presents coach notifications. submitCourse sends an order decision, built from a params map,
 * through the injected model. loadMessages and clearMessages instead work on locally stored
 * notifications through the MessageDaoImpl singleton. Loaded messages are sorted newest first by
 * receive time before the view sees them.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.mode.entity.CouseOrderResultEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.mvp.mode.model.MessageDaoImpl;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MessagePresenter extends BasePresenter<NotifyContract.NotifyModel, NotifyContract.NotifyView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MessagePresenter(NotifyContract.NotifyModel model, NotifyContract.NotifyView rootView) {
        super(model, rootView);
    }

    // 确认/拒绝点课订单
    public void submitCourse(String coachId, Map<String, Object> params) {
        // Without both the model and the error handler, no request is sent.
        if (mModel == null || errorHandler == null) return;
        // The coachId goes alongside the params map, which is serialized by
        // JsonUtils.mapToRequestBody.
        mModel.handleCourse(coachId, JsonUtils.mapToRequestBody(params)).subscribe(new ErrorHandleSubscriber<CouseOrderResultEntity>(errorHandler) {
            @Override
            public void onNext(CouseOrderResultEntity value) {
                handleResult(value);
            }

            public void handleResult(CouseOrderResultEntity result) {
            }
        });
    }


    /**
     * 查询所有通知消息
     */
    public void loadMessages() {
        // Needs no model: messages come from the DAO singleton, and a plain Consumer receives them
        // with no error callback of its own.
        MessageDaoImpl.getInstance().getAll()
                .subscribe(new Consumer<List<NotifyMessageEntity>>() {
                    @Override
                    public void accept(List<NotifyMessageEntity> value) throws Exception {
                        handleMessages(value);
                    }

                    public void handleMessages(List<NotifyMessageEntity> messageList) throws Exception {
                        // A null or empty result leaves the view untouched, so any list already
                        // shown stays on screen.
                        if (null != messageList && messageList.size() > 0) {
                            // The list returned by the DAO is sorted in place.
                            Collections.sort(messageList, new Comparator<NotifyMessageEntity>() {
                                @Override
                                public int compare(NotifyMessageEntity o1, NotifyMessageEntity o2) {
                                    return compareByTime(o1, o2);
                                }

                                public int compareByTime(NotifyMessageEntity o1, NotifyMessageEntity o2) {
                                    // Descending order: o1 at 100 and o2 at 250 gives 150, a
                                    // positive result, so o2, the later one, sorts first.
                                    return (int) (o2.getRecievetime() - o1.getRecievetime());
                                }
                            });
                            if (mRootView != null) {
                                mRootView.showNotifyMessages(messageList);
                            }
                        }
                    }
                });
    }


    /**
     * 清空所有通知消息
     */
    public void clearMessages() {
        // Only the store is cleared. The view is not told, so the shown list stays until it is
        // replaced.
        MessageDaoImpl.getInstance().deleteAll();
    }
}
