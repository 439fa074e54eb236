/*
 * Sends a coach's honours, education, certificates, image sets and work details through the
 * injected model, and forwards each reply to the view. Most request methods return early when the
 * model or error handler is missing. Otherwise they subscribe with an ErrorHandleSubscriber and
 * map success, and sometimes failure, to a single view callback. Uploads share flagArray and
 * urlList within one uploadImages call. Location runs in a chain: startLocation builds the client,
 * each fix is written to storage by LocationReceiver, and that fix triggers searchNearbyPois,
 * which reads it back. stopLocation releases both the client and the POI search, and later calls
 * rebuild them.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;
import com.example.mylibrary.util.StorageUtils;

import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.utils.ImageUploadHelper;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.OkHttpClient;
import org.apache.commons.lang.text.StrBuilder;

/**
 * 荣誉证书 形象认证 Presenter
 */
@ActivityScope
public class UserHonorCerShapePresenter extends BasePresenter<CoachWorkContract.CoachWorkModel, CoachWorkContract.CoachWorkView> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    /**
     * Handed to every subscriber and to the camera path of uploadFile; request methods send
     * nothing while it is null.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Used only by the image uploads, which transfer each file through ImageUploadHelper.
     */
    @Inject
    OkHttpClient httpClient;
    /**
     * One slot per image in the current uploadImages call, set to true when that image's upload
     * succeeds; the joined URLs go to the view only once every slot is true.
     */
    private boolean[] flagArray;
    /**
     * Response URLs collected in the order the queryImgUrls replies arrive, which need not match
     * the order of the images.
     */
    private List<String> urlList;
    /**
     * Created on first use by searchNearbyPois, then destroyed and set back to null by
     * stopLocation.
     */
    private PoiSearch mPoiSearch;

    @Inject
    public UserHonorCerShapePresenter(CoachWorkContract.CoachWorkModel model, CoachWorkContract.CoachWorkView rootView) {
        super(model, rootView);
    }

    /**
     * 添加荣誉
     */
    public void addHonor(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        // The request starts on subscribe; the method returns nothing, and results reach the
        // caller only through view callbacks.
        mModel.insertHonor(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler reports the throwable first; the view callback comes
                        // after it.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onSaveSuccess();
                        }
                    }
                });
    }

    /**
     * 添加教育经历
     */
    public void addEducation(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.insertEducation(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onSaveSuccess();
                        }
                    }
                });
    }

    /**
     * 删除教育经历
     */
    public void deleteEducation(String url, String id) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.deleteEducation(url, id)
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onDeleted(message);
                    }

                    public void onDeleted(String message) {
                        if (mRootView != null) {
                            mRootView.showLoading(false);
                        }
                    }
                });
    }

    /**
     * 查询教育经历
     */
    public void loadEducations(String url) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.queryEducations(url)
                .subscribe(new ErrorHandleSubscriber<List<EducationEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<EducationEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<EducationEntity> data) {
                        if (mRootView != null) {
                            mRootView.showEducations(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showEducations(null);
                        }
                    }
                });
    }

    /**
     * 添加荣誉证书
     */
    public void addCoachCertificate(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.insertCoachCertificate(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.onSaveSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 添加形象认证
     */
    public void addCoachShape(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.insertCoachShape(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * For each image, this asks the model for an upload target, uploads the file there, and
     * records the target's response URL. Only onSuccess is handled, so showStatus runs only after
     * every image has reported success. It then receives the comma-joined URLs and the caller's
     * type. An empty list sends no request and never calls the view.
     */
    public void uploadImages(List<ImgShowEntity> mDatas, int type) {
        // Each call replaces the shared flag array and URL list, sized to this batch.
        flagArray = new boolean[mDatas.size()];
        urlList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            // The guard is inside the loop, so a missing model or error handler stops the loop
            // before any request is sent.
            if (mModel == null || errorHandler == null) {
                return;
            }
            // Copied into a final local so that each callback marks its own slot, not the loop's
            // last value.
            final int index = i;
            mModel.queryImgUrls()
                    .subscribe(new ErrorHandleSubscriber<ImgRespEntity>(errorHandler) {
                        @Override
                        public void onNext(ImgRespEntity data) {
                            onImageQueried(data);
                        }

                        public void onImageQueried(ImgRespEntity data) {
                            // The URL is recorded before its upload starts, so the list holds an
                            // entry for every queried image, including uploads still in flight.
                            urlList.add(data.getResponseUrl());
                            ImageUploadHelper.upload(httpClient,
                                    mDatas.get(index).getImgFile(),
                                    data,
                                    new ImageUploadHelper.ImageUploadCallback() {
                                        @Override
                                        public void onSuccess() {
                                            flagArray[index] = true;
                                            boolean b = true;
                                            // Scans the flags after each success; any false slot
                                            // means some image is still outstanding.
                                            for (boolean flag : flagArray) {
                                                if (!flag) {
                                                    b = false;
                                                    break;
                                                }
                                            }
                                            if (b) {
                                                if (mRootView != null && !ViewUtils.isListEmpty(urlList)) {
                                                    StrBuilder sb = new StrBuilder();
                                                    Iterator iterator = urlList.iterator();
                                                    while (iterator.hasNext()) {
                                                        String tmp = (String) iterator.next();
                                                        sb.append(tmp).append(",");
                                                    }
                                                    // The loop leaves a trailing comma, which substring
                                                    // removes: URLs "a" and "b" build "a,b," and the
                                                    // view receives "a,b".
                                                    mRootView.showStatus(sb.substring(0, sb.length() - 1),
                                                            type);
                                                }
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Ends the loader as the save that would follow does on failure: the
                            // work page's certificate (3) through hideLoading, the honour page's
                            // uploads through onSaveSuccess.
                            if (mRootView != null) {
                                if (type == 3) {
                                    mRootView.hideLoading();
                                } else {
                                    mRootView.onSaveSuccess();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取教练形象信息
     */
    public void loadCoachShapes(String url) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.getCoachShapeInfo(url)
                .subscribe(new ErrorHandleSubscriber<List<CoachShapeEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<CoachShapeEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<CoachShapeEntity> data) {
                        if (mRootView != null) {
                            mRootView.showCoachShapes(data);
                        }
                    }
                });
    }

    /**
     * 获取教练荣誉列表
     */
    public void loadHonors(String url) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.getCoachHonors(url)
                .subscribe(new ErrorHandleSubscriber<List<CoachHonorCertificateEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(List<CoachHonorCertificateEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<CoachHonorCertificateEntity> data) {
                        if (mRootView != null) {
                            mRootView.showCoachHonors((data));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showCoachHonors(null);
                        }
                    }
                });
    }

    /**
     * 获取教练证书列表
     */
    public void loadCoachCertificates(String url) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.getCoachCertificates(url)
                .subscribe(new ErrorHandleSubscriber<List<CoachHonorCertificateEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(List<CoachHonorCertificateEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<CoachHonorCertificateEntity> data) {
                        if (mRootView != null) {
                            mRootView.showCoachCertificates((data));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showCoachCertificates(null);
                        }
                    }
                });
    }

    /**
     * 删除教练证书
     */
    public void deleteCertificate2(String url, String id) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.deleteCertificate(url, id)
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onDeleted(message);
                    }

                    public void onDeleted(String message) {
                        if (mRootView != null) {
                            mRootView.onDataChanged();
                        }
                    }

                });
    }

    /**
     * 删除教练荣誉
     */
    public void deleteHonor(String url, String id) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.deleteCoachHonor(url, id)
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onDeleted(message);
                    }

                    public void onDeleted(String message) {
                        if (mRootView != null) {
                            mRootView.showLoading(true);
                        }
                    }

                });
    }

    /**
     * 添加教练工作
     */
    public void addCoachWork2(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.addCoachWork(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.onSaveSuccess();
                        }
                    }
                });
    }

    /**
     * 查询教练工作
     */
    public void loadCoachWork(String url) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.queryCoachWorkInfo(url)
                .subscribe(new ErrorHandleSubscriber<CoachWorkEntity>(errorHandler) {
                    @Override
                    public void onNext(CoachWorkEntity data) {
                        onLoaded(data);
                    }

                    public void onLoaded(CoachWorkEntity data) {
                        if (mRootView != null) {
                            mRootView.showCoachWork(data);
                        }
                    }
                });
    }

    /**
     * 更新教练工作
     */
    public void updateCoachWork2(String url, Map<String, Object> postMap) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.updateCoachWork(url, JsonUtils.mapToRequestBody(postMap))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        onSaved(message);
                    }

                    public void onSaved(String message) {
                        if (mRootView != null) {
                            mRootView.onSaveSuccess();
                        }
                    }

                });
    }

    public void onFormSubmitted(Map<String, Object> params) {

    }

    /**
     * 图片上传
     */
    public void uploadFile(boolean fromCamera, File file, int uploadType) {
        if (fromCamera) {
            ImageUtils.getInstance().takePhoto(mRootView.getActivity(),
                    mRootView.getRxPermissions(),
                    errorHandler, file, uploadType);
        } else {
            ImageUtils.getInstance().pickImage(mRootView.getActivity(), uploadType);
        }
    }

    /**
     * 获取证书
     */
    public void loadCertificates(int page, int pageSize) {
        if (mModel == null || errorHandler == null) {
            return;
        }
        mModel.queryCertificates(page, pageSize)
                .subscribe(new ErrorHandleSubscriber<List<CertificateEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(List<CertificateEntity> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<CertificateEntity> data) {
                        if (mRootView != null) {
                            mRootView.showCertificates(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showCertificates(null);
                        }
                    }
                });
    }

    /**
     * Searches within 10 km of the last stored fix for places matching sp, and hands the results
     * to the view asynchronously through the listener.
     */
    public void searchNearbyPois(String sp) {
        // The search object and its listener are created once and reused until stopLocation
        // releases them.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    // Results with no POI list, including an empty search, are dropped without any
                    // view callback.
                    if (poiResult != null && poiResult.getAllPoi() != null) {
                        if (mRootView != null) {
                            mRootView.showPoiList(poiResult.getAllPoi());
                        }
                    }
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }
            });
        }
        // The coordinates come from the strings LocationReceiver stored. Before the first fix
        // there are none and nothing is searched; the fix's own search follows. The radius is in
        // meters (10 km), and up to 50 results come back per page.
        if (TextUtils.isEmpty(readPreference("latitude"))) {
            return;
        }
        // Both coordinates were written with String.valueOf(double), so parseDouble reads them
        // back. Only latitude is checked, so this relies on LocationReceiver storing both keys
        // together.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(Double.parseDouble(readPreference("latitude")), Double.parseDouble(readPreference("longitude")))).
                radius(10000).tag("健身房").keyword(sp).pageCapacity(50));
    }

    /**
     * Reads through the current activity, so it needs an attached view.
     */
    private String readPreference(String key) {
        return StorageUtils.getString(mRootView.getActivity(), key);
    }

    // 获取当前位置信息
    public LocationClient locationClient = null;

    /**
     * The client is built once, on the application context, with the shared listener and options.
     * start runs on every call. After stopLocation, the next call builds a fresh client and
     * registers the same listener on it.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(mRootView.getActivity().getApplicationContext());
            locationClient.registerLocationListener(locationListener);
            initLocation();
        }
        locationClient.start();
    }

    /**
     * A single listener instance, reused by every client that startLocation creates.
     */
    private LocationReceiver locationListener = new LocationReceiver();

    public void stopLocation() {
        // Releases the POI search and stops the client. Dropping both references means the next
        // search and the next startLocation build new ones.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        int span = 1;
        option.setScanSpan(span);// 设置发起定位请求的间隔
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(true);// 设置是否当GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);// 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);// 设置stop的时候是否不杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否不收集CRASH信息
        option.setEnableSimulateGps(false);// 设置是否允许GPS仿真结果
        locationClient.setLocOption(option);
    }

    /**
     * Each fix stores latitude and longitude as strings, then runs a search for the fixed keyword.
     * That search creates mPoiSearch if needed, so every fix produces a showPoiList call once
     * results arrive.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();//纬度
            double longitude = bdLocation.getLongitude();//经度
            StorageUtils.putString2(mRootView.getActivity(), "latitude", String.valueOf(latitude));
            StorageUtils.putString2(mRootView.getActivity(), "longitude", String.valueOf(longitude));
            searchNearbyPois("健身房");
            bdLocation.getPoiList();//获取POI检索结果
        }
    }
}
