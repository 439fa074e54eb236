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

import io.reactivex.z;

import java.util.List;

import retrofit2.b.s;
import retrofit2.b.t;

/**
 * Contract for coach points: balance, point and consumption lists, charts and adverts.
 */
public interface CoachPointContract {


    public interface CoachPointView extends IView {
        Activity getActivity4();

        com.tbruyelle.rxpermissions2.c getRxPermissions();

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
         * Despite the name, this returns a CoachPointNumEntity. Only the one-argument overload
         * returns a ChartEntity, so arity picks the result type.
         */
        z<CoachPointNumEntity> queryCharts();

        z<ChartEntity> queryCharts(@s(a = "id") String type);

        /**
         * page and size are plain ints. queryConsumerList annotates its pair with the names
         * pageindex and pagesize.
         */
        z<List<CoachPointEntity>> queryPointList(int page, int size);

        z<List<CoachConsumerEntity>> queryConsumerList(@t(a = "pageindex") int index, @t(a = "pagesize") int size);

        /**
         * The amount is passed as an int.
         */
        z<CoachPointConsumeEntity> consumerPoint(int consumerunt);

        /**
         * scene is a String here, but an int in HomeModel and UserSettingModel.
         */
        z<List<AdverEntity>> getAdver(String scene);
    }

}
