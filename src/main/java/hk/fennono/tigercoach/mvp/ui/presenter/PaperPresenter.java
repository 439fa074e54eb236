/*
 * Loads the coach points screens through the injected coach-point model. It covers the monthly
 * trend chart, paged point history, the paged member list, the coach's point total, point
 * consumption and adverts. Every method returns at once unless both the model and the error
 * handler are set. All but loadPointConsume override onError: they call super so the shared
 * handler sees the failure, then pass null to the matching view method. The view therefore treats
 * null as a failed load.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;

import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointConsumeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.http.Query;

@ActivityScope
public class PaperPresenter extends BasePresenter<CoachPointContract.CoachPointModel, CoachPointContract.CoachPointView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public PaperPresenter(CoachPointContract.CoachPointModel model, CoachPointContract.CoachPointView rootView) {
        super(model, rootView);
    }

    // 查询积分走势图
    public void loadCharts(String month) {
        // Without both the model and the error handler, no request is sent.
        if (mModel==null||errorHandler == null) return;
        // The month string is passed to queryCharts unchanged.
        mModel.queryCharts(month).subscribe(new ErrorHandleSubscriber<ChartEntity>(errorHandler) {
            @Override
            public void onNext(ChartEntity chart) {
                handleCharts(chart);
            }

            public void handleCharts(ChartEntity value) {
                if (mRootView != null) mRootView.showChart(value);
            }

            @Override
            public void onError(Throwable t) {
                // super keeps the shared error handling; the null that follows tells the view the
                // chart is unavailable.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.showChart(null);
                }
            }
        });
    }

    // 查询积分历史列表
    public void loadPointList(int pageIndex, int pageSize) {
        if (mModel==null||errorHandler == null) return;
        // The paging values are forwarded as given; they are not checked here.
        mModel.queryPointList(pageIndex, pageSize).subscribe(new ErrorHandleSubscriber<List<CoachPointEntity>>(errorHandler) {
            @Override
            public void onNext(List<CoachPointEntity> value) {
                handlePointList(value);
            }

            public void handlePointList(List<CoachPointEntity> lst) {
                if (mRootView != null) mRootView.showPointList(lst);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed page also reaches the view as null, once the shared handler has run.
                if (mRootView != null) {
                    mRootView.showPointList(null);
                }
            }
        });
    }

    // 查询会员列表
    public void loadConsumerList(@Query("pageindex") int pageIndex, @Query("pagesize") int pageSize) {
        if (mModel==null||errorHandler == null) return;
        // The paging values are forwarded to queryConsumerList as given.
        mModel.queryConsumerList(pageIndex, pageSize).subscribe(new ErrorHandleSubscriber<List<CoachConsumerEntity>>(errorHandler) {
            @Override
            public void onNext(List<CoachConsumerEntity> value) {
                handleConsumerList(value);
            }

            public void handleConsumerList(List<CoachConsumerEntity> lst) {
                if (mRootView != null) mRootView.showConsumerList(lst);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                    mRootView.showConsumerList(null);
                }
            }
        });
    }

    // 查询教练积分
    public void loadPointNum() {
        if (mModel==null||errorHandler == null) return;
        // The point total comes from the no-argument queryCharts overload, which is separate from
        // the month-based chart call.
        mModel.queryCharts().subscribe(new ErrorHandleSubscriber<CoachPointNumEntity>(errorHandler) {
            @Override
            public void onNext(CoachPointNumEntity value) {
                handlePointNum(value);
            }

            public void handlePointNum(CoachPointNumEntity entity) {
                if (mRootView != null) mRootView.showPointNum(entity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null) {
                    // Null in place of a total tells the view the point number failed to load.
                    mRootView.showPointNum(null);
                }
            }
        });
    }

    // 会员积分消耗
    public void loadPointConsume(int consumeNum) {
        if (mModel==null||errorHandler == null) return;
        // consumeNum is passed to consumerPoint as given.
        mModel.consumerPoint(consumeNum).subscribe(new ErrorHandleSubscriber<CoachPointConsumeEntity>(errorHandler) {
            @Override
            public void onNext(CoachPointConsumeEntity value) {
                handlePointConsume(value);
            }

            public void handlePointConsume(CoachPointConsumeEntity result) {
                if (mRootView != null) {
                    // The consumption result is not read. On success the view only gets
                    // showLoading, and a failure goes to the shared handler alone.
                    mRootView.showLoading();
                }
            }
        });
    }

    // 查询广告列表
    public void loadAdvers(String coachId) {
        if (mModel==null||errorHandler == null) return;
        // Adverts here are requested by coach id, where LoginPresenter asks by advert type.
        mModel.getAdver(coachId).subscribe(new ErrorHandleSubscriber<List<AdverEntity>>(errorHandler) {
            @Override
            public void onNext(List<AdverEntity> value) {
                handleAdvers(value);
            }

            public void  handleAdvers(List<AdverEntity> lst) {
                if (mRootView != null)  mRootView.showAdvers(lst);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mRootView != null)  mRootView.showAdvers(null);
            }
        });
    }
}
