/*
 * Shows one member's detail page: a profile header, tags, a paged list of body tests and courses,
 * and actions to call, book, star, edit, delete, invite or add a test. On first lazy display it
 * sets up the list and asks the presenter for the member, the tags and the measure counts. The
 * presenter answers through the view callbacks, and the counts reply requests the first list page;
 * later pages are requested when the scroll view reaches its bottom. currentPage and pageCount
 * carry paging state between showCounts, loadMoreMeasures and showMeasureList, while the starred
 * flag and the loaded contact are shared by the click handlers. Stored "contact_refresh" and
 * "measure_refresh" values mark the member list, and this page's own stats on its next visit, for
 * reloading.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerContactComponent;
import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.entity.ContactActiveEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.BodyMeasureAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.ScrollLinearLayoutManager;
import hk.fennono.tigercoach.mvp.ui.dialog.CommonHandleDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.LessonTimeDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.mvp.ui.view.FlowLayout;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员详情页
 */

public class MemberFragment extends BaseFragment<ContactPresenter> implements ContactContract.ContactView, CommonHandleDialog.HandleListener, LessonTimeDialog.OnLessonConfirmListener {


    @BindView(R.id.nsl_measure)
    NestedScrollView nslMeasure;
    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;
    @BindView(R.id.tv_user_head)
    CircleTextView tvHead;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_user_contact_name)
    TextView tvUserContactName;
    @BindView(R.id.tv_user_contact_age)
    TextView tvUserContactAge;
    @BindView(R.id.tv_user_contact_mark)
    TextView tvUserContactMark;
    @BindView(R.id.iv_tel_type)
    ImageView ivTelType;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;
    @BindView(R.id.tv_user_measure)
    TextView tvUserMeasure;
    @BindView(R.id.rv_course_measure)
    RecyclerView rvCourseMeasure;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_user_contact_label)
    TextView tvUserContactLabel;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.iv_toolbar_star)
    ImageView ivStar;
    @BindView(R.id.fl_tech_label)
    FlowLayout flTechLabel;

    /**
     * Mirrors the member's star state. updateStarIcon sets it from the loaded contact,
     * onStarChanged flips it, and the star click reads it to choose the request value "1" or "2".
     */
    private boolean starred;

    public final static int DEFAULT_PAGE_SIZE = 16;
    /**
     * Number of measure-list pages of 20 items, derived in showCounts. It stays 1 until counts
     * arrive, so loadMoreMeasures requests nothing before then.
     */
    private int pageCount = 1;
    /**
     * Last page requested. showCounts resets it to 1 and loadMoreMeasures increments it before
     * each further request, so showMeasureList uses it to decide between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Holds the body-test total only, with plans excluded, and is handed to the adapter as its
     * total count.
     */
    private int measureCount = 0;
    private String memberId;
    private List<MeasureListEntity> measureList;
    private BodyMeasureAdapter measureAdapter;
    private ScrollLinearLayoutManager layoutManager;
    /**
     * Null until showContact runs, which is why the call, booking, delete, add-test and invite
     * actions check it first.
     */
    private ContactEntity contact;


    @Override
    @Nullable
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return super.getActivity();
    }

    /**
     * Stores the id under the "memberId" argument key, which both initData and restoreState read
     * back.
     */
    public static BaseFragment<ContactPresenter> newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);

        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring that supplies the presenter, with this fragment bound as the contract
        // view.
        DaggerContactComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was created through newInstance, so the arguments bundle
        // holds the member id.
        memberId = getArguments().getString("memberId");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }


    @Override
    public void showLoading() {
        // The bound loading bar may be null, so each loading method checks it before use.
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }


    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The base destroy runs first, then the loading bar gets its own cleanup.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
    }

    @Override
    public void onLazyInitView() {
        // The list and its scroll listener are set up before any data request is sent, so list
        // replies find an adapter to fill.
        ViewUtils.trackEvent(context, "customer_view");
        initMeasureList();
        loadMemberData();
    }


    private TextView createTagView(String tagName) {
        // Inflates with the flow layout as parent but attachToRoot false, so the label gets that
        // parent's layout params while the caller does the adding.
        TextView tvTag = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.item_label, flTechLabel, false);
        tvTag.setText(tagName);
        return tvTag;
    }


    private void initMeasureList() {
        // Builds the adapter over an empty list and turns off the layout manager's own scrolling,
        // so the outer NestedScrollView scrolls the whole page and its position drives paging.
        measureList = new ArrayList<>();
        layoutManager = new ScrollLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        measureAdapter = new BodyMeasureAdapter(context, measureList);
        rvCourseMeasure.setLayoutManager(layoutManager);
        rvCourseMeasure.setAdapter(measureAdapter);

        measureAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                MeasureListEntity item = (MeasureListEntity) data;
                // Type 1 items are body tests and open the test detail with both member and item
                // ids; every other type is treated as a course and opens by item id alone.
                if (item.getType() == 1) {
                    ViewUtils.trackEvent(context, "customerview_bodytest");
                    //体测
                    MemberFragment.this.start(BodyMeasureDetailFragment.newInstance(memberId, item.getId()));
                } else {
                    //课程
                    ViewUtils.trackEvent(context, "customerview_course");
                    MemberFragment.this.start(CoachCourseFragment.newInstance(item.getId()));
                }
            }
        });

        nslMeasure.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = v.getChildAt(0);
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height, e.g. 2400 - 1800 = 600. Each such event may request another page.
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    //NestedScrollView滑动到底部
                    loadMoreMeasures();
                }
            }
        });
    }

    private void loadMoreMeasures() {
        // Scroll events can arrive before the list is built or the presenter is injected, so both
        // must exist.
        if (measureAdapter == null || presenter == null) return;

        // With pageCount 3 and currentPage 1, successive calls request page 2, then page 3; once
        // at 3 it only switches the adapter to display mode 3.
        if (currentPage < pageCount) {
            //切到加载更多显示状态
            measureAdapter.setDisplayMode(1);

            ++currentPage;
            // Page size 20 matches the divisor used for pageCount in showCounts.
            presenter.loadMeasureList(getValue("coach_id"), memberId, currentPage, 20);

        } else {
            //已加载完
            measureAdapter.setDisplayMode(3);
        }
    }

    @Override
    public void showMeasureList(List<MeasureListEntity> measureList) {

        // Mode 2 is set first to clear the loading-more state whatever the reply holds. The first
        // page then replaces the adapter data and later pages append. An empty page switches to
        // mode 3 and leaves existing rows unchanged.
        if (measureAdapter == null) {
            return;
        }

        //取消加载更多显示状态
        measureAdapter.setDisplayMode(2);

        if (currentPage == 1) {
            if (ViewUtils.isListEmpty(measureList)) {
                measureAdapter.setDisplayMode(3);
                return;
            }
            measureAdapter.setData(measureList);

        } else {
            if (ViewUtils.isListEmpty(measureList)) {
                measureAdapter.setDisplayMode(3);
                return;
            }
            measureAdapter.setDisplayMode(2);
            measureAdapter.appendData(measureList);
        }

    }


    @Override
    public void onStarChanged() {
        // Inverts the local state instead of refetching the member, and flags the member list so
        // it reloads with the new star.
        putValue("contact_refresh", "true");//需要刷新会员列表
        starred = !starred;
        updateStarIcon(starred);
    }

    @Override
    public void showShare(final ShareMiniEntity entity) {

        if (entity != null) {
            BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);

            // Loads the entity's thumbnail as a Drawable. On success it is converted to a Bitmap
            // and shared; on failure the app logo is shared instead, so a share is attempted
            // either way. The member id is set on the entity before each share.
            Glide
                    .with(context)
                    .load(entity.getThumImage())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                            entity.setCustomerId(memberId);
                            if (context != null) {
                                ShareHelper.getInstance().shareMiniProgram(context, bitmap, entity, 10);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The fragment may be detached by the time Glide calls back, so
                            // context is checked before its resources are read.
                            if (context == null) return;
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);
                            entity.setCustomerId(memberId);
                            ShareHelper.getInstance().shareMiniProgram(context, bitmap, entity, 10);
                        }
                    });
        }
    }


    @Override
    public void showContact(ContactEntity contactEntity) {
        // Hides the loading bar as soon as the member arrives, whether or not the tag and count
        // replies have come back.
        dismissLoading();
        if (contactEntity == null) return;
        this.contact = contactEntity;
        // The empty-state text is filled with the member name here so it is ready if showCounts
        // later reports no data.
        ViewUtils.setText(tvEmptyContent, String.format(getString(R.string.str_no_course), contact.getCustomer_name()));

        updateStarIcon(contact.getStar() == 1);
        ViewUtils.setText(tvUserContactName, contactEntity.getCustomer_name());
        //头像
        if (TextUtils.isEmpty(contactEntity.getCustomer_avatar())) {
            ViewUtils.setVisibility(tvHead, View.VISIBLE);
            ViewUtils.setVisibility(civHead, View.GONE);
            if (tvHead != null) {
                tvHead.setBgColor(ThemeColors.getSexColor(context, contactEntity.getCustomer_gender()));
                if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(contactEntity.getCustomer_name()))) {
                    // Shows the first character only, e.g. the name "Lee" shows "L". The emptiness
                    // check above keeps substring from running on an empty name.
                    tvHead.setText(ViewUtils.emptyIfNull(contactEntity.getCustomer_name().substring(0, 1)));
                }
            }

        } else {
            ViewUtils.setVisibility(tvHead, View.GONE);
            ViewUtils.setVisibility(civHead, View.VISIBLE);
            if (context != null && civHead != null && !TextUtils.isEmpty(contactEntity.getCustomer_avatar())) {
                ImageLoader2.loadImageWithPlaceholder(context, contactEntity.getCustomer_avatar(), civHead, R.mipmap.order_aver);
            }
        }
        //生日
        StringBuilder ageBuilder = new StringBuilder();
        // Gender 0 adds nothing, 1 adds the male string and any other value the female string. A
        // birthday of 0 adds nothing; otherwise " / " and the formatted date are added.
        ageBuilder.append(contactEntity.getCustomer_gender() == 0 ? "" : getString(contactEntity.getCustomer_gender() == 1 ? R.string.str_man : R.string.str_woman));
        ageBuilder.append(contactEntity.getCustomer_bday() == 0 ? "" : " / " + DateUtils.formatDate(contactEntity.getCustomer_bday()));
        // no gender: drop the leading separator
        String ageString = ageBuilder.toString().startsWith(" / ") ? ageBuilder.toString().substring(3) : ageBuilder.toString();
        // E.g. gender 0 with a birthday builds " / date", which is trimmed to "date"; gender 1
        // with no birthday gives just the male string.
        ViewUtils.setText(tvUserContactAge, ageString);
        //处理标签
        if (contactEntity.getRealUser() == 1) {
            ViewUtils.setVisibility(tvBindWechat, View.GONE);
            ViewUtils.setVisibility(tvUserContactLabel, View.VISIBLE);
            ViewUtils.setText(tvUserContactLabel, ViewUtils.emptyIfNull(contactEntity.getNickName()));
        } else {
            ViewUtils.setVisibility(tvBindWechat, View.VISIBLE);
            ViewUtils.setVisibility(tvUserContactLabel, View.GONE);
        }
        // The phone icon is shown only when a number is stored.
        if (!TextUtils.isEmpty(contactEntity.getCustomer_tel())) {
            ViewUtils.setVisibility(ivTelType, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(ivTelType, View.GONE);
        }
        if (TextUtils.isEmpty(contactEntity.getCustomerNote())) {
            ViewUtils.setVisibility(tvUserContactMark, View.GONE);
        } else {
            ViewUtils.setVisibility(tvUserContactMark, View.VISIBLE);
            ViewUtils.setText(tvUserContactMark, contactEntity.getCustomerNote());
        }

    }


    /**
     * The contract's list and import callbacks have no use on this detail page and are left empty.
     */
    @Override
    public void showContacts(List<ContactEntity> contactList) {
    }

    @Override
    public void showContactActive(ContactActiveEntity contactActiveEntity) {
    }

    @Override
    public void showImportResult(ImportContactEntity entity) {
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showFilteredContacts(List<ContactEntity> contactList) {
    }

    @Override
    public void showMoreContacts(List<ContactEntity> contactList) {
    }

    /**
     * Keeps the icon and the starred flag in step. The icon update is skipped while the view is
     * unbound, but the flag is set in both branches.
     */
    private void updateStarIcon(boolean star) {
        if (star) {
            if (ivStar != null) {
                ivStar.setImageResource(R.drawable.ic_star_black_24dp);
            }
            starred = true;
        } else {
            if (ivStar != null) {
                ivStar.setImageResource(R.drawable.ic_star_border_black_24dp);
            }
            starred = false;
        }
    }


    @Override
    public void restoreState(Bundle savedInstanceState) {
        // After a state restore, reads the member id back from the arguments and reloads all
        // member data.
        this.memberId = getArguments().getString("memberId");
        loadMemberData();
    }

    @Override
    public void showMemberDetail(ContactEntity contact) {


    }

    private void showWechatInvite() {
        // Needs the loaded contact for its name and a non-empty member id before the poster dialog
        // is shown.
        if (context == null || contact == null || TextUtils.isEmpty(memberId)) return;

        ViewUtils.showDialog(new SharePosterDialog(context, 10, memberId, contact.getCustomer_name()), getActivity());
    }

    private void loadMemberData() {
        // Does nothing until the presenter is injected. Otherwise it sends three separate requests
        // for the profile, the tags and the measure counts; the counts reply then requests the
        // first list page.
        if (presenter == null) {
            return;
        }

        showLoading();

        presenter.loadMember(getValue("coach_id"), memberId);
        presenter.loadMemberTags(getValue("coach_id"), memberId);
        presenter.loadMeasureStats(getValue("coach_id"), memberId, "all");
    }

    @Override
    public void onMemberDeleted() {
        // Flags the member list for refresh because this member is gone, then shows a toast and
        // leaves the page.
        putValue("contact_refresh", "true");//需要刷新会员列表
        ToastHelper.getInstance().showToastContent(1, 7, getString(R.string.str_toast_delete_member));
        back();
    }

    @Override
    public void showMapResult(Map<String, Object> map, String courseId) {
        // Receives the result of a course-plan post along with the new course id. It opens that
        // course and flags the measure data, so onSupportVisible reloads the stats when this page
        // is shown again.
        ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_toast_add_course));

        start(CoachCourseFragment.newInstance(courseId));

        putValue("measure_refresh", "true");//需要刷新体测列表
    }

    @Override
    public void showCounts(MeasureCountEntity measureCountEntity, PlanCountEntity planCountEntity) {
        // Clears the refresh flag first, even when the counts are null, so the next visit does not
        // reload again.
        putValue("measure_refresh", "false");
        if (measureCountEntity == null) {
            return;
        }

        currentPage = 1;
        // Pages of 20 are counted over tests plus plans. For example, 25 tests and 20 plans give
        // 45 / 20 + 1 = 3 pages.
        pageCount = (measureCountEntity.getAllCustomerTestsNum() + planCountEntity.getAllCustomerPlansNum()) / 20 + 1;

        if (tvUserMeasure != null) {
            tvUserMeasure.setText(String.format(getString(R.string.str_course_measure_num), String.valueOf(planCountEntity.getAllCustomerPlansNum()), String.valueOf(measureCountEntity.getAllCustomerTestsNum())));
        }

        measureCount = measureCountEntity.getAllCustomerTestsNum();

        if (measureAdapter != null) {
            measureAdapter.setTotalCount(measureCount);
        }

        // With no tests and no plans, the data section is swapped for the empty view and no list
        // request is made.
        if (measureCountEntity.getAllCustomerTestsNum() == 0 && planCountEntity.getAllCustomerPlansNum() == 0) {
            ViewUtils.setVisibility(llData, View.GONE);
            ViewUtils.setVisibility(llEmpty, View.VISIBLE);
            return;
        }
        ViewUtils.setVisibility(llData, View.VISIBLE);
        ViewUtils.setVisibility(llEmpty, View.GONE);

        if (presenter != null) {
            // Requests page 1. Its reply reaches showMeasureList, which replaces the data rather
            // than appending because currentPage was reset above.
            presenter.loadMeasureList(getValue("coach_id"), memberId, currentPage, 20);
        }
    }

    @Override
    public void showMemberTags(List<ContactTagEntity> tagList) {
        // Old labels are removed before new ones are added, so repeated replies do not duplicate
        // tags. An empty list only hides the layout.
        if (flTechLabel == null) return;
        if (ViewUtils.isListEmpty(tagList)) {
            ViewUtils.setVisibility(flTechLabel, View.GONE);
            return;
        }
        flTechLabel.removeAllViews();
        ViewUtils.setVisibility(flTechLabel, View.VISIBLE);
        for (ContactTagEntity entity : tagList) {
            flTechLabel.addView(createTagView(entity.getTagName()));
        }
    }


    @Override
    public void onTagAdded(@NonNull String content) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        statusBar.setDarkFont(false);

        // Boolean.valueOf reads only a case-insensitive "true" as true, so an unset flag means the
        // stats are not reloaded below.
        lazyLoader.onVisible();

        //如果需要刷新体测列表
        if (Boolean.valueOf(getValue("measure_refresh"))) {
            if (presenter != null) {
                presenter.loadMeasureStats(getValue("coach_id"), memberId, "all");
            }

        }
    }


    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }


    @OnClick({R.id.tv_bind_wechat, R.id.iv_toolbar_edit, R.id.iv_tel_type, R.id.iv_toolbar_star, R.id
            .tv_user_measure, R.id.iv_toolbar_back, R.id.iv_toolbar_del, R.id.iv_order, R.id.tv_trainr})
    public void onViewClicked(View view) {
        // Every toolbar and profile action is routed through this switch by view id.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                back();
                break;
            case R.id.iv_tel_type:
                if (context == null || contact == null) {
                    return;
                }
                ViewUtils.trackEvent(context, "customerview_call");
                String[] telPerm = new String[]{Manifest.permission.CALL_PHONE};
                // On Android 6.0 and later the CALL_PHONE runtime permission must be granted. If
                // it is not, a request is made and the call waits for onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(context, telPerm[0]) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission(telPerm);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(contact.getCustomer_tel())) {
                    DensityUtils.callPhone(contact.getCustomer_tel());
                }
                break;
            case R.id.iv_order:
                if (context == null || contact == null) {
                    return;
                }
                ViewUtils.trackEvent(context, "customerview_appointment");
                LessonTimeDialog lessonTimeDialog = new LessonTimeDialog(context, true, contact);
                // This fragment listens for the dialog's confirm, which then posts the course
                // plan.
                lessonTimeDialog.setListener(this);
                ViewUtils.showDialog(lessonTimeDialog, getActivity());
                break;
            case R.id.iv_toolbar_star:
                // Sends "2" when the member is starred and "1" otherwise. The local flag changes
                // only when onStarChanged is called back.
                if (starred) {
                    if (presenter != null) {
                        presenter.updateMemberStar(getValue("coach_id"), memberId, "2");
                    }
                } else {
                    if (presenter != null) {
                        presenter.updateMemberStar(getValue("coach_id"), memberId, "1");
                    }
                }
                break;
            case R.id.iv_toolbar_del:
                ViewUtils.trackEvent(context, "customerview_delete");
                //删除弹窗
                if (contact != null) {
                    // Only shows a confirm dialog; the delete request itself is sent from the
                    // no-argument onConfirm.
                    showDeleteDialog(String.format(getString(R.string.str_del_member), contact.getCustomer_name()));
                }
                break;
            case R.id.iv_toolbar_edit:
                ViewUtils.trackEvent(context, "customerview_edit");
                //编辑
                start(AddMemberFragment.newInstance(memberId));

                break;

            case R.id.tv_user_measure:
                start(BodyMeasureHistoryFragment.newInstance(memberId));
                break;
            case R.id.tv_trainr:
                ViewUtils.trackEvent(context, "customerview_bodytest_add");
                if (contact != null) {
                    // Starts a new body test using the loaded contact's own id, name and avatar.
                    start(BodyMeasureFragment.newInstance(contact.getCustomerId(), contact.getCustomer_name(), contact.getCustomer_avatar(), null));
                }
                break;
            case R.id.tv_bind_wechat:

                if (context == null || contact == null) {
                    return;
                }
                ViewUtils.trackEvent(context, "customer_invite_wechat");
                ViewUtils.trackEvent(context, "customerview_wechat_link");
                if (contact != null) {
                    showWechatInvite();
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 4113 is handled. A denial shows a toast asking the user to enable
            // the phone permission, and a grant places the call to the stored number.
            case 4113:
                // an interrupted request delivers empty result arrays
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        this.shouldShowRequestPermissionRationale(permissions[0]);
                        ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_open_tel_permission));
                    } else {
                        if (!TextUtils.isEmpty(contact.getCustomer_tel())) {
                            DensityUtils.callPhone(contact.getCustomer_tel());
                        }
                    }
                }
                break;
        }
    }


    /**
     * 删除
     */
    private void showDeleteDialog(String text) {
        if (context == null) {
            return;
        }
        // This fragment is the dialog's listener, so confirming the dialog arrives in the
        // no-argument onConfirm.
        CommonHandleDialog dialog = new CommonHandleDialog(context, text, 4);
        dialog.setListener(this);
        ViewUtils.showDialog(dialog, getActivity());
    }

    @Override
    public void onConfirm(Map<String, Object> options, boolean isOnline) {
        // Booking confirm from LessonTimeDialog: the options map goes to the presenter unchanged,
        // and its reply arrives in showMapResult.
        ViewUtils.trackEvent(context, "customerview_appointment_confirm");

        if (presenter!=null){
            presenter.postCoursePlan(options);
        }
    }

    @Override
    public void onConfirm() {
        // Delete confirm from CommonHandleDialog; the presenter's reply comes back through
        // onMemberDeleted.
        ViewUtils.trackEvent(context, "customerview_delete_confirm");
        if (presenter != null) {
            presenter.deleteMember(getValue("coach_id"), memberId);
        }
    }
}
