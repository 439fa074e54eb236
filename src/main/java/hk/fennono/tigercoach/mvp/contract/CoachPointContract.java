/*
 * Covers coach points. CoachPointView shows the balance, the point and consumer lists, a chart and
 * carousel adverts. CoachPointModel fetches each as an RxJava Observable, and the two lists are
 * fetched page by page.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ChartEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachConsumerEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointConsumeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoachPointContract {


    public interface CoachPointView extends IView {
        Activity getActivity4();

        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        /**
         * 积分余额
         *
         * @param pointNumEntity
         */
        void showPointNum(CoachPointNumEntity pointNumEntity);

        /**
         * 积分列表
         *
         * @param pointEntities
         */
        void showPointList(List<CoachPointEntity> pointEntities);

        /**
         * 消费列表
         *
         * @param consumerEntities
         */
        void showConsumerList(List<CoachConsumerEntity> consumerEntities);


        /**
         * 数据分析
         *
         * @param chartEntity
         */
        void showChart(ChartEntity chartEntity);


        void showLoading();

        /**
         * 添加轮播图
         *
         * @param items
         */
        void showAdvers(List<AdverEntity> items);
    }

    public interface CoachPointModel extends IModel {

        /**
         * Overloaded by arity with different results. The no-argument form emits a
         * CoachPointNumEntity for showPointNum; the String form emits a ChartEntity for showChart.
         */
        Observable<CoachPointNumEntity> queryCharts();

        Observable<ChartEntity> queryCharts(@Path("id") String type);

        Observable<List<CoachPointEntity>> queryPointList(int page, int size);

        Observable<List<CoachConsumerEntity>> queryConsumerList(@Query("pageindex") int index, @Query("pagesize") int size);

        Observable<CoachPointConsumeEntity> consumerPoint(int consumerunt);

        /**
         * Takes the scene as a String, while HomeModel and UserSettingModel take an int.
         */
        Observable<List<AdverEntity>> getAdver(String scene);
    }

}
