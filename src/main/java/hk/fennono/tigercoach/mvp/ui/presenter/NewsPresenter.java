/*
 * Drives the news screen through the injected news model. It loads a news detail and adds or
 * removes it from the user's collection. Each call returns at once unless both the model and the
 * error handler are set. Results are shown only while a view is attached.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;

import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 新闻资讯模块p层
 */
@ActivityScope
public class NewsPresenter extends BasePresenter<NewsContract.NewsModel2, NewsContract.NewsView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public NewsPresenter(NewsContract.NewsModel2 model, NewsContract.NewsView rootView) {
        super(model, rootView);
    }


    // 查询新闻详情
    public void  loadNews() {
        // Without both the model and the error handler, no request is sent.
        if (mModel == null || errorHandler == null) return;
        mModel.queryNews().subscribe(new ErrorHandleSubscriber<NewsDetailEntity>(errorHandler) {
            @Override
            public void onNext(NewsDetailEntity value) {
                handleNews(value);
            }

            public void handleNews(NewsDetailEntity detail) {
                if (mRootView != null) {
                    // The detail object is passed to the view unchanged.
                    mRootView.showNewsDetail(detail);
                }
            }
        });
    }


    // 收藏咨询
    public void  collectNews(String id) {
        if (mModel == null || errorHandler == null) return;
        mModel.collectionNews(id).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String value) {
                handleCollected(value);
            }

            public void handleCollected(String result) {
                if (mRootView != null) {
                    // The reply string is not read; any successful reply counts as collected.
                    mRootView.showCollectSuccess();
                }
            }
        });
    }

    // 取消收藏
    public void  cancelCollectNews(String id) {
        if (mModel == null || errorHandler == null) return;
        mModel.unForkNews(id).subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
            @Override
            public void onNext(String value) {
                handleUnforked(value);
            }
            public void handleUnforked(String result) {
                if (mRootView != null) {
                    // Removing from the collection also reports through showCollectSuccess, so the
                    // view cannot tell from this callback alone which action finished.
                    mRootView.showCollectSuccess();
                }
            }
        });
    }
}
