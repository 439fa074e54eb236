/*
 * Searches, lists and creates user labels through LabelModel and forwards the results to
 * LabelView. The two queries hand the view a list, or null on failure after the error handler has
 * run. Creating a label only hides the loader on success. Each method returns early when the model
 * is missing; the error handler is not checked.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.LabelContract;
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserLabelsPresenter extends BasePresenter<LabelContract.LabelModel, LabelContract.LabelView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public UserLabelsPresenter(LabelContract.LabelModel model, LabelContract.LabelView rootView) {
        super(model, rootView);
    }

    /**
     * 搜索标签
     *
     * @param category 标签类型
     */
    public void searchLabels(String category, String name) {
        // Only the model is checked, so the subscriber is built even when errorHandler was never
        // injected.
        if(mModel == null) return;
        // Sends the category and the search text as given; a null category or name is passed
        // through unchecked.
        mModel.queryLabelss(category, name)
                .subscribe(new ErrorHandleSubscriber<List<UserLabelEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<UserLabelEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<UserLabelEntity> data) {
                        if (mRootView != null) {
                            mRootView.showSearchedLabels(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports first; the view then receives null rather than
                        // an empty list.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showSearchedLabels(null);
                        }
                    }
                });
    }

    /**
     * 添加标签
     */
    public void createLabel(Map<String, Object> params) {
        if(mModel == null) return;
        mModel.addLabel(JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String data) {
                        onAdded(data);
                    }

                    public void onAdded(String data) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 获取所有标签
     *
     * @param category 标签类型
     */
    public void loadLabels(String category, String name) {
        if(mModel == null) return;
        mModel.queryAllLabels(category, name)
                .subscribe(new ErrorHandleSubscriber<List<UserLabelEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<UserLabelEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<UserLabelEntity> data) {
                        if (mRootView != null) {
                            mRootView.showLabels(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showLabels(null);
                        }
                    }
                });
    }
}
