/*
 * Relays coach profile reads and writes between an injected model and view, uploads a batch of
 * images, and builds a three-level region list from a local LitePal table. Each network method
 * returns early when the model is gone. It subscribes with ErrorHandleSubscriber, so failures
 * reach the injected errorHandler, and it forwards results only while the view is attached.
 * uploadImages resets three fields that its nested callbacks share, and it compares array
 * references so that callbacks from an earlier batch are dropped. Region loading is a chain:
 * loadCities hands its top-level rows to loadSubCities, which hands the child groups to
 * loadDistricts, and each query runs on the io scheduler before its result is delivered to the
 * view on the main thread.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import com.example.mylibrary.base.model.Record;
import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.mode.entity.CityEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgRespEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.utils.ImageUploadHelper;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.OkHttpClient;

import org.apache.commons.lang.text.StrBuilder;
import org.litepal.LitePal;

/**
 * Model and view arrive through the injected constructor, while errorHandler and httpClient are
 * field-injected afterwards, so they are set only once injection has finished.
 */
@ActivityScope
public class CoachInfoPresenter extends BasePresenter<CoachContract.CoachModel, CoachContract.CoachView> {

    /**
     * Receives every failure from the ErrorHandleSubscriber subscriptions below.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Passed to ImageUploadHelper.upload to carry out the actual file transfers.
     */
    @Inject
    OkHttpClient httpClient;
    /**
     * One Record per upload URL, added in the order the URL responses arrive rather than in image
     * order; handed to showItems when the batch completes.
     */
    private List<Record> imageItems;
    /**
     * One flag per image of the current batch, indexed by its position in the images list; the
     * array's identity also marks which batch is current.
     */
    private boolean[] imageUploaded;
    /**
     * Upload URLs collected for the current batch in response order.
     */
    private List<String> imageUrls;

    @Inject
    public CoachInfoPresenter(CoachContract.CoachModel model, CoachContract.CoachView rootView) {
        super(model, rootView);
    }

    /**
     * The params map is serialized into a JSON request body, and the returned string is ignored;
     * success only triggers showLoading on the view.
     */
    public void updateBasicInfo(String coachId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.changeBasicInfo(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String str) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                });
    }

    /**
     * No onError override here, so on failure the view receives nothing and only errorHandler sees
     * the error.
     */
    public void loadBasicInfo(String coachId) {
        if (mModel == null) return;
        mModel.queryBasicInfo(coachId)
                .subscribe(new ErrorHandleSubscriber<CoachInfoEntity>(errorHandler) {
                    @Override
                    public void onNext(CoachInfoEntity entity) {
                        if (mRootView != null) {
                            mRootView.showCoachInfo(entity);
                        }
                    }

                });
    }

    public void updateWorkInfo(String coachId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.changeWorkInfo(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String str) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                });
    }

    public void loadWorkInfo(String coachId) {
        if (mModel == null) return;
        mModel.queryWorkInfo(coachId)
                .subscribe(new ErrorHandleSubscriber<CoachWorkEntity>(errorHandler) {
                    @Override
                    public void onNext(CoachWorkEntity entity) {
                        if (mRootView != null) {
                            mRootView.showWorkInfo(entity);
                        }
                    }

                    // After the error handler runs, the view is sent null, so showWorkInfo must
                    // accept a null entity.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showWorkInfo(null);
                        }
                    }
                });
    }

    public void loadCoachShape(String coachId) {
        if (mModel == null) return;
        mModel.queryCoachShape(coachId)
                .subscribe(new ErrorHandleSubscriber<List<CoachShapeEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<CoachShapeEntity> entities) {
                        if (mRootView != null) {
                            mRootView.showCoachShapes(entities);
                        }
                    }

                    // As with work info, a failed query passes null to showCoachShapes.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showCoachShapes(null);
                        }
                    }
                });
    }

    public void doNothing(String coachSex, String coachNation) {
    }

    /**
     * Uses the model's insert call rather than the change call; the success handling is the same
     * as the update methods.
     */
    public void saveCoachInfo(String coachId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.insertCoachInfo(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String str) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                });
    }

    public void updateCoachAppearance(String coachId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.changeCoachAppearance(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String str) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                });
    }

    public void saveWorkInfo(String coachId, Map<String, Object> params) {
        if (mModel == null) return;
        mModel.insertWorkInfo(coachId, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String str) {
                        if (mRootView != null) {
                            mRootView.showLoading();
                        }
                    }
                });
    }

    /**
     * Call only while the view is attached, since the activity and permissions are read from
     * mRootView. The camera path writes to photoFile, the gallery path does not, and both report
     * back through the activity result for requestCode.
     */
    public void uploadImage(boolean camera, File photoFile, int requestCode) {
        if (camera) {
            ImageUtils.getInstance().takePhoto(mRootView.getActivity(), mRootView.getRxPermissions(),
                    errorHandler, photoFile, requestCode);
        } else {
            ImageUtils.getInstance().pickImage(mRootView.getActivity(), requestCode);
        }
    }

    // Requests an upload URL per image and notifies the view once every upload has finished.
    public void uploadImages(List<ImgShowEntity> images) {
        // Fresh arrays and lists per call. For example, if a second batch starts before a first
        // batch of 3 finishes, the first batch's captured array no longer matches imageUploaded
        // and its late callbacks return early.
        imageUploaded = new boolean[images.size()];
        imageUrls = new ArrayList<>();
        imageItems = new ArrayList<>();
        // Captures this call's array so callbacks can tell whether their batch is still the
        // current one.
        boolean[] batch = imageUploaded;
        for (int i = 0; i < images.size(); i++) {
            // Checked on the first pass, so a null model starts no requests at all. An empty
            // images list also starts none, and the view is never notified.
            if (mModel == null) return;
            // Effectively-final copy of the index so the callbacks pick the right file and flag.
            int position = i;
            mModel.queryImgUrls().subscribe(new ErrorHandleSubscriber<ImgRespEntity>(errorHandler) {
                @Override
                public void onNext(ImgRespEntity entity) {
                    onImageUrlReady(entity);
                }

                public void onImageUrlReady(ImgRespEntity entity) {
                    // Drops URL responses that belong to a replaced batch before they touch the
                    // new lists.
                    if (batch != imageUploaded) return;
                    imageUrls.add(entity.getResponseUrl());
                    // The Record is built from the response URL alone; which image it belongs to
                    // is not stored, because the lists follow response order.
                    imageItems.add(new Record("", entity.getResponseUrl(), 0));
                    ImageUploadHelper.upload(httpClient, images.get(position).getImgFile(),
                            entity, new ImageUploadHelper.ImageUploadCallback() {
                                @Override
                                public void onSuccess() {
                                    // Same batch check again, since the upload may finish after a
                                    // newer batch has started.
                                    if (batch != imageUploaded) return;
                                    imageUploaded[position] = true;
                                    // Scan for completion. With 3 images and flags [true, false,
                                    // true], the result is false; when the second upload succeeds,
                                    // every flag is true and the view is notified.
                                    boolean isAllUploaded = true;
                                    for (boolean uploaded : imageUploaded) {
                                        if (!uploaded) {
                                            isAllUploaded = false;
                                            break;
                                        }
                                    }
                                    // Only onSuccess is handled here, so a batch is reported only
                                    // once the upload of each image has reported success.
                                    if (isAllUploaded && mRootView != null && !ViewUtils.isListEmpty(imageUrls)) {
                                        StrBuilder sb = new StrBuilder();
                                        for (String url : imageUrls) {
                                            sb.append(url).append(",");
                                        }
                                        // Delivers the Records collected for this batch.
                                        mRootView.showItems(imageItems);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Top-level rows are those whose Pid is "0". An empty result goes to onError, which the second
     * Consumer receives and ignores, so the view gets no city data and the sub-level loads never
     * start.
     */
    public void loadCities() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<CityEntity> list = LitePal.where("Pid = ?",
                        "0")
                        .find(CityEntity.class);
                if (ViewUtils.isListEmpty(list)) {
                    emitter.onError(new Exception());
                } else {
                    List<String> data = new ArrayList<>();
                    for (CityEntity entity : list) {
                        data.add(entity.getName());
                    }
                    // Starts the sub-city query on its own io subscription before this emission,
                    // so this code sets no order between showImages and showImageGroups.
                    loadSubCities(list);
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the list is cast back before being
                        // passed on.
                        onCitiesLoaded((List<String>) o);
                    }

                    public void onCitiesLoaded(List<String> data) throws Exception {
                        if (mRootView != null) {
                            mRootView.showImages(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // No top-level cities could be read: nothing to show.
                    }
                });
    }

    /**
     * Each parent's children are found by matching Pid to the parent's cityId. Names and entities
     * are kept in parallel lists whose index i matches cities index i.
     */
    public void loadSubCities(List<CityEntity> cities) {
        Observable.create(new ObservableOnSubscribe<List<List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<String>>> emitter) throws Exception {
                List<List<CityEntity>> subCities = new ArrayList<>();
                List<List<String>> subCityNames = new ArrayList<>();
                for (CityEntity cityParent : cities) {
                    List<CityEntity> list = LitePal.where("Pid = ?",
                            String.valueOf(cityParent.getCityId()))
                            .find(CityEntity.class);
                    List<String> cityNames = new ArrayList<>();
                    for (CityEntity entity : list) {
                        cityNames.add(entity.getName());
                    }
                    subCityNames.add(cityNames);
                    subCities.add(list);
                }
                // subCities gets one entry per parent, even an empty one, so this branch is taken
                // only when cities itself is empty.
                if (ViewUtils.isListEmpty(subCities)) {
                    emitter.onError(new Exception());
                } else {
                    emitter.onNext(subCityNames);
                    emitter.onComplete();
                    // Runs after completion, still inside the io-thread subscribe, and passes the
                    // entity groups rather than the names so that their ids can be queried.
                    loadDistricts(subCities);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSubCitiesLoaded((List<List<String>>) o);
                    }

                    public void onSubCitiesLoaded(List<List<String>> cityOptions) throws Exception {
                        if (mRootView != null) {
                            // Receives one list of child names per top-level entry, in the same
                            // order as the names sent to showImages.
                            mRootView.showImageGroups(cityOptions);
                        }
                    }
                });
    }

    // Emits two entries: district ids first, then district names, both grouped by province and city.
    public void loadDistricts(List<List<CityEntity>> subCities) {
        // The nesting follows subCities. For example, 2 top-level rows with 3 and 1 children give
        // districtIds and districtNames with 2 entries of sizes 3 and 1, each holding that child's
        // district list.
        Observable.create(new ObservableOnSubscribe<List<List<List<List<String>>>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<List<List<String>>>>> emitter) throws Exception {
                List<List<List<List<String>>>> districts = new ArrayList<>();
                List<List<List<String>>> districtIds = new ArrayList<>();
                List<List<List<String>>> districtNames = new ArrayList<>();
                for (List<CityEntity> subLevels : subCities) {
                    List<List<String>> districtSubIds = new ArrayList<>();
                    List<List<String>> districtSubNames = new ArrayList<>();
                    for (CityEntity cityParent : subLevels) {
                        List<CityEntity> list = LitePal.where("Pid = ?",
                                String.valueOf(cityParent.getCityId()))
                                .find(CityEntity.class);
                        List<String> subIds = new ArrayList<>();
                        List<String> subNames = new ArrayList<>();
                        for (CityEntity entity : list) {
                            // Ids are stored as strings so both halves share the List<String>
                            // innermost type.
                            subIds.add(String.valueOf(entity.getCityId()));
                            subNames.add(entity.getName());
                        }
                        districtSubIds.add(subIds);
                        districtSubNames.add(subNames);
                    }
                    districtIds.add(districtSubIds);
                    districtNames.add(districtSubNames);
                }
                districts.add(districtIds);
                districts.add(districtNames);

                if (ViewUtils.isListEmpty(districts)) {
                    emitter.onError(new Exception());
                } else {
                    emitter.onNext(districts);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onDistrictsLoaded((List<List<List<List<String>>>>) o);
                    }

                    public void onDistrictsLoaded(List<List<List<List<String>>>> districts) throws Exception {
                        if (mRootView != null) {
                            // Index 0 of districts holds the id groups and index 1 holds the name
                            // groups, with matching shapes.
                            mRootView.showNestedImages(districts);
                        }
                    }
                });
    }
}
