/*
 * Runs the coach profile edit screen. It shows the avatar as an image or a one-letter text badge,
 * a completion level, and three child tab fragments (basic info, work, honors) switched by a radio
 * group. initView reads the start tab and cached prefs, creates or recovers the children, wires
 * listeners, then asks the presenter to load coach info. The presenter then calls back
 * showPercentText or showFieldPercent. Changing the avatar goes through the picker,
 * presenter.choosePhoto with request code 1 or 2, and onActivityResult, which previews the image
 * and uploads it. Other activity and fragment results are passed on to the children.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserCenterComponent;
import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImgShowEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.StickLayout;
import hk.fennono.tigercoach.utils.ImageChooser;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import com.example.mylibrary.util.DensityUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

//用户中心编辑页
public class UserCenterEditFragment extends BaseFragment<UserCenterPresenter> implements RadioGroup.OnCheckedChangeListener, CoachInfoContract.CoachInfoView {
    /**
     * These constants are the indices into tabFragments, the switch keys in initView, and the
     * values passed through the "honorFlag" argument.
     */
    public final static int TAB_BASIC_INFO = 0; //基本信息tab
    public final static int TAB_WORK = 1; //经验tab
    public final static int TAB_HONOR = 2; //荣誉证书tab
    @BindView(R.id.civ_user_center_avear)
    CircleImageView civHead;
    @BindView(R.id.rb_basic_info)
    RadioButton rbBasicInfo;
    @BindView(R.id.rb_work)
    RadioButton rbWork;
    @BindView(R.id.rb_honor)
    RadioButton rbHonor;
    @BindView(R.id.rb_parent)
    RadioGroup rbParent;
    @BindView(R.id.root)
    StickLayout slLayout;
    /**
     * Filled by injectComponent and exposed to the presenter through getRxPermissions.
     */
    @Inject
    RxPermissions rxPermissions;
    @BindView(R.id.pb_user_center_level)
    ProgressBar pbUserCenterLevel; //等级进度
    @BindView(R.id.tv_user_center_level)
    TextView tvUserCenterLevel; //等级值
    @BindView(R.id.tv_user_head) //文字头像
            CircleTextView tvHead;
    /**
     * Index of the visible child. switchTab hides this one before updating it.
     */
    private int currentTab;
    /**
     * Default only. initView overwrites it from the "honorFlag" argument.
     */
    private int initialTab = TAB_BASIC_INFO;
    /**
     * Replaced with a new timestamped file each time a picker option is chosen. For a camera
     * result on API 24+, its path is used as the image path.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Holds the three children in TAB_* order. onDestroy nulls it.
     */
    private BaseFragment[] tabFragments = new BaseFragment[3];

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Stores the tab under "honorFlag". The value should be a TAB_* constant, because initView
     * uses it both as the index shown by loadMultipleRootFragment and as the switch key.
     */
    public static BaseFragment newInstance(int initialTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("honorFlag", initialTab);
        UserCenterEditFragment fragment = new UserCenterEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center_edit;
    }

    /**
     * Drops references to the children. After this, tabFragments is null, so switchTab must not
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < tabFragments.length; i++)
            tabFragments[i] = null;
        tabFragments = null;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        UserCenterComponent.builder()
                .appComponent(appComponent)
                .userCenterModule(this)
                .build().inject(this);
    }

    /**
     * Logs the "profile_edit" event. On API 23+ it requests the camera permission only when it is
     * not already granted.
     */
    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        ViewUtils.trackEvent(context, "profile_edit");
        String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(context, PERMISSION_CAMERA[0]) != PackageManager.PERMISSION_GRANTED) {
            checkPermissions(PERMISSION_CAMERA);
        }
    }

    /**
     * Title and right-side text both use R.string.user_null.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setBackVisible(true);
        hostView.initToolbar();
        titleBar.setTitle(R.string.user_null);
        titleBar.setRightText(R.string.user_null);
    }

    @Override
    public void showLoading() {
        hostView.showLoading();
    }

    @Override
    public void hideLoading() {
        hostView.hideLoading();
    }

    // 请求码 1: 拍照, 2: 本地相册
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For codes 1 and 2, imagePath2 stays "" unless the result is RESULT_OK, so a cancelled
        // pick skips both preview and upload. Example: a camera shot on API 24+ gives photoFile's
        // path. That path is loaded into civHead, showImageHead makes it visible, and the upload
        // runs with the "coach_id" pref.
        if (requestCode == 1
                || requestCode == 2) {
            String imagePath2 = "";
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // On API 24+ the captured image is read from photoFile instead of from the result
                // intent.
                if (Build.VERSION.SDK_INT >= 24) {
                    imagePath2 = String.valueOf(photoFile);
                } else {
                    imagePath2 = data.getData().getEncodedPath();
                }
                ImageLoader2.loadImage(context, imagePath2, civHead);
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                // A gallery pick returns a content Uri, which ImageUtils turns into a file path.
                imagePath2 = ImageUtils.getInstance().getPath(activity, selectedImage);
                ImageLoader2.loadImage(context, imagePath2, civHead);
            }
            // Switches from the letter badge to the image view so the new preview can be seen even
            // if the badge was showing.
            if (!TextUtils.isEmpty(imagePath2)) {
                showImageHead();
                presenter.uploadAvatar(new ImgShowEntity(null, imagePath2, true), getSpString("coach_id"));
            }
        } else {
            // Any other request code is handed to each child that is an ISupportFragment, so tab
            // fragments receive their own results.
            List<Fragment> f = getChildFragmentManager().getFragments();
            for (Fragment fragment : f)
                if (fragment instanceof me.yokeyword.fragmentation.ISupportFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Caches the new avatar under "coach_aver" so the next initView shows it as an image. The code
     * argument is not used here.
     */
    @Override
    public void showFieldPercent(String avatar, int code) {
        putSpString("coach_aver", avatar);
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_change_aver));
    }

    /**
     * Example: (60, "60") shows "60%" as text and sets the bar progress to 60.
     */
    @Override
    public void showPercentText(int nowPercent, String percent) {
        tvUserCenterLevel.setText(percent + "%");
        pbUserCenterLevel.setProgress(nowPercent);
    }

    /**
     * Passes fragment results on to every ISupportFragment child, the same way onActivityResult
     * does for unhandled codes.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        List<Fragment> f = getChildFragmentManager().getFragments();
        for (Fragment fragment : f)
            if (fragment instanceof me.yokeyword.fragmentation.ISupportFragment) {
                ((me.yokeyword.fragmentation.ISupportFragment) fragment).onFragmentResult(requestCode, resultCode, data);
            }
    }

    @Override
    public void initView() {
        // Read first, because both the load branch and the tab switch below depend on it.
        initialTab = getArguments().getInt("honorFlag");
        String nick = getSpString("coach_nick");
        String aver = getSpString("coach_aver");
        //首先判断头像的情况
        if (TextUtils.isEmpty(aver)) { //未设置头像,显示文字
            showTextHead();
            // The badge background uses ThemeColors.getSexColor with the argument 1.
            tvHead.setBgColor(ThemeColors.getSexColor(context, 1));
            // Shows only the first character of the nickname, so "Tom" becomes "T". This is
            // skipped when the nickname is null or empty.
            if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(nick)))
                tvHead.setText(ViewUtils.emptyIfNull(nick.substring(0, 1)));
        } else { //显示头像
            showImageHead();
            ImageLoader2.loadImage(context, aver, civHead);
        }
        // Checking for an existing UserBasicInfoFragment child tells first creation apart from a
        // restored instance. A restored instance reuses its children, leaves rbParent as restored,
        // and keeps currentTab at its field value.
        if (findChildFragment(UserBasicInfoFragment.class) == null) {
            tabFragments[0] = UserBasicInfoFragment.newInstance();
            tabFragments[1] = UserWorkFragment.newInstance();
            tabFragments[2] = UserHonorManagerFragment.newInstance();
            // Adds all three children at once and shows the one at index initialTab.
            loadMultipleRootFragment(R.id.id_content, initialTab, tabFragments[0],
                    tabFragments[1],
                    tabFragments[2]);
            // The radio button is checked before the listener is attached below, so
            // onCheckedChanged does not fire during setup. currentTab is set by hand instead.
            switch (initialTab) {
                case TAB_BASIC_INFO:
                    rbParent.check(R.id.rb_basic_info);
                    currentTab = TAB_BASIC_INFO;
                    break;
                case TAB_HONOR:
                    rbParent.check(R.id.rb_honor);
                    currentTab = TAB_HONOR;
                    break;
                case TAB_WORK:
                    rbParent.check(R.id.rb_work);
                    currentTab = TAB_WORK;
                    break;
            }
        } else {
            tabFragments[0] = findChildFragment(UserBasicInfoFragment.class);
            tabFragments[1] = findChildFragment(UserWorkFragment.class);
            tabFragments[2] = findChildFragment(UserHonorManagerFragment.class);
        }
        rbParent.setOnCheckedChangeListener(this);
        // When l is below 1 the tab bar takes the top-bar colour. Otherwise it keeps the top-bar
        // colour in theme mode and switches to a fixed light grey when not in theme mode.
        slLayout.setOnScrollChangeListener(new StickLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(StickLayout view, View v, int l, int t, int oldl, int oldt, int height) {
                if (l < 1) {
                    rbParent.setBackgroundColor(context.getResources().getColor(ThemeColors.getTopBarColor(context)));
                } else {
                    if (DensityUtils.isThemeMode(context)) {
                        rbParent.setBackgroundColor(context.getResources().getColor(ThemeColors.getTopBarColor(context)));
                    } else {
                        rbParent.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                    }
                }
            }
        });
        // Runs last, after the views and listeners are ready to receive the presenter's callbacks.
        requestUserInfo();
    }

    /**
     * request coach info
     */
    public void requestUserInfo() {
        // Does nothing if the presenter is not yet set. The coach id comes from the "coach_id"
        // pref.
        if (presenter != null) {
            presenter.loadCoachInfo(getSpString("coach_id"));
        }
    }

    /**
     * Example: with currentTab 0 and tab 2, tabFragments[2] is shown, tabFragments[0] is hidden,
     * and currentTab becomes 2.
     */
    private void switchTab(int tab) {
        showHideFragment(tabFragments[tab], tabFragments[currentTab]);
        currentTab = tab;
    }

    private void showTextHead() {
        ViewUtils.setVisibility((View) civHead, View.GONE);
        ViewUtils.setVisibility(tvHead, View.VISIBLE);
    }

    private void showImageHead() {
        ViewUtils.setVisibility((View) civHead, View.VISIBLE);
        ViewUtils.setVisibility(tvHead, View.GONE);
    }

    /**
     * Menu position 0 maps to the camera with request code 1, and position 1 maps to the gallery
     * with code 2, matching the codes onActivityResult checks. photoFile is created before the
     * switch, so both options receive it.
     */
    private void showPhotoPicker() {
        ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        switch (pos) {
                            //拍照
                            case 0:
                                if (presenter != null) {
                                    presenter.choosePhoto(true, photoFile, 1);
                                }
                                break;
                            //本地相册
                            case 1:
                                if (presenter != null) {
                                    presenter.choosePhoto(false, photoFile, 2);
                                }
                                break;
                        }
                    }
                },
                R.string.str_take_photo,
                R.string.str_local_photo
        );
    }

    /**
     * The image avatar, the text badge and their container all open the same picker.
     */
    @OnClick({R.id.civ_user_center_avear, R.id.tv_user_head, R.id.fl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_head:
            case R.id.civ_user_center_avear:
                showPhotoPicker();
                break;
            case R.id.tv_user_head:
                showPhotoPicker();
                break;
        }
    }

    /**
     * Reacts only to request code 4113. If the first result is not granted on API 23+, it shows a
     * toast and returns. Only grantResults[0] is examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4113) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(permissions[0]);
                ToastHelper.getInstance().showToastContent(2, 8, "");
                return;
            }
        }
    }

    /**
     * Maps each radio id to its tab index. This fires only for changes made after initView
     * attaches the listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_honor:
                switchTab(TAB_HONOR);
                break;
            case R.id.rb_basic_info:
                switchTab(TAB_BASIC_INFO);
                break;
            case R.id.rb_work:
                switchTab(TAB_WORK);
                break;
        }
    }

    /**
     * These CoachInfoView callbacks are left empty in this fragment.
     */
    @Override
    public void showPercent(int status) { }

    @Override
    public void showCoachInfo(CoachInfoEntity coachInfoEntity) { }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> shapes) { }

    @Override
    public void showHonors(List<CoachHonorCertificateEntity> honors) { }

    @Override
    public void showCertificates(List<CoachHonorCertificateEntity> certificates) { }

    @Override
    public void showPointNum(CoachPointNumEntity coachPointNumEntity) { }

    @Override
    public void showEducations(List<EducationEntity> educations) { }

    @Override
    public void showWorkInfo(CoachWorkEntity work) { }

    @Override
    public void showPostCodeText(@NonNull String postCodes) { }

    @Override
    public void showPostCode(CoachPostCodeEntity postCodeEntity) { }
}
