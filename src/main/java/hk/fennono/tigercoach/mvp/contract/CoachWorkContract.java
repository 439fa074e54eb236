package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;

import io.reactivex.z;

import java.util.List;

import okhttp3.ac;

/**
 * Pairs the model calls with the view callbacks for the coach work screen. Nearly every call is
 * keyed by a coachId string.
 */
public interface CoachWorkContract {
    /**
     * Results are typed as the bare payload, not as ResponseEntity or ResponseListEntity, so
     * callers never see Code or Msg here.
     */
    interface CoachWorkModel extends IModel {

        z<CoachWorkEntity> queryCoachWorkInfo(String coachId);

        z<ImgRespEntity> queryImgUrls();

        z<List<CoachShapeEntity>> getCoachShapeInfo(String id);

        z<String> addCoachWork(String coachId, ac body);

        z<String> updateCoachWork(String coachId, ac body);

        z<List<CoachHonorCertificateEntity>> getCoachHonors(String coachId);

        z<List<CoachHonorCertificateEntity>> getCoachCertificates(String coachId);

        z<String> insertCoachShape(String coachId, ac body);

        /**
         * coachId comes first, then the id of the honor being removed. The same order applies to
         * the other delete calls.
         */
        z<String> deleteCoachHonor(String coachId,String id);

        z<String> insertHonor(String coachId, ac body);

        z<String> insertCoachCertificate(String coachId, ac body);

        z<String> deleteCertificate(String coachId,String id);

        z<List<EducationEntity>> queryEducations(String coachId);

        z<String> insertEducation(String coachId, ac body);

        z<String> deleteEducation(String coachId, String id);

        /**
         * Paged rather than keyed by coach: pageIndex and pageSize choose the slice.
         */
        z<List<CertificateEntity>> queryCertificates(int pageIndex, int pageSize);
    }

    interface CoachWorkView extends IView {
        void showCoachWork(CoachWorkEntity coachWork);

        void showCoachShapes(List<CoachShapeEntity> coachShapes);

        void showCoachHonors(List<CoachHonorCertificateEntity> honors);
        /**
         * Honors and certificates share CoachHonorCertificateEntity, so only the callback name
         * tells them apart.
         */
        void showCoachCertificates(List<CoachHonorCertificateEntity> certificates);
        void showEducations(List<EducationEntity> coachShapes);
        void showCertificates(List<CertificateEntity> certificates);


        com.tbruyelle.rxpermissions2.c getRxPermissions();

        Activity getActivity();

        /**
         * The flag separates image-upload loading from other loading.
         */
        void showLoading(boolean isUploadImage);

        void showPoiList(List<PoiInfo> poiInfos);

        void hideLoading();

        void showStatus(String msg,int programCode);

        void onSaveSuccess();

        void onDataChanged();
    }
}
