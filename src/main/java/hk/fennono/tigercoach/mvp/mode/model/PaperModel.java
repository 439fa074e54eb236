/*
 * Wraps the statistics endpoints that a coach's points screen needs: chart data, the point and
 * consumer lists, the point total, point consumption and adverts. Each method gets the
 * StatisticsApi service from the inherited mRepositoryManager, makes one call and composes the
 * result with RxTransformers. Single objects go through entityTransformer and lists through
 * listTransformer. The class keeps no fields of its own, so no call here depends on an earlier
 * one.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointConsumeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Query;

@ActivityScope
public class PaperModel extends BaseModel implements CoachPointContract.CoachPointModel {

    /**
     * PaperModel_Factory calls this constructor with the AppManager its provider yields. It passes
     * that manager up to BaseModel, which supplies the mRepositoryManager every method below uses.
     */
    @Inject
    public PaperModel(AppManager appManager) {
        super(appManager);
    }


    @Override
    public Observable<ChartEntity> queryCharts(String coachId) {
        // The period and range arguments are fixed as "month" and "all", so only coachId changes
        // between calls.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryCharts(coachId, "month", "all")
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<CoachPointEntity>> queryPointList(int pageindex, int pagesize) {
        // pageindex and pagesize reach the endpoint exactly as given. Nothing here checks them, so
        // a zero or negative page goes to the server unchanged.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryPointList(pageindex, pagesize)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<List<CoachConsumerEntity>> queryConsumerList(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize) {
        // Uses the same paging pass-through as queryPointList, but calls the consumer list
        // endpoint and returns CoachConsumerEntity items.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryConsumerList(pageindex, pagesize)
                .compose(RxTransformers.listTransformer());
    }

    @Override
    public Observable<CoachPointNumEntity> queryCharts() {
        // This no-argument overload calls queryPointNum and yields CoachPointNumEntity, which is
        // the same request UserCenterModel.queryPointNum makes. Only the String overload fetches
        // ChartEntity.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .queryPointNum()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<CoachPointConsumeEntity> consumerPoint(int times) {
        // times is forwarded unchanged to consumePoint, and one CoachPointConsumeEntity comes back
        // through entityTransformer.
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .consumePoint(times)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<List<AdverEntity>> getAdver(String category) {
        return mRepositoryManager.obtainRetrofitService(StatisticsApi.class)
                .getAdver(category)
                .compose(RxTransformers.listTransformer());
    }
}
