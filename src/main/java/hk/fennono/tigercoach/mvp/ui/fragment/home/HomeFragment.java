/*
 * Runs a coach's three-tab home screen. It keeps three child fragments loaded in one container and
 * shows one at a time through the bottom navigation bar, and it shows, hides and retitles the
 * header views for each tab. On first setup it starts background loads of the city list, point
 * data and a pop-up advert. Each time the screen becomes visible it reloads the coach profile,
 * which fills the avatar header and the phone-verification flag in preferences. currentTabIndex is
 * shared by switchFragment, the click handler, the refresh listener and the message-icon check, so
 * it must stay in step with the selected menu item.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserComponent;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.CoachApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.entity.AdverEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CityEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointBaseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.NewMsgEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserBindEntity;
import hk.fennono.tigercoach.mvp.mode.entity.UserSetEntity;
import hk.fennono.tigercoach.mvp.ui.activity.AdverDetailActivity;
import hk.fennono.tigercoach.mvp.ui.activity.AdverWebActivity;
import hk.fennono.tigercoach.mvp.ui.callback.OnScrollToTopListener;
import hk.fennono.tigercoach.mvp.ui.dialog.AdvertisementDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.ui.view.MyNumBoldTextView;
import hk.fennono.tigercoach.utils.AdvertDisplayCounter;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.NetworkUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Registers itself as the bottom-bar listener in initView and as the advert dialog's listener in
 * showAdvertDialog, so navigation and advert clicks both arrive back at methods of this class.
 */
public class HomeFragment extends BaseFragment<UserPresenter> implements BottomNavigationView.OnNavigationItemSelectedListener,  UserSettingContract.UserSettingView, AdvertisementDialog.OnAdActionListener {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    /**
     * 课程、联系人、课程表Tab标记
     */
    public static final int TAB_COURSE = 0;
    /**
     * The tab constants are also the indexes into fragments, and onNavigationItemSelected maps
     * item_tab1, item_tab2 and item_tab3 to 0, 1 and 2.
     */
    public static final int TAB_CONTACT = 1;
    public static final int TAB_LESSON = 2;

    /**
     * 双击退出的时间间隔
     */
    private static final long DOUBLE_BACK_EXIT_INTERVAL = 2000;

    /**
     * Starting at 0 means the first back press always records a time: the current time minus 0 is
     * far above the 2000 ms interval.
     */
    private long lastBackPressTime = 0;

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.civ_main_head)
    CircleImageView civMainHead;
    @BindView(R.id.tv_course_month)
    TextView tvCourseMonth;
    @BindView(R.id.tv_month_course_num)
    MyNumBoldTextView tvMonthCourseNum;
    @BindView(R.id.rl_course_num)
    RelativeLayout rlCourseNum;
    @BindView(R.id.iv_main_msg)
    ImageView ivMainMsg;
    @BindView(R.id.iv_main_msg_back)
    ImageView ivmainmsgback;
    @BindView(R.id.iv_main_add)
    ImageView ivMainAdd;
    @BindView(R.id.tv_contact_invite_member)
    ImageView tvContactInviteMember;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout srlLayout;

    /**
     * Fragment切换
     */
    private int currentTabIndex;
    /**
     * Indexed by the TAB_ constants; filled in initView and cleared to null in onDestroy, so
     * switchFragment must not run after destroy.
     */
    private BaseFragment[] fragments = new BaseFragment[3];

    /**
     * Given a fixed value in initView, then replaced by the profile avatar each time loadCoachInfo
     * succeeds.
     */
    private String avatarUrl;

    @Inject
    RxErrorHandler rxErrorHandler;

    private String cachedText;

    /**
     * Fetches the city list once per install and caches it in LitePal. Both subscribeOn and
     * observeOn use the io scheduler, so the database writes in onNext run off the main thread. On
     * error the subscriber hands off to rxErrorHandler, coach_city stays unset, and the next
     * initView requests the list again.
     */
    private void loadCities() {
        if (context == null) {
            return;
        }
        DensityUtils.getRetrofitClient(context).getRetrofit().create(CoachApi.class).getCities()
                .compose(RxTransformers.listTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        saveCities((List<CityEntity>) o);
                    }

                    public void saveCities(List<CityEntity> cities) {
                        // The flag is written before the table is replaced, and initView skips
                        // loadCities from then on because it reads coach_city as "true".
                        putPreference("coach_city", "true");
                        // Deleting before saving keeps repeated loads from duplicating rows; an
                        // empty response leaves the table empty.
                        LitePal.deleteAll(CityEntity.class);
                        LitePal.saveAll(cities);
                    }
                });
    }

    /**
     * Requests sign-in info for the stored coach id on the io scheduler. It returns early when the
     * fragment has no context or no coach_id is stored, since the request needs that id.
     */
    private void loadCoachPoints() {
        if (context == null || TextUtils.isEmpty(getPreference("coach_id"))) {
            return;
        }
        DensityUtils.getRetrofitClient(context).getRetrofit().create(StatisticsApi.class).getSignInInfo(getPreference("coach_id"))
                .compose(RxTransformers.entityTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handlePointBase((CoachPointBaseEntity) o);
                    }

                    public void handlePointBase(CoachPointBaseEntity pointBaseEntity) {
                    }
                });
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Attaches an empty Bundle so the fragment can be recreated by the framework with arguments
     * present.
     */
    public static me.yokeyword.fragmentation.ISupportFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops the child fragment references and tears down the loading bar when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = null;
        }
        fragments = null;

        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        UserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void onCoachIdChanged(@NonNull String coachId) {

    }

    /**
     * Each loading method forwards to the LoadingBar only when the bound view exists, so calls
     * made while the view is unbound do nothing.
     */
    @Override
    public void endLoading() {
        if (loadingDialog != null) {
            loadingDialog.end();
        }

    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the child tabs, header state and background loads once the layout is bound.
     */
    @Override
    public void initView(){
        statusBar.setEnabled(false);
        // No course child means a first creation, so all three children are created and loaded
        // into id_content with index 0 shown. Otherwise they already exist after a state restore
        // and are only looked up again, which avoids adding duplicate children.
        if (findChildFragment(MainCourseFragment.class) == null) {
            fragments[0] = MainCourseFragment.newInstance();
            fragments[1] = MainContactFragment.newInstance();
            fragments[2] = MainLessonFragment.newInstance();
            loadMultipleRootFragment(R.id.id_content, 0, fragments[0], fragments[1], fragments[2]);
            // Checks the first menu item so the bar matches currentTabIndex = TAB_COURSE.
            bottomNavigationBar.getMenu().getItem(0).setChecked(true);
            currentTabIndex = TAB_COURSE;
        } else {
            fragments[0] = findChildFragment(MainCourseFragment.class);
            fragments[1] = findChildFragment(MainContactFragment.class);
            fragments[2] = findChildFragment(MainLessonFragment.class);
        }
        bottomNavigationBar.setOnNavigationItemSelectedListener(this);
        avatarUrl = "http://files.example/abc123";
        ViewUtils.setVisibility(ivMainAdd, View.GONE);
        ViewUtils.setVisibility(tvContactInviteMember, View.GONE);
        ViewUtils.setVisibility(ivmainmsgback, View.GONE);
        // Both branches end on the course tab, with its header views set up by the three
        // visibility calls above.
        switchFragment(TAB_COURSE);
        // Builds the month label from the current time with pattern "M月"; in March this gives "3月"
        // followed by the course unit string.
        ViewUtils.setText(tvCourseMonth, DateUtils.formatDateWithPattern(System.currentTimeMillis(), DateUtils.TimeUnit.MS, "M月") + getString(R.string.str_course_unit));
        if (badgeManager != null) {
            badgeManager.update(11);
        }
        ShareHelper.getInstance().setPushAlias(context, 1, getPreference("coach_id"));
        // Boolean.valueOf yields false for null or any text other than "true" (in any case), so a
        // missing preference triggers loadCities.
        boolean isTrue = Boolean.valueOf(getPreference("coach_city"));
        if (!isTrue) {
            loadCities();
        }
        loadCoachPoints();
        // The pop-up advert comes from the starting scene (12); showAdvers keeps types 13 to 16.
        if (presenter != null) presenter.loadAdver(12);

        // Pull-to-refresh asks the visible tab to scroll to top. It indexes the child manager's
        // fragment list by currentTabIndex, so the list order must match the load order 0, 1, 2,
        // and every child must implement OnScrollToTopListener or the cast throws
        // ClassCastException.
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((OnScrollToTopListener) getChildFragmentManager().getFragments().get(currentTabIndex)).onScrollToTop();
            }
        });
    }

    /**
     * Clears the spinner only while it is refreshing, and does nothing if the view is unbound.
     */
    public void stopRefresh() {
        if (srlLayout != null && srlLayout.isRefreshing()) {
            srlLayout.setRefreshing(false);
        }
    }

    /**
     * Loads the coach profile for the stored coach_id and applies it to preferences and the
     * header. No schedulers are set here, so threading comes from entityTransformer.
     */
    private void loadCoachInfo() {
        if (context == null) {
            return;
        }
        DensityUtils.getRetrofitClient(context).getRetrofit().create(CoachApi.class).getCoachInfo(getPreference("coach_id"))
                .compose(RxTransformers.entityTransformer())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleCoachInfo((CoachInfoEntity) o);
                    }

                    public void handleCoachInfo(CoachInfoEntity coachInfoEntity) {
                        // coach_nick and coach_aver are stored on every successful load, so other
                        // screens reading them see the latest profile.
                        putPreference("coach_nick", coachInfoEntity.getName());
                        putPreference("coach_aver", coachInfoEntity.getAvatar());
                        // A notCertTel of 0 stores "true" (the phone is verified), and any other
                        // number, for example 1, stores "false". onViewClicked reads this flag for
                        // the course-count row.
                        if (Integer.valueOf(coachInfoEntity.getNotCertTel()) == 0) {
                            putPreference("tel_author_flag", "true");
                        } else {
                            putPreference("tel_author_flag", "false");
                        }
                        avatarUrl = coachInfoEntity.getAvatar();
                        // With no avatar, the letter circle is shown in the colour for the coach's
                        // gender, holding the first character of the name; "Li Ming" shows "L".
                        // Otherwise the image is loaded with login_logo as placeholder.
                        if (TextUtils.isEmpty(coachInfoEntity.getAvatar())) {
                            ViewUtils.setVisibility(tvHead, View.VISIBLE);
                            ViewUtils.setVisibility(civMainHead, View.GONE);
                            tvHead.setBgColor(ThemeColors.getSexColor(context, coachInfoEntity.getGender()));
                            if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(coachInfoEntity.getName()))) {
                                tvHead.setText(ViewUtils.emptyIfNull(coachInfoEntity.getName().substring(0, 1)));
                            }
                        } else {
                            ViewUtils.setVisibility(tvHead, View.GONE);
                            ViewUtils.setVisibility(civMainHead, View.VISIBLE);
                            ImageLoader2.loadImageWithPlaceholder(context, coachInfoEntity.getAvatar(), civMainHead, R.mipmap.login_logo);
                        }
                    }
                });
    }

    /**
     * Shows the target tab and hides the one at the old index. The old index must be read before
     * currentTabIndex is overwritten, or the wrong fragment would be hidden.
     */
    private void switchFragment(int index) {
        showHideFragment(fragments[index], fragments[currentTabIndex]);
        currentTabIndex = index;
    }

    /**
     * Shows the count as decimal text, for example 12 becomes "12".
     */
    public void setMonthCourseNum(int num) {
        ViewUtils.setText(tvMonthCourseNum, String.valueOf(num));
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Reloads the profile on every return to this screen, for example after the user center
     * closes, so header edits appear without a restart.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadCoachInfo();
        statusBar.setEnabled(false);
        updateMsgIcon();
    }

    /**
     * Only the course tab (index 0) controls the message icon; the other tabs return early and
     * leave it as their navigation case set it, which is hidden. The icon shows when tiger_msg
     * holds "true" in any case, and an empty or missing value hides it.
     */
    private void updateMsgIcon() {
            if (currentTabIndex > 0) return;
            String value = StorageUtils.getString(context, "tiger_msg");
            if (!TextUtils.isEmpty(value) && Boolean.valueOf(value)) {
            ViewUtils.setVisibility(ivMainMsg, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(ivMainMsg, View.GONE);
        }
    }

    /**
     * Runs on the main thread, as the EventBus ThreadMode.MAIN requires, so the icon can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(NewMsgEntity msgEntity) {
        updateMsgIcon();
    }

    @Override
    public void showUserBind(UserBindEntity entity) {
    }

    @Override
    public void showUserSetting(UserSetEntity user) {

    }

    /**
     * Exits only on a second press within 2000 ms. For example, a press at 10000 records the time;
     * one at 11500 (1500 ms later) finishes the activity; one at 12500 instead records a new time.
     * Returning true always consumes the back event.
     */
    @Override
    public boolean onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < DOUBLE_BACK_EXIT_INTERVAL) {
            activity.finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
        }
        return true;
    }

    /**
     * Each tab case sets its own title and header views, logs a tracking event, then switches the
     * child. Returning true marks the item selected, and an unknown id returns false, which leaves
     * the selection unchanged.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_tab1: {
                ViewUtils.trackEvent(context, "schedule");
                tvTitle.setText(context.getResources().getString(R.string.menu_home_course_title));
                updateMsgIcon();
                ViewUtils.setVisibility(rlCourseNum, View.VISIBLE);
                ViewUtils.setVisibility(flHead, View.VISIBLE);
                ViewUtils.setVisibility(ivMainAdd, View.GONE);
                ViewUtils.setVisibility(tvContactInviteMember, View.GONE);
                ViewUtils.setVisibility(ivmainmsgback, View.GONE);
                switchFragment(TAB_COURSE);
                return true;
            }
            // The contact tab reuses ivmainmsgback as the WeChat invite button by swapping its
            // image; the click handler sends it to showInviteWechatDialog.
            case R.id.item_tab2: {
                ViewUtils.trackEvent(context, "customer");
                ViewUtils.setVisibility(rlCourseNum, View.GONE);
                ViewUtils.setVisibility(flHead, View.GONE);
                ViewUtils.setVisibility(ivMainAdd, View.VISIBLE);
                ViewUtils.setVisibility(tvContactInviteMember, View.VISIBLE);
                ViewUtils.setVisibility(ivMainMsg, View.GONE);
                ViewUtils.setVisibility(ivmainmsgback, View.VISIBLE);
                ViewUtils.setText(tvTitle, context.getResources().getString(R.string.menu_home_contact));
                if (ivmainmsgback != null) {
                    ivmainmsgback.setImageResource(R.mipmap.contact_main_wechat);
                }
                switchFragment(TAB_CONTACT);
                return true;
            }
            case R.id.item_tab3: {
                ViewUtils.trackEvent(context, "plan");
                ViewUtils.setVisibility(rlCourseNum, View.GONE);
                ViewUtils.setVisibility(flHead, View.GONE);
                ViewUtils.setVisibility(ivMainAdd, View.VISIBLE);
                ViewUtils.setVisibility(tvContactInviteMember, View.GONE);
                ViewUtils.setVisibility(ivmainmsgback, View.GONE);
                ViewUtils.setVisibility(ivMainMsg, View.GONE);
                ViewUtils.setText(tvTitle, context.getResources().getString(R.string.menu_home_lesson));
                switchFragment(TAB_LESSON);
                return true;
            }
        }
        return false;
    }
    public void onTabChanged(int position) {
    }
    /**
     * Pushes the contact manager with its own enter and exit animations instead of the common ones
     * used elsewhere.
     */
    public void openContactManager(){
        extraTransaction()
                .setCustomAnimations(R.anim.fragment_contact_enter, R.anim.fragment_contact_exit, R.anim.fragment_contact_enter, R.anim.fragment_contact_exit)
                .start(ContactMamagerFragment.newInstance());
    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Dispatches header clicks. iv_main_add depends on the current tab: 1 adds a member, 2 adds a
     * lesson, and 0 does nothing. The course-count row opens the month view only when
     * tel_author_flag reads "true"; otherwise it shows a toast and opens phone verification.
     */
    @OnClick({ R.id.fl_head, R.id.iv_main_add,R.id.rl_course_num,R.id.tv_contact_invite_member,R.id.iv_main_msg_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_head: {
                extraTransaction()
                        .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                        .start(UserCenterFragment.newInstance());
            }
            break;
            case R.id.iv_main_add: {
                if(currentTabIndex == 1) {
                    ViewUtils.trackEvent(context,"customer_add");
                    extraTransaction()
                            .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                            .start(AddMemberFragment.newInstance(""));
                }else if(currentTabIndex == 2){
                    ViewUtils.trackEvent(context,"plan_add");
                    openAddLesson();
                }
            }
            break;
            case R.id.rl_course_num: {
                if(Boolean.valueOf(getPreference("tel_author_flag"))){
                    extraTransaction()
                            .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                            .start(MonthPagerVPFragment.newInstance());
                }else {
                    ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_month_paper_enter_toast));
                    extraTransaction()
                            .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                            .start(PhoneVerfyFragment.newInstance());
                }

            }
            break;
            case R.id.tv_contact_invite_member: {
                ViewUtils.trackEvent(context,"customer_import");
                extraTransaction()
                        .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                        .start(ExportPhoneContactFragment.newInstance());
            }
            break;
            case R.id.iv_main_msg_back:
                ViewUtils.trackEvent(context,"customer_invite_wechat");
                showInviteWechatDialog();
                break;
        }
    }
    public void openAddLesson(){
        extraTransaction()
                .setCustomAnimations(R.anim.fragment_common_enter, R.anim.fragment_common_slience, R.anim.fragment_common_slience, R.anim.fragment_common_exit)
                .start(AddLessonFragment.newInstance(""));
    }
    private void showInviteWechatDialog() {
        ViewUtils.showDialog(new SharePosterDialog(context,11),getActivity());
    }

    @Override
    public void onAdDismiss() {
    }

    /**
     * Scans the adverts for the first one of type 13, 14, 15 or 16, skipping null entries and
     * entries with no type. shown is set even when the network or counter check fails, so later
     * matches are not tried. For example, with ["16" while offline, "13"] no dialog appears. The
     * counter is recorded only after a dialog is opened.
     */
    @Override
    public void showAdvers(List<AdverEntity> advers) {
        if(ViewUtils.isListEmpty(advers)) return;
        boolean shown = false;
        for(AdverEntity entity : advers){
            if(entity == null || entity.getType() == null) continue;
            if(entity.getType().equals("14") || entity.getType().equals("13") || entity.getType().equals("15") || entity.getType().equals("16")){
                // only the first matching advert is considered
                if(!shown){
                    // at most three pop-ups a day
                    if(NetworkUtils.isConnected(context) && AdvertDisplayCounter.shouldShowAdvert(context)) {
                        showAdvertDialog(entity);
                        AdvertDisplayCounter.recordAdvertShown(context);
                    }
                    shown = true;
                }

            }else if(entity.getType().equals("xb10")){

            }
        }

    }
    /**
     * Parses the advert source as JSON into a map, taking "path" as the extra and "id" as the
     * link, with "" for a null map or an empty value. Any exception from parsing, the cast or
     * building the dialog is caught and printed, so a bad source shows no dialog.
     */
    public void showAdvertDialog(AdverEntity entity){
        if (entity != null){
            try {
                Map<String,String> params = (Map<String,String>) JSON.parse(entity.getSource());
                AdvertisementDialog dialog = new AdvertisementDialog.Builder().setContext(context)
                        .setAdType(entity.getType())
                        .setImageUrl(entity.getIndex())
                        .setAdTitle(entity.getDetail())
                        .setPresenter(this)
                        .setAdExtra(params == null?"":TextUtils.isEmpty(params.get("path")) ?"" : params.get("path"))
                        .setAdLink(params == null?"":TextUtils.isEmpty(params.get("id")) ?"" : params.get("id"))
                        .build();
                dialog.setListener(this);
                ViewUtils.showDialog(dialog, activity);
            }catch (Exception e){
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Routes advert clicks by type, passing param as the "url" extra: "13" opens
     * AdverDetailActivity and "15" opens AdverWebActivity. Types 14 and 16 start nothing here.
     */
    @Override
    public void onAdClick(String adtype, String param) {
        Intent intent =  new Intent();
        switch (adtype) {
            case "13":
                intent.setClass(activity, AdverDetailActivity.class);
                intent.putExtra("url",param);
                startActivity(intent);
                break;
            case "15":
                intent.setClass(activity, AdverWebActivity.class);
                intent.putExtra("url",param);
                startActivity(intent);
                break;
        }
    }
}
