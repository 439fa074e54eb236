/*
 * Lets a coach edit a basic profile: name, birthday, gender, years of teaching, location,
 * description, price, tags and up to three appearance photos. initData builds the lists and
 * adapters first, then asks the presenter for city data, basic info and shapes, whose callbacks
 * fill the fields and the picker data. The pickers write the birthday, years and cityCode fields,
 * which buildCoachParams reads on save. Saving sends the basic info, then either sends the photo
 * list directly or first uploads pending photos and finishes in showItems; showLoading then acts
 * as the save-complete signal.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.model.Record;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerCoachInfoComponent;
import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserLabelEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.ShapeAdapter;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.holder.UserShapeHolder;
import hk.fennono.tigercoach.mvp.ui.presenter.CoachInfoPresenter;
import hk.fennono.tigercoach.mvp.ui.view.flow.NewFlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagAdapter;
import hk.fennono.tigercoach.mvp.ui.view.flow.TagFlowLayout;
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

import javax.inject.Inject;

/**
 * Also serves as the shape adapter's ShapeClickListener, so taps on a photo's remove control
 * arrive in onItemClick.
 */
public class UserBasicInfoFragment extends BaseFragment<CoachInfoPresenter> implements CoachContract.CoachView, UserShapeHolder.ShapeClickListener {
    @BindView(R.id.et_user_contact_name)
    EditText etUserContactName;
    @BindView(R.id.et_user_contact_age)
    TextView etUserContactAge;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_user_course_year)
    TextView etUserCourseYear;
    @BindView(R.id.et_user_course_location)
    TextView etUserCourseLocation;
    @BindView(R.id.rv_shape)
    RecyclerView rvShape;
    @BindView(R.id.et_user_course_desc)
    EditText etUserCourseDesc;
    @BindView(R.id.et_user_course_price)
    EditText etUserCoursePrice;
    @BindView(R.id.coach_flowlayout)
    TagFlowLayout coachFlowlayout;
    @BindView(R.id.iv_add_shape)
    ImageView ivAddShape;

    /**
     * Backing list handed to shapeAdapter and kept at no more than three entries by
     * onActivityResult and updateAddShapeVisibility.
     */
    private List<ImgShowEntity> shapes;
    private ShapeAdapter shapeAdapter;
    /**
     * City names indexed by province index; districts are indexed by province, then city, matching
     * the location picker's three wheels.
     */
    private List<List<String>> cities;
    private List<List<List<String>>> districts;
    private TagAdapter<ContactTagEntity> tagAdapter;
    /**
     * Target file for a camera capture; its path is what onActivityResult reads on API 24 and
     * above.
     */
    private File photoFile;
    private Uri photoUri;
    @Inject
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * Request code for the labels screen, checked again in onLabelsResult.
     */
    public static final int REQUEST_CODE_LABELS = 20;
    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Starts with an empty argument bundle, so getArguments is non-null when getArgumentString
     * runs.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        UserBasicInfoFragment fragment = new UserBasicInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, which fills the injected
        // fields such as rxPermissions.
        DaggerCoachInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coach_basic;
    }


    @Override
    public void showNoData() {
        super.showNoData();
        errorHandler.showError(R.string.user_null);
    }

    @Override
    public void initData() {
        // Default capture file named by the current time under external storage; a new one is made
        // on each photo choice.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // Lists and adapters are created before any presenter call, so the show callbacks never
        // meet a null list or adapter.
        initYears();
        initContactTags();
        initShapes();

        // Without a presenter the screen stays empty but usable.
        if (presenter == null) return;
        presenter.loadCities();
        presenter.loadBasicInfo(getArgumentString("coach_id"));
        presenter.loadCoachShape(getArgumentString("coach_id"));
    }

    private List<String> yearOptions;

    /**
     * Options "0" to "99", so a picker index equals the year count it shows.
     */
    private void initYears() {
        yearOptions = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            yearOptions.add(String.valueOf(i));
        }
    }

    private void initShapes() {
        shapes = new ArrayList<>();
        // Three columns, matching the three-photo limit.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        shapeAdapter = new ShapeAdapter(context, shapes, this, 3);
        rvShape.setLayoutManager(layoutManager);
        rvShape.setAdapter(shapeAdapter);
        // Removal is handled through onItemClick instead of this listener.
        shapeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int section, @NonNull Object data, int position) {
            }
        });
    }

    private ArrayList<ContactTagEntity> contactTags;

    /**
     * Years of teaching sent as "Years"; set by showCoachInfo, the year picker or the date
     * picker's non-age branch.
     */
    private int years;

    private void initContactTags() {
        contactTags = new ArrayList<>();

        // Tag views are rebuilt from contactTags on every refreshData, so the list is the single
        // source for the tags shown and saved.
        tagAdapter = new TagAdapter<ContactTagEntity>(contactTags) {
            @Override
            public View getView(NewFlowLayout flowLayout, final int position, ContactTagEntity o) {
                return createTagView(flowLayout, position, o);
            }

            public View createTagView(NewFlowLayout parent, final int position, ContactTagEntity o) {
                RelativeLayout tagLayout = (RelativeLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_label_del, coachFlowlayout, false);
                TextView tvLabel = tagLayout.findViewById(R.id.tv_name);
                ImageView ivDelete = tagLayout.findViewById(R.id.iv_delete);

                tvLabel.setText(o.getTagName());
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position was captured when the view was built; refreshData rebuilds the
                        // views right after, so the next tap uses fresh positions.
                        contactTags.remove(position);
                        tagAdapter.refreshData(contactTags);
                    }
                });
                // Tapping the label itself removes the tag just like the delete icon.
                tvLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactTags.remove(position);
                        tagAdapter.refreshData(contactTags);
                    }
                });
                return tagLayout;
            }
        };
        coachFlowlayout.setAdapter(tagAdapter);
    }

    /**
     * Chooses which field the shared date picker writes; onViewClicked sets it before opening a
     * picker.
     */
    private boolean editingAge = true;
    private com.bigkoo.pickerview.view.OptionsPickerView locationPicker;
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView yearPicker;

    private void showDatePicker(long date) {
        // Built once and reused; the listener reads editingAge at selection time, so one picker
        // can serve both fields.
        if (datePicker == null) {
            datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (editingAge) {
                        // Stored in seconds, the unit showCoachInfo receives and buildCoachParams
                        // sends as "Bday".
                        birthday = date.getTime() / 1000;
                        String result = DateUtils.formatDate(birthday);
                        etUserContactAge.setText(result + getString(R.string.str_old_unit));
                    } else {
                        courseYearMillis = date.getTime() / 1000;
                        String result = DateUtils.formatDate(courseYearMillis);
                        // The formatted date text is parsed as the year count and also shown with
                        // the year unit.
                        years = Integer.valueOf(result);
                        etUserCourseYear.setText(result + getString(R.string.str_year_unit));
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})//只显示前三个
                    .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                    .isCyclic(false)
                    .build();
        }
        datePicker.show();
    }

    private void showYearPicker() {
        // Single-wheel picker built once; its options are set only here because yearOptions never
        // changes.
        if (yearPicker == null) {
            //条件选择器
            yearPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    years = Integer.valueOf(yearOptions.get(options1));
                    // For example, index 5 gives "5", so years becomes 5 and the field shows 5
                    // plus the unit.
                    etUserCourseYear.setText(String.valueOf(years) + getString(R.string.str_single_year_unit));


                }
            })
                    .setLabels(getString(R.string.str_single_year_unit), "", "")
                    .build();
            yearPicker.setPicker(yearOptions, null, null);
        }
        yearPicker.show();
    }


    /**
     * Two photos keep the add button visible; three hide it.
     */
    private void updateAddShapeVisibility() {
        if (shapes.size() < 3) {
            ViewUtils.setVisibility(ivAddShape, View.VISIBLE);
        } else ViewUtils.setVisibility(ivAddShape, View.GONE);

    }

    /**
     * Collects only fields that have values, so blank inputs leave the stored values unchanged
     * server-side.
     */
    private Map<String, Object> buildCoachParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("Name", ViewUtils.getText(etUserContactName));
        // The same name text fills both "Name" and "RealName".
        params.put("RealName", ViewUtils.getText(etUserContactName));
        if (birthday != 0)
            params.put("Bday", birthday);
        params.put("Introduce", ViewUtils.getText(etUserCourseDesc));
        // Gender is 1 for man, 2 for woman, 0 when neither is checked.
        params.put("Gender", rbMan.isChecked() ? 1 : rbWoman.isChecked() ? 2 : 0);
        if (!TextUtils.isEmpty(ViewUtils.getText(etUserCoursePrice)))
            params.put("Price", ViewUtils.getText(etUserCoursePrice));
        if (!ViewUtils.isListEmpty(contactTags)) {
            StringBuilder builder = new StringBuilder();
            for (ContactTagEntity tag : contactTags) {
                builder.append(tag.getTagid()).append(",");
            }
            // Tag ids are joined with commas and the trailing comma is cut: ids 4 and 7 give
            // "4,7," and then "4,7".
            params.put("Tags", builder.substring(0, builder.length() - 1));

        }
        // City fields are sent only once a code is known, from showCoachInfo or the location
        // picker; the code is sent as an integer.
        if (!TextUtils.isEmpty(cityCode)) {

            params.put("City", ViewUtils.emptyIfNull(etUserCourseLocation.getText().toString()));
            params.put("Citycode", Integer.valueOf(cityCode));
        }
        // A cleared year field omits "Years" even if the years field still holds a number.
        if (!TextUtils.isEmpty(ViewUtils.getTextValue(etUserCourseYear)))
            params.put("Years", years);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 3 is the camera request and 4 the gallery request, as passed to uploadImage in
        // onViewClicked.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            //获取图片的路径：
            String path;
            // 判断系统版本号
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(photoFile);
            } else {
                path = data.getData().getEncodedPath();
            }
            // Results beyond the third photo are dropped; new entries carry the true flag and no
            // id.
            if (shapes.size() < 3) {
                shapes.add(new ImgShowEntity(null, path, true));
                shapeAdapter.setData(shapes);
            }


            updateAddShapeVisibility();
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            //获取图片的路径：
            String path = ImageUtils.getInstance().getPath(appContext, data.getData());
            if (shapes.size() < 3) {
                shapes.add(new ImgShowEntity(null, path, true));
                shapeAdapter.setData(shapes);
            }
            updateAddShapeVisibility();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return rxPermissions;
    }


    /**
     * Called once the save completes: it hides the parent's loading state, shows a toast and asks
     * the parent to reload user info.
     */
    @Override
    public void showLoading() {
        // the page may have been left before the save answered
        if (!isAdded()) {
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).hideLoading();
        }
        ToastHelper.getInstance().showToastContent(1, 6, getString(R.string.str_toast_update_info));
        if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
            ((UserCenterEditFragment) getParentFragment()).requestUserInfo();
        }

    }


    private long birthday;
    private String cityCode;
    private long courseYearMillis;

    @Override
    public void showCoachInfo(@Nullable CoachInfoEntity entity) {
        // A null entity leaves every field as it was.
        if (entity == null) return;
        ViewUtils.setText(etUserContactName, entity.getName());
        ViewUtils.setText(etUserCourseDesc, entity.getIntroduce());
        // Price is blanked when empty or numerically zero, so "0.00" shows an empty field.
        ViewUtils.setText(etUserCoursePrice, TextUtils.isEmpty(entity.getPrice()) || Float.valueOf(entity.getPrice()) == 0 ? "" : entity.getPrice());
        // A zero birthday shows an empty field; otherwise the formatted date plus the age unit.
        ViewUtils.setText(etUserContactAge, entity.getBday() == 0 ? "" : DateUtils.formatDate(entity.getBday()) + getString(R.string.str_old_unit));
        this.birthday = entity.getBday();
        ViewUtils.setText(etUserCourseLocation, entity.getCity());
        // A zero code keeps any previous cityCode, so the city fields may still be sent on save.
        if (entity.getCityCode() != 0)
            this.cityCode = String.valueOf(entity.getCityCode());
        // Any gender other than 1 or 2 leaves the radio buttons untouched.
        if (entity.getGender() == 1) {
            rbMan.setChecked(true);
            rbWoman.setChecked(false);
        } else if (entity.getGender() == 2) {
            rbMan.setChecked(false);
            rbWoman.setChecked(true);
        }
        years = entity.getYears();
        ViewUtils.setText(etUserCourseYear, entity.getYears() == 0 ? "" : String.valueOf(entity.getYears()) + getString(R.string.str_single_year_unit));

        // An empty tag list keeps the current tags instead of clearing them.
        if (ViewUtils.isListEmpty(entity.getTags())) return;
        contactTags.clear();
        contactTags.addAll(entity.getTags());
        tagAdapter.refreshData(contactTags);
    }

    @Override
    public void showCoachShapes(@Nullable List<CoachShapeEntity> entities) {
        // An empty or null list keeps the current photos.
        if (ViewUtils.isListEmpty(entities)) return;
        shapes.clear();
        for (CoachShapeEntity shape : entities) {
            // Server photos carry the false flag together with their id and status.
            shapes.add(new ImgShowEntity(shape.getAppearance(), false, shape.getId(), shape.getStatus()));
        }

        updateAddShapeVisibility();

        if (shapeAdapter != null) {
            shapeAdapter.setData(shapes);
        }
    }

    @Override
    public void showWorkInfo(@NonNull CoachWorkEntity data) {
    }

    private List<String> provinces;

    @Override
    public void showImages(@NonNull List<String> data) {
        // Province names for the first wheel of the location picker.
        provinces = data;
    }

    @Override
    public void showImageGroups(@NonNull List<List<String>> data) {
        cities = data;
    }

    @Override
    public void showNestedImages(@NonNull List<List<List<List<String>>>> data) {
        // Index 1 holds district names and index 0 the matching codes, so the same three picker
        // indices select both a name and its code.
        districts = data.get(1);
        cityCodes = data.get(0);
    }

    private List<List<List<String>>> cityCodes;


    /**
     * Receives the records produced by uploadImages; the parameter shadows the shapes field, which
     * still holds the screen's photos.
     */
    @Override
    public void showItems(@NonNull List<Record> shapes) {
        // Every photo whose status is not -1 is kept with its id, url and status, then the new
        // records are appended and all are sent as "Appearances".
        List<Record> records = new ArrayList<>();
        for (ImgShowEntity imgShowEntity : this.shapes) {
            if (imgShowEntity.getStatus() != -1)
                records.add(new Record(imgShowEntity.getId(), imgShowEntity.getImgUrl(), imgShowEntity.getStatus()));
        }
        records.addAll(shapes);
        Map<String, Object> params = new HashMap<>();
        params.put("Appearances", records);
        if (presenter != null)
            presenter.updateCoachAppearance(getArgumentString("coach_id"), params);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void restoreState(@Nullable Bundle p0) {

    }

    @Override
    public void showSaveMessage(@NonNull String message) {
    }

    @OnClick({R.id.rb_woman, R.id.tv_save, R.id.et_user_contact_age, R.id.rb_man, R.id.et_user_course_location
            , R.id.et_user_course_year, R.id.iv_add_shape, R.id.iv_age_next, R.id.iv_year_next, R.id.iv_location_next
            , R.id.iv_add_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_user_contact_age:
            case R.id.iv_age_next:
                // The age field and its arrow both open the date picker in birthday mode.
                editingAge = true;
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideKeyboard(activity, etUserContactName);
                showDatePicker(System.currentTimeMillis());
                break;
            case R.id.et_user_course_year:
            case R.id.iv_year_next:
                // The course year field and its arrow open the year picker and switch the date
                // picker to its year branch.
                editingAge = false;
                KeyboardUtils.hideKeyboard(activity, etUserContactName);
                showYearPicker();
                break;
            case R.id.iv_location_next:
            case R.id.et_user_course_location:
                KeyboardUtils.hideKeyboard(activity, etUserContactName);
                showLocationPicker();
                break;
            case R.id.iv_add_shape:
                ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
                    @Override
                    public void onItemSelected(int which) {
                        // A fresh file per choice gives each capture its own path, which
                        // onActivityResult reads back.
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        switch (which) {
                            case 0:
                                if (presenter != null)
                                    ((CoachInfoPresenter) presenter).uploadImage(true, photoFile, 3);
                                break;//拍照
                            case 1:
                                if (presenter != null)
                                    ((CoachInfoPresenter) presenter).uploadImage(false, photoFile, 4);
                                break;//本地相册
                        }
                    }
                }, R.string.str_take_photo, R.string.str_local_photo);

                break;
            case R.id.rb_man:
                // Checking one button and clearing the other keeps at most one gender selected.
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
                break;
            case R.id.rb_woman:
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
                break;
            case R.id.tv_save:
                // Save sends the basic info, then handles photos in one of two ways.
                ViewUtils.trackEvent(context, "profile_edit_basic_save");
                if (getParentFragment() != null && getParentFragment() instanceof UserCenterEditFragment) {
                    ((UserCenterEditFragment) getParentFragment()).showLoading();
                }

                if (presenter != null)
                    presenter.updateBasicInfo(getArgumentString("coach_id"), buildCoachParams());

                // Photos with status -1 are the ones still waiting for upload.
                List<ImgShowEntity> list = new ArrayList<>();
                for (ImgShowEntity shape : this.shapes) {
                    if (shape.getStatus() == -1)
                        list.add(shape);
                }
                // With nothing pending the current photo list is sent at once; otherwise
                // uploadImages runs and showItems finishes the save.
                if (ViewUtils.isListEmpty(list)) {
                    List<Record> records = new ArrayList<>();
                    for (ImgShowEntity shape : this.shapes) {
                        if (shape.getStatus() != -1)
                            records.add(new Record(shape.getId(), shape.getImgUrl(), shape.getStatus()));
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("Appearances", records);
                    if (presenter != null)
                        presenter.updateCoachAppearance(getArgumentString("coach_id"), params);

                } else {
                    if (presenter != null)
                        presenter.uploadImages(list);
                }
                break;
            case R.id.iv_add_label:
                ((UserCenterEditFragment) getParentFragment()).startFragmentForResult(UserLabelsFragment.newInstance(contactTags, 1), REQUEST_CODE_LABELS);
                break;


        }
    }

    private void showLocationPicker() {

        // All three lists must have arrived from loadCities; before that the tap does nothing.
        if (ViewUtils.isListEmpty(provinces) || ViewUtils.isListEmpty(cities) || ViewUtils.isListEmpty(districts))
            return;
        if (locationPicker == null) {
            //条件选择器
            locationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String city = provinces.get(options1) + " " + cities.get(options1).get(option2) + " " + districts.get(options1).get(option2).get(options3);
                    etUserCourseLocation.setText(city);
                    // The code comes from cityCodes at the same three indices, keeping it matched
                    // to the shown name.
                    cityCode = cityCodes.get(options1).get(option2).get(options3);
                }
            })
                    .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            //返回的分别是三个级别的选中位置
                            String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        }
                    })

                    .setSubmitText("确定").setCancelText("取消").setTitleText("城市选择")
                    .setSubmitColor(Color.parseColor("#f4f4f4"))
                    .setCancelColor(Color.WHITE)
                    .setContentTextSize(18)
                    .setLabels("省", "市", "区")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build();
        }
        // Data is set on every show, so the wheels reflect the latest lists.
        locationPicker.setPicker(provinces, cities, districts);
        locationPicker.show();
    }


    @Override
    public void onLabelsResult(int requestCode, int resultCode, @NonNull Bundle data) {
        // The returned labels replace the tags entirely; each label id fills both id and tagid.
        if (requestCode == REQUEST_CODE_LABELS && resultCode == Activity.RESULT_OK) {
            ArrayList parcelableArrayList = (ArrayList) data.get("labels");
            // Returns before clearing, so tags survive if the adapter was never built.
            if (tagAdapter == null) return;
            contactTags.clear();
            // A missing or empty label list leaves the tags cleared.
            if (!ViewUtils.isListEmpty(parcelableArrayList)) {
                for (UserLabelEntity label : (ArrayList<UserLabelEntity>) parcelableArrayList) {
                    ContactTagEntity entity = new ContactTagEntity();
                    entity.setId(label.getId());
                    entity.setTagid(label.getId());
                    entity.setTagName(label.getName());
                    contactTags.add(entity);
                }
            }
            tagAdapter.refreshData(contactTags);
        }
    }


    @Override
    public void onItemClick(int section, int position) {

        // Positions at or past the list size are ignored, so only a real photo is removed.
        if (position < shapes.size()) {
            shapes.remove(position);
        }

        // Removing a photo below three shows the add button again.
        updateAddShapeVisibility();

        if (shapeAdapter != null) {
            shapeAdapter.setData(shapes);
        }
    }

}
