/*
 * Loads a coach's profile data through the injected model and pushes each result into the bound
 * view, one request per public method. Every request subscribes an ErrorHandleSubscriber built on
 * the shared RxErrorHandler, and a nested handler method forwards the data to the view only while
 * mView is non-null. The two uploadAvatar overloads form a chain: the file overload first asks the
 * model for upload URLs, uploads the image, then calls the map overload to save the resulting URL.
 * Some loaders override onError to push an empty or zero value so the view still renders, and only
 * some of them also call super to reach the error handler.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import android.text.TextUtils;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.mvp.BasePresenter;
import com.example.mylibrary.util.JsonUtils;

import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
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
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.utils.ImageUploadHelper;
import hk.fennono.tigercoach.utils.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Scoped to one activity, so its model, view and error handler are shared by every request started
 * from that screen.
 */
@ActivityScope
public class UserCenterPresenter extends BasePresenter<CoachInfoContract.CoachInfoModel2, CoachInfoContract.CoachInfoView> {
    /**
     * Field-injected after construction, which is why several loaders check it for null before
     * subscribing.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    public UserCenterPresenter(CoachInfoContract.CoachInfoModel2 model, CoachInfoContract.CoachInfoView rootView) {
        super(model, rootView);
    }

    public void loadCoachInfo(String accuntkey) {
        // Returns silently if injection has not yet supplied the model or error handler, so the
        // view gets no call in that case.
        if (mModel == null || rxErrorHandler == null) {
            return;
        }

        mModel.getCoachInfo(accuntkey).subscribe(new ErrorHandleSubscriber<CoachInfoEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachInfoEntity coachInfoEntity) {
                handleCoachInfo(coachInfoEntity);
            }

            public void handleCoachInfo(CoachInfoEntity coachInfoEntity) {
                if (mView != null) {
                    mView.showCoachInfo(coachInfoEntity);
                }
            }
        });
    }

    /**
     * Sends the params map as a request body and, on success, passes the map's "avatar" value to
     * the view with 0 as the second argument; the first argument is passed straight to the model
     * as the account key.
     */
    public void uploadAvatar(String accuntkey, final Map<String, Object> params) {
        mModel.uploadImg(accuntkey, JsonUtils.mapToRequestBody(params))
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String string) {
                        handleAvatarUploaded(string);
                    }

                    public void handleAvatarUploaded(String string) {
                        // Reads the URL from the captured params map rather than from the server's
                        // reply string.
                        if (mView != null)
                            mView.showFieldPercent((String) params.get("avatar"), 0);
                    }
                });

    }

    /**
     * Runs in two stages: the model supplies an ImgRespEntity with upload details, then the image
     * file is uploaded with it, and only after a successful upload is the URL saved through the
     * other overload.
     */
    public void uploadAvatar(final ImgShowEntity imgShowEntity, final String filePath) {
        mModel.queryImgUrls()
                .subscribe(new ErrorHandleSubscriber<ImgRespEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(ImgRespEntity data) {
                        handleImgUrls(data);
                    }

                    public void handleImgUrls(final ImgRespEntity entity) {
                        // The file comes from imgShowEntity, not from filePath; filePath is only
                        // used later as the first argument of the save call.
                        ImageUploadHelper.upload(null, imgShowEntity.getImgFile(), entity, new ImageUploadHelper.ImageUploadCallback() {
                            @Override
                            public void onSuccess() {
                                // The save step is skipped when the view is gone or the response
                                // URL is empty, so an upload with no URL never reaches the server
                                // save.
                                if (mView != null && !TextUtils.isEmpty(entity.getResponseUrl())) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("avatar", entity.getResponseUrl());
                                    // Wraps the URL under the "avatar" key, which is the same key
                                    // the map overload reads back when notifying the view.
                                    uploadAvatar(filePath, map);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the profile-completion value and hands the view both a number for a progress bar and
     * the original text for a label.
     */
    public void loadCoachInfoPrecent(String accuntkey) {
        mModel.getCoachInfoPrecent(accuntkey).subscribe(new ErrorHandleSubscriber<CoachInfoPrecentEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachInfoPrecentEntity coachInfoPrecentEntity) {
                handlePrecent(coachInfoPrecentEntity);
            }

            public void handlePrecent(CoachInfoPrecentEntity coachInfoPrecentEntity) {
                // Does nothing for a null entity or an empty percent string; for "85%" the sign is
                // removed and Integer.valueOf yields 85, shown alongside "85%".
                if (coachInfoPrecentEntity != null && !TextUtils.isEmpty(coachInfoPrecentEntity.getPercent())) {
                    // strip the percent sign to get the numeric progress
                    int progress = Integer.valueOf(coachInfoPrecentEntity.getPercent().replace("%", ""));
                    if (mView != null) {
                        mView.showPercentText(progress, coachInfoPrecentEntity.getPercent());
                    }
                }
            }
        });
    }

    /**
     * The camera path needs runtime permissions and a target file, so it takes the view's
     * RxPermissions, the error handler and imgFile; the gallery path needs only the request code
     * to deliver the picked image.
     */
    public void choosePhoto(boolean isCamera, File imgFile, int imgRequestCode) {
        if (isCamera) {
            ImageUtils.getInstance().takePhoto(mView.getActivity5(), mView.getRxPermissions(), rxErrorHandler, imgFile, imgRequestCode);
        } else {
            ImageUtils.getInstance().pickImage(mView.getActivity5(), imgRequestCode);
        }
    }

    /**
     * On failure the view still receives a fresh, empty CoachWorkEntity so the screen renders;
     * onError does not call super, so the error handler is never told about the failure.
     */
    public void loadCoachWorkInfo(String accountkey) {
        mModel.getCoachWorkInfo(accountkey).subscribe(new ErrorHandleSubscriber<CoachWorkEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachWorkEntity workEntity) {
                handleWorkInfo(workEntity);
            }

            public void handleWorkInfo(CoachWorkEntity coachWorkEntity) {
                if (mView != null)
                    mView.showWorkInfo(coachWorkEntity);
            }

            // Replacing the default onError here means no error message is shown for this request.
            @Override
            public void onError(Throwable t) {
                if (mView != null)
                    mView.showWorkInfo(new CoachWorkEntity());
            }
        });
    }

    /**
     * Same request as loadCoachWorkInfo, but errors go to the default handler and the view is not
     * updated on failure.
     */
    public void loadCoachWorkInfoAgain(String accountkey) {
        mModel.getCoachWorkInfo(accountkey).subscribe(new ErrorHandleSubscriber<CoachWorkEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachWorkEntity workEntity) {
                handleWorkInfo(workEntity);
            }

            public void handleWorkInfo(CoachWorkEntity coachWorkEntity) {
                if (mView != null) {
                    mView.showWorkInfo(coachWorkEntity);
                }
            }
        });
    }

    /**
     * On failure the view receives null, so showCoachShapes must treat null as an empty or failed
     * list.
     */
    public void loadCoachShapes(String accountKey) {
        mModel.getCoachShapeInfo(accountKey).subscribe(new ErrorHandleSubscriber<List<CoachShapeEntity>>(rxErrorHandler) {
            @Override
            public void onNext(List<CoachShapeEntity> coachShapes) {
                handleShapes(coachShapes);
            }

            public void handleShapes(List<CoachShapeEntity> coachShapes) {
                if (mView != null)
                    mView.showCoachShapes(coachShapes);
            }

            @Override
            public void onError(Throwable t) {
                // Calling super first lets the shared error handler report the failure before the
                // view is cleared.
                super.onError(t);
                if (mView != null)
                    mView.showCoachShapes(null);
            }
        });
    }

    /**
     * Follows the same pattern as loadCoachShapes: the list on success, and on error the handler
     * is notified and the view gets null.
     */
    public void loadCertificates(String accountKey) {
        mModel.getCoachCertificates(accountKey).subscribe(new ErrorHandleSubscriber<List<CoachHonorCertificateEntity>>(rxErrorHandler) {
            @Override
            public void onNext(List<CoachHonorCertificateEntity> imgShowEntities) {
                handleCertificates(imgShowEntities);
            }

            public void handleCertificates(List<CoachHonorCertificateEntity> imgShowEntities) {
                if (mView != null)
                    mView.showCertificates(imgShowEntities);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                    mView.showCertificates(null);
            }
        });
    }

    /**
     * Uses the same entity type as certificates but a separate model call and view method, so
     * honors and certificates fill different parts of the screen.
     */
    public void loadCoachHonors(String accxountKey) {
        mModel.getCoachHonors(accxountKey).subscribe(new ErrorHandleSubscriber<List<CoachHonorCertificateEntity>>(rxErrorHandler) {
            @Override
            public void onNext(List<CoachHonorCertificateEntity> imgShowEntities) {
                handleHonors(imgShowEntities);
            }

            public void handleHonors(List<CoachHonorCertificateEntity> imgShowEntities) {
                if (mView != null)
                    mView.showHonors(imgShowEntities);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                    mView.showHonors(null);
            }
        });
    }

    /**
     * On error the handler is notified and showEducations receives null.
     */
    public void loadEducations(String accountKey) {
        mModel.queryEducations(accountKey).subscribe(new ErrorHandleSubscriber<List<EducationEntity>>(rxErrorHandler) {
            @Override
            public void onNext(List<EducationEntity> educationEntities) {
                handleEducations(educationEntities);
            }

            public void handleEducations(List<EducationEntity> educationEntities) {
                if (mView != null)
                    mView.showEducations(educationEntities);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                    mView.showEducations(null);
            }
        });
    }

    /**
     * Guards only on the model; unlike the other guarded loaders it does not check rxErrorHandler
     * before building the subscriber.
     */
    public void loadCoachPostCode(String accountKey) {
        if (mModel == null)
            return;
        mModel.getCoachPostCode(accountKey).subscribe(new ErrorHandleSubscriber<CoachPostCodeEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachPostCodeEntity coachPostCodeEntity) {
                handlePostCode(coachPostCodeEntity);
            }

            public void handlePostCode(CoachPostCodeEntity coachPostCodeEntity) {
                if (mView != null)
                    mView.showPostCode(coachPostCodeEntity);
            }
        });
    }

    /**
     * Takes no account key, so the model call alone decides whose points are returned.
     */
    public void loadPointNum() {
        if (mModel == null || rxErrorHandler == null) {
            return;
        }

        mModel.queryPointNum().subscribe(new ErrorHandleSubscriber<CoachPointNumEntity>(rxErrorHandler) {
            @Override
            public void onNext(CoachPointNumEntity coachPointNumEntity) {
                handlePointNum(coachPointNumEntity);
            }

            public void handlePointNum(CoachPointNumEntity coachPointNumEntity) {
                if (mView != null) {
                    mView.showPointNum(coachPointNumEntity);
                }
            }
        });

    }

    /**
     * Shares showPercent with loadAllCourseCount, so whichever of the two requests finishes last
     * sets the displayed value.
     */
    public void loadMonthCourseNum(String accountKey) {
        if (mModel == null || rxErrorHandler == null) {
            return;
        }

        mModel.queryMonthCourseCount(accountKey).subscribe(new ErrorHandleSubscriber<CourseCountEntity>(rxErrorHandler) {
            @Override
            public void onNext(CourseCountEntity courseCountEntity) {
                handleMonthCount(courseCountEntity);
            }

            public void handleMonthCount(CourseCountEntity courseCountEntity) {
                if (mView != null) {
                    // Passes the monthly sum straight through; the entity is not null-checked
                    // before getMonthSumCount is called.
                    mView.showPercent(courseCountEntity.getMonthSumCount());
                }
            }

            // Falls back to 0 after the error handler has run, so the view shows zero rather than
            // a stale value.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.showPercent(0);
                }
            }
        });

    }

    /**
     * Reads a total count from a ContactCountEntity and shows it through the same showPercent call
     * as the monthly count, with 0 on failure.
     */
    public void loadAllCourseCount(String accountKey) {
        if (mModel == null || rxErrorHandler == null) {
            return;
        }

        mModel.queryAllCourseCount(accountKey).subscribe(new ErrorHandleSubscriber<ContactCountEntity>(rxErrorHandler) {
            @Override
            public void onNext(ContactCountEntity entity) {
                handleAllCount(entity);
            }

            public void handleAllCount(ContactCountEntity entity) {
                if (mView != null) {
                    mView.showPercent(entity.getCount());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null) {
                    mView.showPercent(0);
                }
            }
        });
    }
}
