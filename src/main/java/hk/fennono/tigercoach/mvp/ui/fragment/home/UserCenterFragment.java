/*
 * Shows the coach's own profile page. It covers the avatar or initial, name, lesson price, work
 * years, a slash-joined line of gender, age, teaching years and city, an introduction, tags,
 * workplace, points, monthly course count, a pager of shape photos, and filtered certificate,
 * honor and training lists. initData binds the pager and three RecyclerViews to adapters over
 * fragment-owned lists, then asks the presenter for data. The presenter answers through the
 * CoachInfoView callbacks, which fill views, keep only items with status 1 and toggle section
 * visibility. showCoachInfo sets the phone-verified and plus flags before updateSections reads
 * them to choose sections and further loads, and clicks push other fragments onto the stack.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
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
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewMsgEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.CenterShapeAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.CoachHonorCertificateAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.EducationAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.HonorAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.ShapePagerAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.BottomLineDecoration;
import hk.fennono.tigercoach.mvp.ui.decoration.CustomLinearLayoutManager;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.FlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.CoachMoneyUtils;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.PinyinUtils;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the shape pager's click listener and as an event subscriber
 * for new-message events; all its state is kept in the fields below and reset only where each
 * callback says so.
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements BaseView, CoachInfoContract.CoachInfoView, ShapePagerAdapter.ShapeClickListener {


    @BindView(R.id.iv_main_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.civ_user_center_avear)
    CircleImageView civUserCenterAvear;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    @BindView(R.id.tv_user_center_name)
    TextView tvUserCenterName;
    @BindView(R.id.tv_user_center_name_edit)
    TextView tvUserCenterNameEdit;
    @BindView(R.id.tv_work_year_num)
    TextView tvWorkYearNum;
    @BindView(R.id.tv_month_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_user_center_basic_info_all)
    TextView tvUserCenterBasicInfoAll;
    @BindView(R.id.tv_user_center_gym)
    TextView tvUserCenterGym;
    @BindView(R.id.tv_user_center_basic_info_address)
    TextView tvAddress;
    @BindView(R.id.fl_coach_label)
    FlowLayout flCoachLabel;
    @BindView(R.id.v_plus)
    View vPlus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;

    @BindView(R.id.tv_coach_points)
    TextView tvCoachPoint;
    /**
     * 证书
     */
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;

    @BindView(R.id.rv_shape)
    ViewPager rvShape;
    @BindView(R.id.fl_shape_content)
    FrameLayout flShapeContent;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator llIndicator;
    @BindView(R.id.iv_shape_empty)
    ImageView ivShapeEmpty;
    @BindView(R.id.tv_title_certificate)
    TextView mTvTitleCertificate;
    /**
     * 绑定手机号码
     */
    @BindView(R.id.ll_bind_tel)
    LinearLayout llBindTel;

    /**
     * 荣誉证书
     */
    @BindView(R.id.rv_honor)
    RecyclerView rvHonor;
    /**
     * 培训经历
     */
    @BindView(R.id.rv_train)
    RecyclerView rvTrain;

    @BindView(R.id.tv_bind_tel_tip)
    TextView tvBindTelTip;

    @BindView(R.id.tv_upload_shape)
    ImageView tvUploadShape;

    /**
     * 荣誉证书的tip
     */
    @BindView(R.id.tv_certificate_tip)
    TextView tvCertificateTip;

    /**
     * 培训经历
     */
    @BindView(R.id.ll_train)
    LinearLayout llTrain;

    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;

    @BindView(R.id.ll_cer_empty)
    LinearLayout llCerEmpty;

    private static final float MIN_SCALE = 0.85f;

    private static final float MAX_SCALE = 1.0f;

    /**
     * Empty lists created in onFragmentCreated and handed to the adapters at init; later results
     * reach the adapters through setData with fresh filtered lists, not through these fields.
     */
    private List<CoachHonorCertificateEntity> certificates;

    private List<CoachHonorCertificateEntity> honors;

    private List<EducationEntity> educations;

    private HonorAdapter honorAdapter;

    private EducationAdapter educationAdapter;
    private CoachHonorCertificateAdapter certificateAdapter;
    /**
     * Replaced by showCoachShapes when data arrives; initShapePager reads its size to set the
     * off-screen limit and the indicator count.
     */
    private List<CoachShapeEntity> shapes;

    private CenterShapeAdapter centerShapeAdapter;

    /**
     * Half the screen width left after a 310dp page; e.g. a 1080px screen at density 3 gives (1080
     * - 930) / 2 = 75px per side.
     */
    private int shapeMargin; //ViewPager 两边预留的margin

    private LinearLayoutManager layoutManager;
    private StringBuilder basicInfoBuilder;//个人基本信息


    private boolean telAuthorized = false;// 教练电话是否验证

    @Nullable @Override public Activity getHostActivity() {
        return super.getActivity();
    }

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isPlus = true;// 教练是否为+


    private ShapePagerAdapter shapePagerAdapter;
    /**
     * Formatted point balance stored by showPointNum and passed to CoachPointsFragment on click;
     * it stays null until the point data has arrived.
     */
    private String integralRemain;

    /**
     * Builds the component from the app-wide AppComponent plus a module tied to this view, then
     * injects this fragment so the presenter exists before initData uses it.
     */
    @Override public void setupComponent(@NonNull AppComponent appComponent) {
        UserCenterComponent.builder()
                .appComponent(appComponent)
                .userCenterModule(this)
                .build()
                .inject(this);
    }

    @Override public void showLoading() {
        // Views are bound only while the layout exists, so calls that arrive outside that window
        // do nothing instead of throwing.
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    @Override public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override public void showMessage(@NonNull String message) {

    }

    @Override public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private TextView createLabelView(String contactTagEntity) {
        // Inflating with the flow layout as parent gives the label its layout params, but
        // attachToRoot is false so the caller adds it explicitly.
        TextView labelView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_user_label, flCoachLabel, false);
        labelView.setText(contactTagEntity);
        return labelView;
    }


    @Override public int getLayoutId() {
        return R.layout.fragment_user_center1;
    }

    @Override public void showPercent(int percent) {
        // The presenter's percent value is shown as a plain number in the monthly course count
        // field.
        ViewUtils.setText(tvCourseNum, String.valueOf(percent));
    }

    @Override public void showPercentText(int percent, String text) {

    }

    @Override public void showPointNum(CoachPointNumEntity entity) {
        // 教练点数
        integralRemain = CoachMoneyUtils.formatMoney(entity.getIntegralRemain());
        ViewUtils.setText(tvCoachPoint, CoachMoneyUtils.formatMoney(entity.getIntegralRemain()));
    }

    @Override public void showPostCode(CoachPostCodeEntity entity) {

    }

    @Override public void showFieldPercent(String field, int num) {

    }



    /**
     * 刷新Ui
     */
    private void refreshUi() {
        // 根据绑定与否 及 +与否 切换Ui显示。
        updateSections();
    }

    /**
     * 根据绑定与否 及+与否 切换Ui显示。
     */
    private void updateSections() {
        // Every list section is hidden first; each is shown again only by showHonors,
        // showCertificates or showEducations once filtered data with items arrives.
        if (telAuthorized) { // 验证过手机号码
            ViewUtils.setVisibility(llCertificate, View.GONE);
            ViewUtils.setVisibility(llCerEmpty, View.GONE);
            ViewUtils.setVisibility(rvHonor, View.GONE);
            ViewUtils.setVisibility(llTrain, View.GONE);
            ViewUtils.setVisibility(mTvTitleCertificate, View.VISIBLE);
            ViewUtils.setVisibility(llBindTel, View.GONE);
            // Verified coaches request all three lists; the certificate title is shown now, ahead
            // of the data.
            if (presenter != null) {
                presenter.loadCertificates(StorageUtils.getString(context, "coach_id"));
                presenter.loadCoachHonors(StorageUtils.getString(context, "coach_id"));
                presenter.loadEducations(getSpValue("coach_id"));
            }
        } else { // 未验证手机号码
            ViewUtils.setVisibility(llCertificate, View.GONE);
            ViewUtils.setVisibility(llCerEmpty, View.GONE);
            ViewUtils.setVisibility(rvHonor, View.GONE);//荣誉证书
            ViewUtils.setVisibility(llTrain, View.GONE);//培训
            ViewUtils.setVisibility(mTvTitleCertificate, View.GONE);
            ViewUtils.setVisibility(llBindTel, View.VISIBLE);
            // The bind-phone prompt text depends on isPlus, so showCoachInfo must set that flag
            // before calling this.
            if (isPlus) {
                ViewUtils.setText(tvBindTelTip, getString(R.string.str_user_center_empty));
            } else {
                ViewUtils.setText(tvBindTelTip, getString(R.string.str_user_center_tel_nopro_tip));
            }
            // Unverified coaches request honors and educations only, with the bind-phone prompt
            // taking the certificate area.
            if (presenter != null) {
                presenter.loadCoachHonors(StorageUtils.getString(context, "coach_id"));
                presenter.loadEducations(getSpValue("coach_id"));
            }
        }
    }


    @Override public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        ViewUtils.trackEvent(context, "profile");
        // The margin is worked out once per creation from the current screen width; the lists must
        // exist before initData builds adapters over them.
        shapeMargin = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 310.0F)) / 2;
        basicInfoBuilder = new StringBuilder();
        certificates = new ArrayList<>();
        honors = new ArrayList<>();
        educations = new ArrayList<>();
        shapes = new ArrayList<>();
    }

    /**
     * Adapters are created before any presenter call so the later callbacks, which call setData on
     * them, never see a null adapter. The loading bar stays up until showCoachInfo dismisses it.
     */
    @Override public void initData() {
        initShapePager();
        initCertificateList();
        initHonorList();
        initEducationList();
        updateMessageIcon();
        //初始化数据
        showLoading();

        if (presenter != null) {
            presenter.loadCoachInfo(getSpValue("coach_id"));
            presenter.loadCoachShapes(getSpValue("coach_id"));
            loadCoachData();
        }
    }

    /**
     * 加载教练数据
     */
    private void loadCoachData() {
        if (presenter != null) {
            presenter.loadPointNum();
            presenter.loadMonthCourseNum(getSpValue("coach_id"));
        }
    }

    private boolean isFirstLoad = true;

    /**
     * The first lazy load is skipped because initData has just fetched everything. Later visits
     * refetch only info and shapes, so points and course count keep their first values.
     */
    @Override public void onLazyLoad() {
        super.onLazyLoad();
        immersionHelper.setEnabled(false);
        pageHelper.refresh();
        if (!isFirstLoad) {
            showLoading();
            if (presenter != null) {
                presenter.loadCoachInfo(getSpValue("coach_id"));
                presenter.loadCoachShapes(getSpValue("coach_id"));
            }
        }
        isFirstLoad = false;
    }


    /**
     * shape ViewPager
     */
    private void initShapePager() {
        if (rvShape == null) {
            return;
        }
        shapePagerAdapter = new ShapePagerAdapter(shapes, context);
        shapePagerAdapter.setListener(this);
        rvShape.setAdapter(shapePagerAdapter);
        // Keeping as many off-screen pages as there are shapes holds every page in memory; with an
        // empty list ViewPager falls back to its minimum of one.
        rvShape.setOffscreenPageLimit(shapes.size());
        // The indicator is rebuilt with the current shape count each time the pager is
        // reinitialised.
        llIndicator.setViewPager(rvShape, shapes.size());
    }

    /**
     * 证书
     */
    private void initCertificateList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        // The manager's own scrolling is switched off, so the certificate list scrolls only with
        // the page.
        layoutManager.setScrollEnabled(false);
        BottomLineDecoration lineDecoration = new BottomLineDecoration(context);
        certificateAdapter = new CoachHonorCertificateAdapter(context, certificates);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCertificate.addItemDecoration(lineDecoration);
        rvCertificate.setLayoutManager(layoutManager);
        rvCertificate.setAdapter(certificateAdapter);
    }

    /**
     * 荣誉图片
     */
    private void initHonorList() {
        // Seven columns per row, so 10 honor images lay out as one full row of 7 and a second row
        // of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        honorAdapter = new HonorAdapter(context, honors);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHonor.setLayoutManager(layoutManager);
        rvHonor.setAdapter(honorAdapter);
    }

    /**
     * 培训经历 list
     */
    private void initEducationList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        educationAdapter = new EducationAdapter(context, educations);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 16dp divider between training entries; the decoration is added once here because
        // initEducationList runs only from initData.
        rvTrain.addItemDecoration(new LinearDividerDecoration(0, DensityUtils.dip2px(context, 16.0F)));
        rvTrain.setLayoutManager(layoutManager);
        rvTrain.setAdapter(educationAdapter);
    }

    @Override public void openSettings() {
        start((ISupportFragment) SettingFragment.newInstance());
    }

    @Override public void showCoachInfo(CoachInfoEntity entity) {
        dismissDialog();
        if (presenter != null) {
            // Chains the workplace request, whose answer arrives in showWorkInfo and fills the
            // address line.
            presenter.loadCoachWorkInfo(getSpValue("coach_id"));
        }
        // A new builder on each call stops repeated loads from appending a second copy of the
        // basic-info line.
        basicInfoBuilder = new StringBuilder();
        // A value of 0 means the phone is verified; the flag is also persisted as the string
        // "true" or "false" under tel_author_flag.
        if (Integer.valueOf(entity.getNotCertTel()) == 0) {
            putSpValue("tel_author_flag", "true");
            telAuthorized = true;
        } else {
            putSpValue("tel_author_flag", "false");
            telAuthorized = false;
        }

        // Only a plus value of exactly 1 counts as plus, and it controls both the plus badge views
        // and the bind-phone tip text.
        if (entity.getPlus() == 1) {
            isPlus = true;
        } else {
            isPlus = false;
        }

        if (isPlus) {
            ViewUtils.setVisibility(vPlus, View.VISIBLE);
            ViewUtils.setVisibility((View) ivPlus, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(vPlus, View.GONE);
            ViewUtils.setVisibility((View) ivPlus, View.GONE);
        }

        // Runs after both flags are set, because the sections and the loads it triggers depend on
        // them.
        updateSections();

        // An empty price or one parsing to zero shows nothing; e.g. "120" shows "¥ 120/节".
        ViewUtils.setText(tvUserCenterNameEdit,
                TextUtils.isEmpty(entity.getPrice()) || Float.valueOf(entity.getPrice())==0 ? "" :"¥ "+entity.getPrice()+"/节");


        //头像
        ImageLoader2.loadImage(context, entity.getAvatar(), civUserCenterAvear);
        // Without an avatar URL a coloured circle stands in; its colour comes from the gender and
        // its text from the name.
        if (TextUtils.isEmpty(entity.getAvatar())) {
            ViewUtils.setVisibility(tvHead, View.VISIBLE);
            ViewUtils.setVisibility((View) civUserCenterAvear, View.GONE);
            tvHead.setBgColor(ThemeColors.getSexColor(context, entity.getGender()));
            if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(entity.getName()))) {
                // Uses the first character of the name, e.g. "Lam" gives "L"; an empty name leaves
                // the circle's text unchanged.
                tvHead.setText(ViewUtils.emptyIfNull(entity.getName().substring(0, 1)));
            }
        } else {
            ViewUtils.setVisibility(tvHead, View.GONE);
            ViewUtils.setVisibility((View) civUserCenterAvear, View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(context, entity.getAvatar(), civUserCenterAvear, R.mipmap.common_placeholder_aver);
        }
        //姓名
        ViewUtils.setText(tvUserCenterName,
                ViewUtils.emptyIfNull(PinyinUtils.truncate(entity.getName(), 10)));

        //教龄
        if (entity.getYears() <= 0) {
            // Zero or negative years show "--" instead of a number.
            ViewUtils.setText(tvWorkYearNum, "--");
        } else {
            ViewUtils.setText(tvWorkYearNum, String.valueOf(entity.getYears()));
        }

        //性别
        String sex = entity.getGender() == 0 ? "" : (entity.getGender() == 1 ? getString(R.string.str_man) : getString(R.string.str_woman));
        // Gender 0 adds nothing, 1 adds the male string and any other value adds the female
        // string; every later part is prefixed with " / ".
        basicInfoBuilder.append(sex);
        // 年龄
        String age = entity.getBday() == 0 ? "" : " / " + DateUtils.formatDate(entity.getBday() ) + getString(R.string.str_old_unit);
        // The age part is added only for a non-zero birthday, built from the formatted date and
        // the age unit.
        basicInfoBuilder.append(age);
        //教龄
        String teachingAge = entity.getYears() == 0 ? "" : " / " + entity.getYears() + getString(R.string.str_year_unit);
        basicInfoBuilder.append(teachingAge);
        //住址
        String address = TextUtils.isEmpty(entity.getCity()) ? "" : " / " +entity.getCity().split(" ")[0];
        // Only the first space-separated word of the city is used; e.g. "Guangzhou Tianhe" appends
        // " / Guangzhou".
        basicInfoBuilder.append(address);

        // Cuts the leading three-character separator left when sex is empty.
        if (basicInfoBuilder.toString().startsWith(" /")) {
            // replace edits the builder in place, so the trimmed text also feeds the emptiness
            // check and setText below. E.g. gender 0 and years 5 give " / 5" plus the year unit,
            // trimmed to "5" plus the unit.
            tvUserCenterBasicInfoAll.setText(basicInfoBuilder.replace(0, 3, ""));
        }

        // If gender, birthday, years and city are all empty, the whole line is hidden.
        if (TextUtils.isEmpty(basicInfoBuilder.toString())) {
            ViewUtils.setVisibility(tvUserCenterBasicInfoAll, View.GONE);
        } else {
            ViewUtils.setVisibility(tvUserCenterBasicInfoAll, View.VISIBLE);
            ViewUtils.setText(tvUserCenterBasicInfoAll, basicInfoBuilder.toString());
        }

        if (entity == null || TextUtils.isEmpty(entity.getIntroduce())) {
            ViewUtils.setVisibility(tvUserCenterGym, View.GONE);
        } else {
            ViewUtils.setVisibility(tvUserCenterGym, View.VISIBLE);
            // The introduction is inserted into a localized format string rather than shown raw.
            ViewUtils.setText(tvUserCenterGym, String.format(getString(R.string.str_user_introduce), entity.getIntroduce()));
        }

        if (entity == null) {
            return;
        }
        // With no tags the label area is hidden and the method ends, since tags are the last thing
        // it fills.
        if (ViewUtils.isListEmpty(entity.getTags())) {
            ViewUtils.setVisibility(flCoachLabel, View.GONE);
            return;
        } else {
            // Old labels are cleared first so a refetch from onLazyLoad does not append a second
            // set.
            flCoachLabel.removeAllViews();
            ViewUtils.setVisibility(flCoachLabel, View.VISIBLE);
            for (ContactTagEntity contactTagEntity : entity.getTags()) {
                flCoachLabel.addView(createLabelView(contactTagEntity.getTagName()));
            }
        }

    }

    @Override public void showWorkInfo(CoachWorkEntity entity) {
        // The address line is hidden when the workplace is null or has no name.
        if (entity == null || TextUtils.isEmpty(entity.getName())) {
            ViewUtils.setVisibility(tvAddress, View.GONE);
            return;
        }
        ViewUtils.setVisibility(tvAddress, View.VISIBLE);
        ViewUtils.setText(tvAddress, entity.getName());

    }

    @Override public void showCoachShapes(List<CoachShapeEntity> shapes) {
        // An empty result shows the empty-shape placeholder and the upload button and hides the
        // pager and indicator.
        if (ViewUtils.isListEmpty(shapes)) {
            ViewUtils.setVisibility(flShapeContent, View.GONE);
            ViewUtils.setVisibility((View) ivShapeEmpty, View.VISIBLE);
            ViewUtils.setVisibility((View) tvUploadShape, View.VISIBLE);
            ViewUtils.setVisibility(llIndicator, View.GONE);
        } else {
            ViewUtils.setVisibility(flShapeContent, View.VISIBLE);
            ViewUtils.setVisibility((View) ivShapeEmpty, View.GONE);
            ViewUtils.setVisibility(llIndicator, View.VISIBLE);
            this.shapes = shapes;
            // Three or more shapes hide the upload button; fewer keep it visible so more can be
            // added.
            if (shapes.size() >= 3) {
                ViewUtils.setVisibility((View) tvUploadShape, View.GONE);
            } else {
                ViewUtils.setVisibility((View) tvUploadShape, View.VISIBLE);
            }
            // Builds a new adapter over the new list, which resets the pager and the indicator
            // count.
            initShapePager();
        }
    }

    @Override
    public void showHonors(List<CoachHonorCertificateEntity> list) {
       // This callback fills the certificate list (rvCertificate inside llCertificate). An empty
       // result shows the empty block with the "no certificates" tip.
       if (ViewUtils.isListEmpty(list)) {
           ViewUtils.setVisibility(llCertificate, View.GONE);
           ViewUtils.setVisibility(llCerEmpty, View.VISIBLE);
           ViewUtils.setText(tvCertificateTip, getString(R.string.str_certificate_empty_no));
       } else {
           Iterator<CoachHonorCertificateEntity> iterator = list.iterator();
           List<CoachHonorCertificateEntity> list1 = new ArrayList<>();
           while (iterator.hasNext()) {
               CoachHonorCertificateEntity next = iterator.next();
               // Keeps only status 1 items; e.g. statuses 1, 0, 1 leave two entries.
               if (next.getStatus()==1) {
                   list1.add(next);
               }
           }
           // If items exist but none has status 1, the empty block shows a different tip from the
           // plain empty case.
           if (ViewUtils.isListEmpty(list1)) {
               ViewUtils.setVisibility(llCertificate, View.GONE);
               ViewUtils.setVisibility(llCerEmpty, View.VISIBLE);
               ViewUtils.setText(tvCertificateTip, getString(R.string.str_certificate_empty_no_auth));
           } else {
               ViewUtils.setVisibility(llCertificate, View.VISIBLE);
               ViewUtils.setVisibility(llCerEmpty, View.GONE);
               // The filtered list goes to the certificate adapter, so only status 1 entries are
               // ever displayed.
               certificateAdapter.setData(list1);
           }


       }

    }

    @Override public void showCertificates(List<CoachHonorCertificateEntity> list) {
        // This callback fills the honor grid (rvHonor) with status 1 items and hides it when there
        // are none.
        if (ViewUtils.isListEmpty(list)) {
            ViewUtils.setVisibility(rvHonor, View.GONE);
        } else {
            Iterator<CoachHonorCertificateEntity> iterator = list.iterator();
            List<CoachHonorCertificateEntity> list1 = new ArrayList<>();
            while (iterator.hasNext()) {
                CoachHonorCertificateEntity next = iterator.next();
                if (next.getStatus()==1) {
                    list1.add(next);
                }
            }

                if (ViewUtils.isListEmpty(list1)) {
                    ViewUtils.setVisibility(rvHonor, View.GONE);
                } else {
                    ViewUtils.setVisibility(rvHonor, View.VISIBLE);
                    honorAdapter.setData(list1);
                }

        }
    }

    /**
     * Runs on the main thread, so the message icon can be toggled directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(NewMsgEntity newMsgEntity) {
        updateMessageIcon();
    }

    private void updateMessageIcon() {
        String isMsg = StorageUtils.getString(context, "tiger_msg");
        // The icon shows only when tiger_msg parses as true; Boolean.valueOf ignores case, and any
        // other stored text hides it.
        if (!TextUtils.isEmpty(isMsg) && Boolean.valueOf(isMsg)) {
            ViewUtils.setVisibility((View) ivMsg, View.VISIBLE);
        } else {
            ViewUtils.setVisibility((View) ivMsg, View.GONE);
        }
    }

    @Override public void showEducations(List<EducationEntity> list) {
        // The training block stays hidden unless at least one entry has status 1.
        if (ViewUtils.isListEmpty(list)) {
            ViewUtils.setVisibility(llTrain, View.GONE);
        } else {
            Iterator<EducationEntity> iterator = list.iterator();
            List<EducationEntity> list1 = new ArrayList<>();
            while (iterator.hasNext()) {
                EducationEntity next = iterator.next();
                if (next.getStatus()==1) {
                    list1.add(next);
                }
            }
                if (ViewUtils.isListEmpty(list1)) {
                    ViewUtils.setVisibility(llTrain, View.GONE);
                } else {
                    ViewUtils.setVisibility(llTrain, View.VISIBLE);
                    educationAdapter.setData(list1);
                }

        }
    }

    @OnClick({2131231065, 2131231069, 2131231067, 2131230954, 2131231577, 2131231422, 2131231579, 2131231231,
            2131231276, 2131231234})
    public void onViewClicked(View view) {
        // Three targets open the edit page at index 0 and the certificate upload opens it at index
        // 1. The others go to messages, settings, points or phone binding, or pop back, and ids
        // with no case do nothing.
        switch (view.getId()) {
            case R.id.tv_upload_shape:
                start((ISupportFragment) UserCenterEditFragment.newInstance(0));
                break;
            case R.id.fl_msg:
                start((ISupportFragment) MessageFragment.newInstance());
                break;
            case R.id.iv_toolbar_back://返回
                pop();
                break;
            case R.id.iv_shape_empty:
                start((ISupportFragment) UserCenterEditFragment.newInstance(0));
                break;
            case R.id.iv_toolbar_edit://跳转到编辑
                start((ISupportFragment) UserCenterEditFragment.newInstance(0));
                break;
            case R.id.iv_toolbar_setting://设置
                start((ISupportFragment) SettingFragment.newInstance());
                break;
            case R.id.rl_coach_points://教练点数
                // Passes the balance captured in showPointNum, which is null if tapped before that
                // data arrives.
                start((ISupportFragment) CoachPointsFragment.newInstance(integralRemain));
                break;
            case R.id.tv_bind_tel://绑定手机
                start((ISupportFragment) PhoneVerfyFragment.newInstance());
                break;
            case R.id.tv_upload_certificate://点击荣誉证书
                start((ISupportFragment) UserCenterEditFragment.newInstance(1));
                break;
        }
    }


    /**
     * Each tap is tracked; a page with a shape opens sharing at that position, while an empty page
     * opens the edit page at index 0 to add one.
     */
    @Override public void onShapeSelected(boolean hasShape, int position) {
        ViewUtils.trackEvent(context, "profile_share");
        if (hasShape) {
            start((ISupportFragment) CoachPostShareFragment.newInstance(position));
        } else {
            start((ISupportFragment) UserCenterEditFragment.newInstance(0));
        }
    }

    @Override public RxPermissions getRxPermissions() {
        return null;
    }
}
