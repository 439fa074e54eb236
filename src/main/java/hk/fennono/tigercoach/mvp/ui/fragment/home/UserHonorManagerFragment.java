/*
 * Lets a coach add and delete honour entries and training entries, each with a name and up to two
 * images; honours also carry an obtained date. Image results come back to onActivityResult under
 * request codes 7 and 8 for honours and 9 and 10 for training. Each image is appended to
 * honorImages or trainImages, and the add buttons and save links are then shown or hidden from the
 * current inputs. Saving runs in two stages: presenter.uploadImages with type 1 or 4, then
 * showStatus stores that code in uploadType and calls addHonor or addEducation. hideLoading later
 * reads uploadType to clear that form and reload that list. Deletion records an id and the
 * honorPending flag, shows a confirmation dialog, and onConfirm issues the matching delete.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserHonorCerShapeComponent;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.HonorCertificateAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.ShapeAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.TrainAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.UserHonorCertificatteHolder;
import hk.fennono.tigercoach.mvp.ui.holder.UserShapeHolder;
import hk.fennono.tigercoach.mvp.ui.holder.UserTrainHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageChooser;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.KeyboardUtils;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHonorManagerFragment extends BaseFragment<UserHonorCerShapePresenter> implements CoachWorkContract.CoachWorkView, CommonHandleDialog.HandleListener,
        UserHonorCertificatteHolder.CertificateDeleteListener, UserShapeHolder.ShapeClickListener, UserTrainHolder.TrainDeleteListener {

    @BindView(R.id.tv_honor_add)
    TextView tvHonorAdd;
    @BindView(R.id.rv_curr_honor)
    RecyclerView rvCurrHonor;
    @BindView(R.id.iv_add_honor)
    ImageView ivAddHonor;
    @BindView(R.id.et_user_honor_name)
    EditText etUserHonorName;
    @BindView(R.id.tv_honor_date)
    TextView tvHonorDate;
    @BindView(R.id.tv_train_add)
    TextView tvTrainAdd;
    @BindView(R.id.rv_curr_trains)
    RecyclerView rvCurrTrains;
    @BindView(R.id.iv_add_train)
    ImageView ivAddTrain;
    @BindView(R.id.et_user_train_name)
    EditText etUserTrainName;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rv_honors)
    RecyclerView rvHonors;
    @BindView(R.id.rv_trains)
    RecyclerView rvTrains;

    /**
     * Replaced with a new timestamped file each time a chooser item is picked. On SDK 24 and
     * above, camera results take their path from this field instead of from the result intent.
     */
    private File photoFile;
    private Uri photoUri;

    /**
     * Built on the first showDatePicker call and reused afterwards.
     */
    private com.bigkoo.pickerview.view.TimePickerView datePicker;

    private List<CoachHonorCertificateEntity> honors;
    private HonorCertificateAdapter honorAdapter;
    private List<EducationEntity> educations;
    private TrainAdapter trainAdapter;

    /**
     * Chooses which delete onConfirm sends: onDelete2 sets it to true for an honour, and onDelete
     * sets it to false for a training entry.
     */
    private boolean honorPending;
    private String pendingHonorId;
    private String pendingTrainId;
    /**
     * Seconds since the epoch of the picked date, sent as "Obtaindate". It stays 0 until a date is
     * picked.
     */
    private long obtainDate;

    /**
     * Holds at most two entries, because onActivityResult only appends while the size is below 2.
     * honorImageAdapter is refreshed from this list through setData after each change.
     */
    private List<ImgShowEntity> honorImages;
    private ShapeAdapter honorImageAdapter;
    /**
     * Holds the code from the last showStatus call, 1 for honours and 4 for training. hideLoading
     * uses it to decide which form to reset and which list to reload.
     */
    private int uploadType;

    private List<ImgShowEntity> trainImages;
    private ShapeAdapter trainImageAdapter;


    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_honor;
    }

    /**
     * Passes an empty Bundle, so the fragment carries no arguments.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        UserHonorManagerFragment fragment = new UserHonorManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        UserHonorCerShapeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    /**
     * Shows a picker with only year, month and day enabled, blank unit labels and no wrap-around
     * scrolling.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Integer division drops the milliseconds. For example, 1,500,000,000,999 ms
                    // becomes 1,500,000,000 s.
                    obtainDate = date.getTime() / 1000; //上报时间截取到秒
                    // The single-letter pattern prints month and day without leading zeros, so
                    // month 3 prints as "3", not "03".
                    tvHonorDate.setText(DateUtils.formatDate(date, "yyyy-M-d"));
                    // The date is one of the three inputs the honour save link depends on, so the
                    // link's visibility is checked again.
                    updateHonorSaveState();
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                    .isCyclic(false).build();
        }
        datePicker.show();
    }

    @Override
    public void onDataChanged() {

    }

    /**
     * Sets up a three-column grid for pending honour images. The code 7 given to ShapeAdapter is
     * the code that onItemClick matches to remove an image from honorImages.
     */
    private void initHonorImages() {
        honorImages = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        honorImageAdapter = new ShapeAdapter(context, honorImages, this, 7);
        rvCurrHonor.setLayoutManager(layoutManager);
        rvCurrHonor.setAdapter(honorImageAdapter);
        honorImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

            }
        });

    }

    /**
     * Same grid setup for training images. Code 9 is the one onItemClick matches for trainImages.
     */
    private void initTrainImages() {
        trainImages = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        trainImageAdapter = new ShapeAdapter(context, trainImages, this, 9);
        rvCurrTrains.setLayoutManager(layoutManager);
        rvCurrTrains.setAdapter(trainImageAdapter);
        trainImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

            }
        });
    }

    /**
     * Vertical list of saved honours with a 16dp white divider. Nested scrolling is turned off so
     * the list scrolls together with its enclosing layout.
     */
    private void initHonorList() {
        honors = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        honorAdapter = new HonorCertificateAdapter(context, honors, this, 2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvHonors.setLayoutManager(layoutManager);
        rvHonors.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(context, 16.0F), context.getResources().getColor(R.color.white)));
        rvHonors.setAdapter(honorAdapter);
        rvHonors.setNestedScrollingEnabled(false);
        honorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

            }
        });
    }

    /**
     * Vertical list of saved training entries with an 8dp white divider. It uses the same
     * non-nested scrolling as the honour list.
     */
    private void initTrainList() {
        educations = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        trainAdapter = new TrainAdapter(context, educations, this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvTrains.setLayoutManager(layoutManager);
        rvTrains.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dp2px(context, 8.0F), context.getResources().getColor(R.color.white)));
        rvTrains.setAdapter(trainAdapter);
        rvTrains.setNestedScrollingEnabled(false);
        trainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {

            }
        });
    }

    /**
     * Creates the lists and adapters first, so the save-state checks and text watchers that follow
     * find them in place. Then it sets the initial link visibility and loads both saved lists for
     * the stored coach id.
     */
    @Override
    public void initData() {
        initHonorImages();
        initTrainImages();
        initHonorList();
        initTrainList();
        updateHonorSaveState();
        updateTrainSaveState();
        etUserHonorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the honour name rechecks whether the honour save link should show.
                updateHonorSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etUserTrainName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the training name rechecks the training save link.
                updateTrainSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // No load is requested if injection left presenter unset.
        if (presenter != null) {
            presenter.loadHonors(getStoredString("coach_id"));
            presenter.loadEducations(getStoredString("coach_id"));
        }
    }

    @Override
    public void showUserNotFound() {
        // Keeps the base behaviour and then adds the user-missing message.
        super.showUserNotFound();
        errorHandler.showMessage(R.string.user_null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles a honour camera capture. On SDK 24 and above the path comes from photoFile;
        // below that it is the encoded path of the intent's data URI.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            String path;
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(photoFile);
            } else {
                path = data.getData().getEncodedPath();
            }
            // A result that would make a third image is dropped, but the link and button states
            // are still refreshed.
            if (honorImages.size() < 2) {
                honorImages.add(new ImgShowEntity(null, path, true));
                honorImageAdapter.setData(honorImages);
            }
            updateHonorSaveState();
            updateAddButtonVisibility(honorImages, ivAddHonor);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Handles a honour gallery pick by resolving the returned content URI to a file path
            // through ImageUtils.
            String path = ImageUtils.getInstance().getPath(hostContext, data.getData());
            if (honorImages.size() < 2) {
                honorImages.add(new ImgShowEntity(null, path, true));
                honorImageAdapter.setData(honorImages);
            }
            updateAddButtonVisibility(honorImages, ivAddHonor);
            updateHonorSaveState();
        } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            String path;
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(photoFile);
            } else {
                path = data.getData().getEncodedPath();
            }
            if (trainImages.size() < 2) {
                trainImages.add(new ImgShowEntity(null, path, true));
                trainImageAdapter.setData(trainImages);
            }
            updateTrainSaveState();
            updateAddButtonVisibility(trainImages, ivAddTrain);
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Handles a training gallery pick, resolved the same way as the honour gallery case.
            String path = ImageUtils.getInstance().getPath(hostContext, data.getData());
            if (trainImages.size() < 2) {
                trainImages.add(new ImgShowEntity(null, path, true));
                trainImageAdapter.setData(trainImages);
            }
            updateAddButtonVisibility(trainImages, ivAddTrain);
            updateTrainSaveState();
        }
        // The base class still receives every result, including codes this method handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the add-image button until the list holds two images. For example, size 1 leaves it
     * visible and size 2 hides it.
     */
    private void updateAddButtonVisibility(List<ImgShowEntity> list, ImageView iv) {
        if (list.size() < 2) {
            ViewUtils.setVisibility(iv, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(iv, View.GONE);
        }
    }

    /**
     * Runs when an add request finishes. It hides the parent's loading view, asks the parent to
     * refresh user info, and then, by uploadType, clears the matching form, shows a toast and
     * reloads that list.
     */
    @Override
    public void hideLoading() {
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).hideLoading();
            ((UserCenterEditFragment) getParentFragment()).requestUserInfo();
        }
        if (uploadType == 1) {
            ViewUtils.trackEvent(context, "profile_edit_honour_save");
            // Clears the name, date and images, so the save link hides again until all three are
            // filled in anew.
            ViewUtils.clearText(etUserHonorName);
            ViewUtils.clearText(tvHonorDate);
            honorImages.clear();
            updateHonorSaveState();
            updateAddButtonVisibility(honorImages, ivAddHonor);
            honorImageAdapter.setData(honorImages);
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_add_honor));
            presenter.loadHonors(getStoredString("coach_id"));
        } else if (uploadType == 4) {
            ViewUtils.trackEvent(context, "profile_edit_training_save");
            ViewUtils.clearText(etUserTrainName);
            // Clears the training images; updateTrainSaveState then hides the training save link
            // because the name and the images are now both empty.
            trainImages.clear();
            updateAddButtonVisibility(trainImages, ivAddTrain);
            trainImageAdapter.setData(trainImages);
            updateTrainSaveState();
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_add_train));
            presenter.loadEducations(getStoredString("coach_id"));
        }
    }

    /**
     * Only hides the parent's loading view; unlike hideLoading, it resets no form.
     */
    @Override
    public void onSaveSuccess() {
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).hideLoading();
        }
    }

    @Override
    public void showCertificates(List<CertificateEntity> list) {

    }

    @Override
    public void showCoachWork(CoachWorkEntity coachWorkEntity) {

    }

    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> list) {

    }

    /**
     * This callback fills the honour list. It returns early when the views have not been set up
     * by initData. An empty result replaces the list with a new empty one.
     */
    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> list) {
        if (honorImageAdapter == null) {
            return;
        }
        if (ViewUtils.isListEmpty(list)) {
            honorAdapter.setData(new ArrayList<CoachHonorCertificateEntity>());
        } else {
            honorAdapter.setData(list);
        }

    }


    @Override
    public void showPoiList(List<PoiInfo> list) {

    }

    /**
     * Returns early until initData has created the adapters. A null or empty result shows an empty
     * list.
     */
    @Override
    public void showEducations(List<EducationEntity> list) {
        if (trainImageAdapter == null) {
            return;
        }
        if (ViewUtils.isListEmpty(list)) {
            trainAdapter.setData(new ArrayList<EducationEntity>());
        } else {
            trainAdapter.setData(list);
        }
    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> list) {

    }

    /**
     * The honour save link appears only when the name, the date and at least one image are all
     * present. The divider vLine is shown in the link's place otherwise.
     */
    private void updateHonorSaveState() {
        if (ViewUtils.isTextViewEmpty(etUserHonorName)
                || ViewUtils.isTextViewEmpty(tvHonorDate)
                || ViewUtils.isListEmpty(honorImages)) {
            ViewUtils.setVisibility(tvHonorAdd, View.GONE);
            ViewUtils.setVisibility(vLine, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvHonorAdd, View.VISIBLE);
            ViewUtils.setVisibility(vLine, View.GONE);
        }
    }

    /**
     * The training save link needs only a name and at least one image; there is no date and no
     * divider here.
     */
    private void updateTrainSaveState() {
        if (!ViewUtils.isTextViewEmpty(etUserTrainName) && !ViewUtils.isListEmpty(trainImages)) {
            ViewUtils.setVisibility(tvTrainAdd, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvTrainAdd, View.GONE);
        }
    }

    /**
     * Second stage of a save, reached after the images are uploaded. The code is the same 1 or 4
     * that was passed to uploadImages. The uploaded data is sent as "Url" for an honour or "Imgs"
     * for a training entry, together with the typed fields.
     */
    @Override
    public void showStatus(String data, int code) {
        uploadType = code;
        if (uploadType == 1) {
            Map<String, Object> map = buildHonorParams();
            map.put("Url", data);
            presenter.addHonor(getStoredString("coach_id"), map);
        } else if (uploadType == 4) {
            Map<String, Object> map = buildTrainParams();
            map.put("Imgs", data);
            presenter.addEducation(getStoredString("coach_id"), map);
        }

    }

    /**
     * The flag picks which list to reload: true reloads honours, false reloads training entries.
     */
    @Override
    public void showLoading(boolean isUp) {
        if (isUp) {
            if (presenter != null) {
                presenter.loadHonors(getStoredString("coach_id"));
            }
        } else {
            if (presenter != null) {
                presenter.loadEducations(getStoredString("coach_id"));
            }
        }

    }

    /**
     * Stores the second argument as the id of the honour to delete and marks the delete as an
     * honour before showing dialog type 6.
     */
    @Override
    public void onDelete2(String honorId, String poiId) {
        pendingHonorId = poiId;
        honorPending = true;
        showEditDialog("", 6);
    }

    /**
     * The dialog reports a confirmation back through this fragment's onConfirm.
     */
    private void showEditDialog(String info, int firstMainCategory) {
        CommonHandleDialog dialog = new CommonHandleDialog(context, info, firstMainCategory);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @OnClick({2131231020, 2131231482, 2131231001, 2131231481, 2131231004, 2131231570, 2131231534})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks images, then date, then name, and stops at the first missing one with its own
            // toast. Only when all three are present does it show the parent's loading view and
            // start the upload.
            case R.id.tv_honor_add:
                if (ViewUtils.isListEmpty(honorImages)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_honor_data_tip));
                    return;
                }
                if (ViewUtils.isTextViewEmpty(tvHonorDate)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_honor_date_tip));
                    return;
                }
                if (ViewUtils.isTextViewEmpty(etUserHonorName)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_honor_name_tip));
                    return;
                }
                if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
                    ((UserCenterEditFragment) getParentFragment()).showLoading();
                }
                // Uploads with type 1; showStatus then continues the save.
                presenter.uploadImages(honorImages, 1);
                break;
            case R.id.tv_honor_date:
                // Hides the keyboard before showing the picker; the tv_honor_date and iv_date_next
                // cases below do the same thing.
                KeyboardUtils.hideKeyboard(activity, etUserHonorName);
                showDatePicker();
                break;
            case R.id.iv_date_next:
                KeyboardUtils.hideKeyboard(activity, etUserHonorName);
                showDatePicker();
                break;
            case R.id.iv_add_honor:
                ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
                    @Override
                    public void onItemSelected(int which) {
                        // The current time in milliseconds names the file, so each capture gets a
                        // new file in the root of external storage.
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        switch (which) {
                            // Item 0 is the camera with request code 7, and item 1 is the gallery
                            // with code 8; both results come back through onActivityResult.
                            case 0:
                                presenter.uploadFile(true, photoFile, 7);
                                break;
                            case 1:
                                presenter.uploadFile(false, photoFile, 8);
                                break;
                            default:
                                break;
                        }
                    }
                }, R.string.str_take_photo, R.string.str_local_photo);
                break;
            // Training checks the name before the images, the reverse of the honour order, and has
            // no date to check.
            case R.id.tv_train_add:
                if (ViewUtils.isTextViewEmpty(etUserTrainName)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_train_name_tip));
                    return;
                }
                if (ViewUtils.isListEmpty(trainImages)) {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_train_data_tip));
                    return;
                }
                if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
                    ((UserCenterEditFragment) getParentFragment()).showLoading();
                }
                if (presenter != null) {
                    // Uploads with type 4, which showStatus maps to addEducation.
                    presenter.uploadImages(trainImages, 4);
                }
                break;
            case R.id.iv_add_train:
                ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
                    @Override
                    public void onItemSelected(int which) {
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        switch (which) {
                            // The camera uses request code 9 and the gallery uses code 10, handled
                            // in onActivityResult.
                            case 0:
                                if (presenter != null) {
                                    presenter.uploadFile(true, photoFile, 9);
                                }
                                break;
                            case 1:
                                if (presenter != null) {
                                    presenter.uploadFile(false, photoFile, 10);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, R.string.str_take_photo, R.string.str_local_photo);
                break;
            default:
                break;

        }
    }

    /**
     * The code comes from the ShapeAdapter that owns the grid: 7 for honour images, 9 for training
     * images. A position outside the list removes nothing, but the button, link and adapter are
     * still refreshed.
     */
    @Override
    public void onItemClick(int code, int position) {
        switch (code) {
            case 7:
                if (position < honorImages.size()) {
                    honorImages.remove(position);
                }
                updateAddButtonVisibility(honorImages, ivAddHonor);
                updateHonorSaveState();
                if (honorImageAdapter != null) {
                    honorImageAdapter.setData(honorImages);
                }
                break;
            case 9:
                if (position < trainImages.size()) {
                    trainImages.remove(position);
                }
                updateAddButtonVisibility(trainImages, ivAddTrain);
                updateTrainSaveState();
                if (trainImageAdapter != null) {
                    trainImageAdapter.setData(trainImages);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBundleReceived(@Nullable Bundle bundle) {

    }

    @Override
    public void onStringReceived(@NonNull String data) {

    }

    /**
     * Holds only the typed fields; showStatus adds the uploaded image data before the request is
     * sent.
     */
    private Map<String, Object> buildHonorParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("Name", ViewUtils.getText(etUserHonorName));
        // Sends seconds, not milliseconds, as set in showDatePicker.
        params.put("Obtaindate", obtainDate);
        return params;
    }

    /**
     * The training name is sent under the key "School".
     */
    private Map<String, Object> buildTrainParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("School", ViewUtils.getText(etUserTrainName));
        return params;
    }

    /**
     * Stores the second argument as the training entry id to delete and clears honorPending before
     * showing dialog type 8.
     */
    @Override
    public void onDelete(String honorId, String poiId) {
        pendingTrainId = poiId;
        honorPending = false;
        showEditDialog("", 8);
    }

    /**
     * Acts on whichever onDelete or onDelete2 call came last, because that call set honorPending
     * and the id.
     */
    @Override
    public void onConfirm() {
        if (honorPending) {
            if (presenter != null) {
                presenter.deleteHonor(getStoredString("coach_id"), pendingHonorId);
            }
        } else {
            if (presenter != null) {
                presenter.deleteEducation(getStoredString("coach_id"), pendingTrainId);
            }
        }
    }

}
