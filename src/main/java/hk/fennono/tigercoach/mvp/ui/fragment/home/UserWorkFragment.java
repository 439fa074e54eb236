/*
 * Edits a coach's work status and certificates inside a parent profile-editing screen. On start it
 * loads the saved work status and certificate list through the presenter, and results come back
 * through the view callbacks (showCoachWork, showCoachCertificates, showCertificates). Adding a
 * certificate takes up to two photos from the camera or gallery, a certificate name from a picker,
 * and a date. These are checked, the photos are uploaded, and showStatus posts the certificate
 * with the returned image url. Saving the work status and adding a certificate both end in
 * onSaveSuccess, which tells them apart by the isSaveAction flag set when the click started.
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.DefaultAdapter;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.UserHonorCertificatteHolder;
import hk.fennono.tigercoach.mvp.ui.holder.UserShapeHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageChooser;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用户信息界面（教练工作信息）
 */
public class UserWorkFragment extends BaseFragment<UserHonorCerShapePresenter> implements RadioGroup.OnCheckedChangeListener, BaseView, CoachWorkContract.CoachWorkView, CommonHandleDialog.HandleListener, UserHonorCertificatteHolder.CertificateDeleteListener, UserShapeHolder.ShapeClickListener, ShareHelper.VerifyCallback {

    @BindView(R.id.et_user_certificate_name)
    TextView etUserCertificateName;
    @BindView(R.id.et_user_gym_name)
    TextView etUserGymName;
    @BindView(R.id.et_user_gym_tel)
    EditText etUserGymTel;
    @Inject
    RxPermissions rxPermissions;
    @BindView(R.id.iv_add_certificate)
    ImageView ivAddCertificate;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rb_perfession)
    RadioButton rbPerfession;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.rl_gym_name_layout)
    RelativeLayout rlNameLayout;
    @BindView(R.id.rl_gym_tel_layout)
    RelativeLayout rlTelLayout;
    @BindView(R.id.rv_certificates)
    RecyclerView rvCertificates;
    @BindView(R.id.rv_curr_certificates)
    RecyclerView rvCurrCertificates;
    @BindView(R.id.tv_certificate_add)
    TextView tvAddCertificate;
    @BindView(R.id.tv_certificate_date)
    TextView tvCertificateDate;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private List<CoachHonorCertificateEntity> honorList;
    private HonorCertificateAdapter honorAdapter;
    private ShapeAdapter shapeAdapter;
    /**
     * Photos picked for the certificate being added; onActivityResult stops adding at two, and the
     * add-photo icon hides at that size.
     */
    private List<ImgShowEntity> imageList;
    /**
     * Built in the same order as certificateList, so the picker's selected index picks the
     * matching entity from certificateList.
     */
    private List<String> certificateNames;
    /**
     * Request code passed to startForResult for gym selection and matched in onFragmentResult.
     */
    public static final int REQUEST_GYM = 1;
    public static final int REQUEST_CERTIFICATE = 2;
    /**
     * Set only by the gym result in onFragmentResult, so a professional save sends nothing until a
     * gym has been picked in this fragment's lifetime, even if showCoachWork filled in a gym name.
     */
    private PoiInfo selectedGym;
    /**
     * Recreated with a timestamped name under external storage each time a photo source is chosen;
     * on API 24 and above the camera result path is read from here instead of from the result
     * intent.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Milliseconds from the date picker; buildCertificateParams sends it in seconds.
     */
    private long obtainTime;
    private CertificateEntity selectedCertificate;
    private List<CertificateEntity> certificateList;
    /**
     * Passed as the first argument to loadCertificates; nothing shown here changes it from 1.
     */
    private int certificateType = 1;
    /**
     * Image id stored by onDelete2 and read by onConfirm once the user confirms the dialog.
     */
    private String deleteId;
    private OptionsPickerView certificatePicker;
    private TimePickerView datePicker;
    /**
     * Tells onSaveSuccess whether the success came from the work-status save (true) or from adding
     * a certificate (false); each click path sets it before calling the presenter.
     */
    private boolean isSaveAction;

    /**
     * Returns a new instance with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        UserWorkFragment fragment = new UserWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public Activity getCurrentActivity() {
        // Returns the host activity, or null while the fragment is not attached.
        return super.getActivity();
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects the @Inject
        // fields, such as rxPermissions, before they are used.
        UserHonorCerShapeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initEmptyView() {
        super.initEmptyView();
        // Replaces the empty-state text set by the base class with the user-specific message.
        emptyLayout.setEmptyText(R.string.user_null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
        // Both adapters and imageList must exist before updateAddCertificateButton reads imageList
        // and before any presenter callback fills the lists.
        initShapeRecycler();
        initHonorRecycler();
        //初始添加证书按钮不可见
        updateAddCertificateButton();
        // Registered before the load calls, so checking a radio button in showCoachWork also runs
        // onCheckedChanged and sets the gym rows' visibility.
        rgStatus.setOnCheckedChangeListener(this);
        if (presenter != null) {
            presenter.loadCoachWork(getPreference("coach_id"));
            presenter.loadCoachCertificates(getPreference("coach_id"));
        }
    }


    @Override
    public void showCoachHonors(List<CoachHonorCertificateEntity> list) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showPoiList(List<PoiInfo> poiInfo) {

    }

    /**
     * 当前所在的证书图片集合
     */
    private void initShapeRecycler() {
        imageList = new ArrayList<>();
        // Three-column grid of the picked photos; the fragment itself is the shape click listener
        // that removes a photo.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        shapeAdapter = new ShapeAdapter(context, imageList, this, 5);
        rvCurrCertificates.setLayoutManager(layoutManager);
        rvCurrCertificates.setAdapter(shapeAdapter);
        shapeAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull Object o, int viewType) {

            }
        });
    }

    /**
     * 已获得的证书列表
     */
    private void initHonorRecycler() {
        honorList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        honorAdapter = new HonorCertificateAdapter(context, honorList, this, 1);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        rvCertificates.setLayoutManager(layoutManager);
        rvCertificates.addItemDecoration(new LinearDividerDecoration(0,
                DensityUtils.dp2px(context, 16.0F), context.getResources().getColor(R.color.white)));
        rvCertificates.setAdapter(honorAdapter);
        // Nested scrolling is off so the list scrolls together with the surrounding page instead
        // of on its own.
        rvCertificates.setNestedScrollingEnabled(false);
        honorAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull Object o, int viewType) {

            }
        });
    }

    /**
     * 更新添加证书按钮显示与隐藏
     */
    private void updateAddCertificateButton() {
        // The add link shows only when all three inputs are set: a date text, a certificate name
        // text and at least one photo. For example, with a name and a date but no photo it stays
        // GONE, which is why initData's first call hides it.
        if (!ViewUtils.isTextViewEmpty(tvCertificateDate) && !ViewUtils.isTextViewEmpty(etUserCertificateName) && !ViewUtils.isListEmpty(imageList)) {
            ViewUtils.setVisibility(tvAddCertificate, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvAddCertificate, View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//照片返回
        // Request codes 5 (camera) and 6 (gallery) match the third argument passed to
        // presenter.uploadFile in the image chooser.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            String imgPath;
            // On API 24 and above the camera result is read from photoFile; below that, the path
            // comes from the intent's data uri, which must then be non-null.
            if (Build.VERSION.SDK_INT >= 24)
                imgPath = String.valueOf(photoFile);
            else
                imgPath = data.getData().getEncodedPath();
            // A third photo is dropped silently; with two photos updateShapeAddButton has already
            // hidden the add icon.
            if (imageList.size() < 2) {
                imageList.add(new ImgShowEntity(null, imgPath, true));
                shapeAdapter.setData(imageList);
            }
            updateAddCertificateButton();
            updateShapeAddButton();
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            // Gallery results are resolved from the returned content uri to a file path before
            // being stored.
            String path = ImageUtils.getInstance().getPath(hostActivity, data.getData());
            if (imageList.size() < 2) {
                imageList.add(new ImgShowEntity(null, path, true));
                shapeAdapter.setData(imageList);
            }
            updateShapeAddButton();
            updateAddCertificateButton();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showCertificatePicker() {
        // The picker is built once and reused; its option list is set only when it is first built.
        if (certificatePicker == null) {
            certificatePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes certificateList directly, which is valid because
                    // certificateNames was filled from that list in the same order.
                    selectedCertificate = certificateList.get(options1);
                    etUserCertificateName.setText(selectedCertificate.getName());
                    updateAddCertificateButton();
                }
            }).setLabels("", "", "").build();
            certificatePicker.setPicker(certificateNames, null, null);
        }
        certificatePicker.show();
    }

    /**
     * 展示何时获得证书的选择器
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The raw millisecond time is kept for the request, while the text view only
                    // shows the date, with month and day not zero-padded.
                    obtainTime = date.getTime();
                    tvCertificateDate.setText(DateUtils.formatDate(date, "yyyy-M-d"));
                    updateAddCertificateButton();
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").isCyclic(false).build();
        }
        datePicker.show();
    }

    @Override
    public void onSavedBundle(@Nullable Bundle bundle) {
    }

    // the two raw ids are bound to this handler without a case of their own
    @OnClick({R.id.et_user_gym_name, R.id.iv_gym_next, R.id.iv_add_certificate, R.id.tv_certificate_add, R.id.iv_certificate_date_next, R.id.tv_certificate_date, R.id.tv_save, R.id.et_user_certificate_name, R.id.iv_certificate_next, 2131231199, 2131231205})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Gym selection opens GymFragment through the parent fragment, which is cast to
            // ISupportFragment, with bottom-sheet style animations; the chosen gym comes back
            // under REQUEST_GYM.
            case R.id.et_user_gym_name:
            case R.id.iv_gym_next:
                //选择健身房
                ((ISupportFragment) getParentFragment()).extraTransaction().setCustomAnimations(
                        R.anim.fragment_bottom_enter, R.anim.fragment_exit,
                        R.anim.fragment_enter, R.anim.fragment_bottom_exit
                ).startForResult(GymFragment.newInstance(), REQUEST_GYM);
                break;
            case R.id.iv_certificate_date_next:
            case R.id.tv_certificate_date:
                showDatePicker();
                break;
            case R.id.iv_add_certificate:
                ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The target file is created before the choice is handled, so both the
                        // camera and gallery branches share the same fresh timestamped name.
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        switch (index) {
                            case 0:
                                if (presenter != null) {
                                    // true selects the camera and 5 is the request code that
                                    // onActivityResult later matches; the gallery branch uses
                                    // false and 6.
                                    presenter.uploadFile(true, photoFile, 5);
                                }
                                break;
                            case 1:
                                if (presenter != null) {
                                    presenter.uploadFile(false, photoFile, 6);
                                }
                                break;
                        }
                    }
                }, R.string.str_take_photo, R.string.str_local_photo);
                break;
            case R.id.tv_certificate_add:
                // Marks this as a certificate add, so onSaveSuccess resets the form instead of
                // handling a work-status save.
                isSaveAction = false;
                // Checks run in order (photo, name, date), and only the first missing input is
                // reported.
                if (ViewUtils.isListEmpty(imageList)) {
                    ToastHelper.getInstance().showToastContent(2, 8, "请选择证书照片");
                    return;
                }
                if (ViewUtils.isTextViewEmpty(etUserCertificateName)) {
                    ToastHelper.getInstance().showToastContent(2, 8, "请选择证书名称");
                    return;
                }
                if (ViewUtils.isTextViewEmpty(tvCertificateDate)) {
                    ToastHelper.getInstance().showToastContent(2, 8, "请选择证书获取时间");
                    return;
                }
                // The loading indicator belongs to the parent edit screen; hideLoading and
                // onSaveSuccess hide it again through the same parent check.
                if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
                    ((UserCenterEditFragment) getParentFragment()).showLoading();
                }
                if (presenter != null) {
                    // Only the photos go up here; the certificate record itself is posted from
                    // showStatus with the url it receives.
                    presenter.uploadImages(imageList, 3);
                }
                break;
            case R.id.tv_save://保存逻辑只执行教练工作信息上传
                isSaveAction = true;
                // If neither status button is checked, nothing is sent.
                if (rbFree.isChecked() || rbPerfession.isChecked()) {
                    //专职教练逻辑判断
                    if (rbFree.isChecked()) {
                        if (presenter != null) {
                            presenter.updateCoachWork2(getPreference("coach_id"), buildWorkParams());
                        }
                    } else {
                        // A professional save needs a phone number, a gym name and a selected gym;
                        // if any is missing it returns without a message. selectedGym must be
                        // non-null because buildWorkParams reads its fields.
                        if (!TextUtils.isEmpty(etUserGymTel.getText().toString()) && !TextUtils.isEmpty(etUserGymName.getText().toString()) && selectedGym != null) {
                            //更新
                            if (presenter != null) {
                                presenter.updateCoachWork2(getPreference("coach_id"), buildWorkParams());
                            }
                        }
                    }
                }
                break;
            case R.id.et_user_certificate_name:
            case R.id.iv_certificate_next:
                // Fetches the certificate catalogue; no presenter null check here, unlike the
                // other branches. The result arrives in showCertificates, which opens the picker.
                presenter.loadCertificates(certificateType, 20);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCertificates(List<CertificateEntity> certificateEntities) {
        // An empty or null result leaves the earlier list in place and does not open the picker.
        if (ViewUtils.isListEmpty(certificateEntities)) {
            return;
        }
        certificateList = certificateEntities;
        certificateNames = new ArrayList<>();
        for (CertificateEntity certificate : certificateEntities) {
            certificateNames.add(certificate.getName());
        }
        showCertificatePicker();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {//choose GymFragment location address
        super.onFragmentResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, or with unknown request codes, are ignored.
        if (requestCode == REQUEST_GYM && resultCode == Activity.RESULT_OK) {
            // The gym arrives as a parcelable under "gym"; a null value here would make the next
            // line throw.
            selectedGym = data.getParcelable("gym");
            ViewUtils.setText(etUserGymName, selectedGym.getName());
        } else if (requestCode == REQUEST_CERTIFICATE && resultCode == Activity.RESULT_OK) {
            //take select certification info
            selectedCertificate = (CertificateEntity) data.getSerializable("certs");
            etUserCertificateName.setText(selectedCertificate.getName());
            updateAddCertificateButton();
        }
    }

    @Override
    public void showCoachWork(CoachWorkEntity coachWork) {
        if (coachWork != null) {
            // Freedom 1 means free, with an empty gym_address preference; 2 means professional,
            // which stores the gym name and fills the name and phone fields. Any other value
            // changes nothing.
            if (coachWork.getFreedom() == 1) {
                rbFree.setChecked(true);
                rbPerfession.setChecked(false);
                //记录gym_address
                putPreference("gym_address", "");
            } else if (coachWork.getFreedom() == 2) {
                rbFree.setChecked(false);
                rbPerfession.setChecked(true);
                putPreference("gym_address", coachWork.getName());
                ViewUtils.setText(etUserGymName, coachWork.getName());
                ViewUtils.setText(etUserGymTel, coachWork.getGym_tel());
            }
        }
    }

    @Override
    public void showCoachCertificates(List<CoachHonorCertificateEntity> honorEntities) {
        // Null or empty input is replaced with a new empty list, so the adapter is cleared instead
        // of keeping stale rows.
        if (ViewUtils.isListEmpty(honorEntities)) {
            honorAdapter.setData(new ArrayList<CoachHonorCertificateEntity>());
        } else {
            honorAdapter.setData(honorEntities);
        }
    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> shapeEntities) {
    }

    @Override
    public void onDelete2(String id, String imgId) {
        // The dialog result is handled asynchronously, so the image id is kept in a field for
        // onConfirm.
        deleteId = imgId;
        showHandleDialog("", 7);
    }

    /**
     * display handle dialog
     */
    private void showHandleDialog(String text, int type) {
        // Skips the dialog when the fragment has no context.
        if (context == null) {
            return;
        }
        CommonHandleDialog dialog = new CommonHandleDialog(context, text, type);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showStatus(String url, int type) {
        // Merges the uploaded image url into the certificate fields; buildCertificateParams needs
        // selectedCertificate to be set, which the add-click checks do indirectly by requiring a
        // name.
        Map<String, Object> params = buildCertificateParams();
        params.put("Imgs", url);
        if (presenter != null) {
            presenter.addCoachCertificate(getPreference("coach_id"), params);
        }
    }

    @Override
    public void hideLoading() {
        // Forwards only when the parent is the profile edit screen; otherwise there is nothing to
        // hide.
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).hideLoading();
        }
    }

    @Override
    public void onDataChanged() {
        // Reloads the certificate list from the server instead of editing the local list.
        if (presenter != null) {
            presenter.loadCoachCertificates(getPreference("coach_id"));
        }
    }

    @Override
    public void onSaveSuccess() {
        // Both success paths first ask the parent to refresh the user info.
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).requestUserInfo();
        }
        // For a work save, the gym_address preference is brought in line with what was saved:
        // empty for free, or the selected gym's name for professional.
        if (isSaveAction) {
            if (rbFree.isChecked()) {
                putPreference("gym_address", "");
            } else if (rbPerfession.isChecked()) {
                if (selectedGym != null) {
                    putPreference("gym_address", selectedGym.getName());
                }
            }
            ViewUtils.trackEvent(context, "profile_edit_workinfo_save");
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_update_work));
        } else {
            // Certificate-add path: hides the loading started on the add click, clears the form
            // and reloads the list.
            if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
                ((UserCenterEditFragment) getParentFragment()).hideLoading();
            }
            //                上传成功,重新获取教练证书底下的数据
            ViewUtils.trackEvent(context, "profile_edit_certificate_add");
            // Reset order: clear the fields and photos first, so the recomputed add link hides
            // and the add-photo button shows, then refresh the grid and reload the honor list.
            ViewUtils.clearText(etUserCertificateName);
            ViewUtils.clearText(tvCertificateDate);
            imageList.clear();
            updateAddCertificateButton();
            updateShapeAddButton();
            shapeAdapter.setData(imageList);
            ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_add_certificate));
            if (presenter != null) {
                presenter.loadCoachCertificates(getPreference("coach_id"));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the visibility of the gym rows changes; the typed gym values and selectedGym are
        // kept, so switching back to professional shows them again.
        switch (checkedId) {
            case R.id.rb_free:
                ViewUtils.setVisibility(rlNameLayout, View.GONE);
                ViewUtils.setVisibility(rlTelLayout, View.GONE);
                // Only the free choice restores the active save background; choosing professional
                // leaves the background as it was.
                updateSaveButton(true);
                break;
            case R.id.rb_perfession:
                ViewUtils.setVisibility(rlNameLayout, View.VISIBLE);
                ViewUtils.setVisibility(rlTelLayout, View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClick(int type, int position) {
        // Out-of-range positions remove nothing, but the buttons and grid are still refreshed.
        if (position < imageList.size()) {
            imageList.remove(position);
        }
        updateShapeAddButton();
        updateAddCertificateButton();
        if (shapeAdapter != null) {
            shapeAdapter.setData(imageList);
        }
    }

    private void updateShapeAddButton() {
        // The add-photo icon hides once two photos are present, matching the cap in
        // onActivityResult.
        if (imageList.size() < 2) {
            ViewUtils.setVisibility(ivAddCertificate, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(ivAddCertificate, View.GONE);
        }
    }

    @Override
    public void onConfirm() {
        // Deletes using the image id saved by onDelete2.
        if (presenter != null) {
            presenter.deleteCertificate2(getPreference("coach_id"), deleteId);
        }
    }

    @Override
    public void onTitleResult(@NonNull String title) {
    }

    @Override
    public void showEducations(List<EducationEntity> educationEntities) {

    }

    @Override
    public void onSuccess2() {
    }

    /**
     * my work of update params
     */
    private Map<String, Object> buildWorkParams() {
        Map<String, Object> params = new HashMap<>();
        // Free sends only Freedom 1; professional adds the gym fields, so selectedGym must be
        // non-null in that branch.
        if (rbFree.isChecked()) {
            params.put("Freedom", 1);
        } else if (rbPerfession.isChecked()) {
            params.put("Freedom", 2);
            params.put("Coachid", getPreference("coach_id"));
            // Gym_id is taken from the PoiInfo's street id, and Baidu_id from its uid.
            params.put("Gym_id", selectedGym.getStreetId());
            params.put("Name", selectedGym.getName());
            params.put("Address", selectedGym.getAddress());
            // The stored longitude and latitude are parsed from preferences; a missing or
            // non-numeric value makes parseDouble throw.
            params.put("Lon", Double.parseDouble(getPreference("longitude")));
            params.put("Lat", Double.parseDouble(getPreference("latitude")));
            params.put("Baidu_id", selectedGym.getUid());
            params.put("Gym_tel", ViewUtils.emptyIfNull(etUserGymTel.getText().toString()));
        }
        return params;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onOtherLogin() {

    }

    @Override
    public void onUnsupported() {

    }

    private void updateSaveButton(boolean enable) {
        // Only swaps the background drawable; clicks on tvSave are not disabled either way.
        if (enable) {
            //can use
            if (tvSave != null && context != null) {
                tvSave.setBackground(context.getResources().getDrawable(R.drawable.common_save_bg));
            }
        } else {
            //no use
            if (tvSave != null && context != null) {
                tvSave.setBackground(context.getResources().getDrawable(R.drawable.common_save_noable_bg));
            }
        }
    }

    /**
     * build certificate request params
     */
    private Map<String, Object> buildCertificateParams() {
        Map<String, Object> params = new HashMap();
        params.put("Cert_id", selectedCertificate.getId());
        params.put("Cert_name", selectedCertificate.getName());
        params.put("Vendor", selectedCertificate.getVendor());
        // Converted from milliseconds to whole seconds by integer division, for example 1,234,567
        // ms becomes 1,234 s.
        params.put("Obtaindate", obtainTime / 1000L);
        return params;
    }
}
