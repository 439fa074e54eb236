/*
 * Declares the model and view halves of the MVP contract for a coach's work profile. The model
 * returns RxJava Observables for loading and saving work info, appearance photos, honors,
 * certificates, education records and a paged certificate list. The view receives each loaded
 * result through a matching show method, and also gets loading, status, save and data-changed
 * callbacks.
 */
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CoachWorkContract {
    interface CoachWorkModel extends IModel {

        /**
         * Loads the coach's work info as one entity, while the honor, certificate and education
         * queries below each yield a list.
         */
        Observable<CoachWorkEntity> queryCoachWorkInfo(String coachId);

        Observable<ImgRespEntity> queryImgUrls();

        Observable<List<CoachShapeEntity>> getCoachShapeInfo(String id);

        /**
         * Create and update share a signature: both send a caller-built RequestBody for the coach
         * and yield the reply as a String.
         */
        Observable<String> addCoachWork(String coachId, RequestBody body);

        Observable<String> updateCoachWork(String coachId, RequestBody body);

        Observable<List<CoachHonorCertificateEntity>> getCoachHonors(String coachId);

        Observable<List<CoachHonorCertificateEntity>> getCoachCertificates(String coachId);

        Observable<String> insertCoachShape(String coachId, RequestBody body);

        /**
         * Deletion needs both the owning coach id and the id of the single honor record.
         */
        Observable<String> deleteCoachHonor(String coachId,String id);

        Observable<String> insertHonor(String coachId, RequestBody body);

        Observable<String> insertCoachCertificate(String coachId, RequestBody body);

        Observable<String> deleteCertificate(String coachId,String id);

        Observable<List<EducationEntity>> queryEducations(String coachId);

        Observable<String> insertEducation(String coachId, RequestBody body);

        Observable<String> deleteEducation(String coachId, String id);

        /**
         * Paged query without a coach id, so it returns a general certificate list rather than one
         * coach's records.
         */
        Observable<List<CertificateEntity>> queryCertificates(int pageIndex, int pageSize);
    }

    interface CoachWorkView extends IView {
        void showCoachWork(CoachWorkEntity coachWork);

        void showCoachShapes(List<CoachShapeEntity> coachShapes);

        void showCoachHonors(List<CoachHonorCertificateEntity> honors);
        void showCoachCertificates(List<CoachHonorCertificateEntity> certificates);
        void showEducations(List<EducationEntity> coachShapes);
        void showCertificates(List<CertificateEntity> certificates);


        /**
         * Lets the caller request runtime permissions through the view's own RxPermissions
         * instance.
         */
        com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

        Activity getActivity();

        /**
         * The flag separates an image upload from an ordinary load, so the view can show a
         * different loading state.
         */
        void showLoading(boolean isUploadImage);

        /**
         * Receives places from a map point-of-interest search as PoiInfo objects.
         */
        void showPoiList(List<PoiInfo> poiInfos);

        void hideLoading();

        /**
         * Shows a message together with a numeric code supplied by the caller.
         */
        void showStatus(String msg,int programCode);

        void onSaveSuccess();

        void onDataChanged();
    }
}
