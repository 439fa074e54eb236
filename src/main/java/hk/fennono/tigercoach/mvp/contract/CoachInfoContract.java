/*
 * Describes the coach profile summary. CoachInfoView shows basic info, completion percentages,
 * work years, honors, certificates, education, shapes, post code and points. CoachInfoModel2
 * fetches each through an RxJava Observable, and most of its calls are keyed by a token. The view
 * also exposes its Activity and RxPermissions instance.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoPrecentEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Path;

public interface CoachInfoContract {

    public interface CoachInfoView extends IView {
        Activity getActivity5();
        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        /**
         * 显示教练基本信息
         *
         * @param infoEntity
         */
        void showCoachInfo(CoachInfoEntity infoEntity);

        /**
         * 基本信息完善百分比数字
         *
         * @param number
         */
        void showPercent(int number);

        /**
         * 显示信息完善对应描述
         *
         * @param number r
         * @param text   描述
         */
        void showPercentText(int number, String text);

        /**
         * 显示对应完成度的数值
         *
         * @param field  字段
         * @param number 数值
         */
        void showFieldPercent(String field, int number);

        /**
         * 显示从业年限
         *
         * @param workInfoEntity
         */
        void showWorkInfo(CoachWorkEntity workInfoEntity);


        /**
         * 显示获得荣誉和证书
         *
         * @param honorCertificateEntities
         */
        void showHonors(List<CoachHonorCertificateEntity> honorCertificateEntities);

        /**
         * 教育经历，有多就多，也可没有
         *
         * @param educationEntities
         */
        void showEducations(List<EducationEntity> educationEntities);

        /**
         * 显示证书
         *
         * @param honorCertificateEntities
         */
        void showCertificates(List<CoachHonorCertificateEntity> honorCertificateEntities);

        /**
         * 各种模型
         *
         * @param shapeEntities
         */
        void showCoachShapes(List<CoachShapeEntity> shapeEntities);

        /**
         * 显示邮政编码
         *
         * @param postCodeEntity
         */
        void showPostCode(CoachPostCodeEntity postCodeEntity);

        /**
         * 显示积分
         *
         * @param pointNumber
         */
        void showPointNum(CoachPointNumEntity pointNumber);
    }

    public interface CoachInfoModel2 extends IModel {
        Observable<CoachInfoEntity> getCoachInfo(String token);

        Observable<CoachInfoPrecentEntity> getCoachInfoPrecent(String token);

        /**
         * Emits the list that showCoachShapes takes; CoachModel.queryCoachShape emits the same
         * list type.
         */
        Observable<List<CoachShapeEntity>> getCoachShapeInfo(String token);

        Observable<CoachWorkEntity> getCoachWorkInfo(String token);

        Observable<List<EducationEntity>> queryEducations(String token);

        /**
         * Both this and getCoachCertificates emit List<CoachHonorCertificateEntity>. Pass this
         * result to showHonors, not showCertificates, since the compiler cannot tell them apart.
         */
        Observable<List<CoachHonorCertificateEntity>> getCoachHonors(String token);

        Observable<List<CoachHonorCertificateEntity>> getCoachCertificates(String token);

        Observable<CourseCountEntity> queryMonthCourseCount(String token);

        Observable<ContactCountEntity> queryAllCourseCount(@Path("id") String token);

        /**
         * Its CoachPostCodeEntity result matches showPostCode.
         */
        Observable<CoachPostCodeEntity> getCoachPostCode(String token);

        /**
         * Takes no argument, unlike most queries here. CourseModel2 declares the same signature,
         * and the result fits showPointNum.
         */
        Observable<CoachPointNumEntity> queryPointNum();

        /**
         * Sends the RequestBody with the token and emits only a String, whereas queryImgUrls emits
         * an ImgRespEntity.
         */
        Observable<String> uploadImg(String token, RequestBody body);

        Observable<ImgRespEntity> queryImgUrls();

    }


}
