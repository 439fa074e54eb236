/*
 * Builds a coach's share poster in two parallel copies of the same layout: one on screen, and one
 * used for the gallery image. Presenter callbacks fill both copies. initData starts four loads
 * keyed by the stored coach_id. showCoachInfo then starts a fifth load for work info, and
 * showWorkInfo finishes the text that showCoachInfo began in basicInfoBuilder. Approved photos
 * fill a three-column picker; the selected photo sets both poster backgrounds and tints both
 * bottom cards with its dominant color. The toolbar action and a long press open a two-item
 * chooser that either shares a bitmap of the rl_info layout with requested mini-program data or
 * saves the rl_save_info layout to the gallery.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseRecyclerAdapter;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.UserCenterComponent;
import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ContactApi;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachInfoEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointNumEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPostCodeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachWorkEntity;
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.ui.adapter.HonorAdapter;
import hk.fennono.tigercoach.mvp.ui.adapter.PostAdapter;
import hk.fennono.tigercoach.mvp.ui.dialog.SharePosterDialog;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.ImageChooser;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ImageUploadHelper;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The percent, point-number, education, field, toast, loading and restore callbacks have empty
 * bodies, so those results change nothing on this screen.
 */
public class CoachPostShareFragment extends BaseFragment<UserCenterPresenter> implements BaseView, CoachInfoContract.CoachInfoView {

    @BindView(R.id.iv_post_code)
    ImageView ivPostCode;
    @BindView(R.id.rv_shape)
    RecyclerView rvShape;
    @BindView(R.id.rl_bottom_bg)
    CardView rlBottomBg;
    @BindView(R.id.tv_user_head)
    CircleTextView tvUserHead;
    @BindView(R.id.civ_user_center_avear)
    CircleImageView civUserCenterAvear;
    @BindView(R.id.fl_layout)
    RelativeLayout flLayout;
    @BindView(R.id.tv_user_center_name)
    TextView tvUserCenterName;
    @BindView(R.id.tv_user_center_basic_info_all)
    TextView tvUserCenterBasicInfoAll;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tl_top)
    RelativeLayout tlTop;
    @BindView(R.id.rv_honor)
    RecyclerView rvHonor;
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;
    @BindView(R.id.iv_post_bg)
    RoundedImageView ivPostBg;
    @BindView(R.id.v_plus)
    View vPlus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    /**
     * Bound to rl_info: this is the layout captured as the shared bitmap, and a long press on it
     * opens the share chooser.
     */
    @BindView(R.id.rl_info)
    RelativeLayout rlSaveLayout;
    /**
     * Bound to rl_save_info: this is the layout written to the gallery, so every on-screen change
     * is repeated into its save_ views.
     */
    @BindView(R.id.rl_save_info)
    RelativeLayout rlNewSaveLayout;
    @BindView(R.id.tv_save_user_head)
    CircleTextView tvSaveUserHead;
    @BindView(R.id.civ_save_user_center_avear)
    CircleImageView civSaveUserCenterAvear;
    @BindView(R.id.fl_save_head)
    FrameLayout flSaveHead;
    @BindView(R.id.fl_save_layout)
    RelativeLayout flSaveLayout;
    @BindView(R.id.tv_save_user_center_name)
    TextView tvSaveUserCenterName;
    @BindView(R.id.tv_save_user_center_basic_info_all)
    TextView tvSaveUserCenterBasicInfoAll;
    @BindView(R.id.tl_save_top)
    RelativeLayout tlSaveTop;
    @BindView(R.id.iv_save_post_code)
    ImageView ivSavePostCode;
    @BindView(R.id.rl_save_bottom_bg)
    CardView rlSaveBottomBg;
    @BindView(R.id.v_save_plus)
    View vSavePlus;
    @BindView(R.id.iv_save_plus)
    ImageView ivSavePlus;
    @BindView(R.id.iv_save_post_bg)
    ImageView ivSavePostBg;

    /**
     * showCoachShapes replaces this with the approved photos; the click listener reads the field
     * at click time, so it always indexes the current list.
     */
    private List<CoachShapeEntity> shapeList;
    /**
     * Holds only the initial empty list given to HonorAdapter; later data goes through setData.
     */
    private List<CoachHonorCertificateEntity> honorList;
    private PostAdapter shapeAdapter;
    private HonorAdapter honorAdapter;
    /**
     * Created fresh in each showCoachInfo call and completed in showWorkInfo, so showWorkInfo
     * relies on showCoachInfo having run first.
     */
    private StringBuilder basicInfoBuilder;
    /**
     * True exactly when info.getPlus() is 1; it only decides whether the plus badges show.
     */
    private boolean isPlus = true;
    /**
     * Index into the approved photo list, taken from the "pos" argument; an index at or past the
     * list size selects nothing and loads no background.
     */
    private int position;

    /**
     * pos is stored under the "pos" key that initData reads; it counts approved photos only, so
     * pos 1 with statuses [1,0,1] picks the third raw photo.
     */
    public static BaseFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        CoachPostShareFragment postShare = new CoachPostShareFragment();
        postShare.setArguments(bundle);
        return postShare;
    }

    /**
     * Builds the user-centre component with this fragment passed into the module and injects the
     * presenter; initData and showCoachInfo skip their requests if the presenter is still null.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        UserCenterComponent.builder().appComponent(appComponent).userCenterModule(this).build().inject(this);
    }

    /**
     * While shown, the delegate is disabled and the status bar is set to the black color resource.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        delegate.setEnabled(false);
        if (activity != null)
            StatusBarUtils.setColor(activity, activity.getResources().getColor(R.color.black));
    }

    /**
     * Sets the status bar back to #F3F3F3 when this fragment becomes invisible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (activity != null)
            StatusBarUtils.setColor(activity,  Color.parseColor("#F3F3F3"));
    }


    /**
     * The grids are built before any request starts, so both adapters exist when results arrive;
     * every request passes the same coach_id preference.
     */
    @Override
    public void initData() {
        position = getArguments().getInt("pos");
        initShapeGrid();
        initHonorGrid();
        if (presenter != null) {
            presenter.loadCoachInfo(getStringPreference("coach_id"));
            presenter.loadCoachPostCode(getStringPreference("coach_id"));
            presenter.loadCoachShapes(getStringPreference("coach_id"));
            presenter.loadCoachHonors(getStringPreference("coach_id"));
        }
        // A long press on the shared layout opens the same chooser as the toolbar action;
        // returning true consumes the press.
        rlSaveLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShareOptions();
                return true;
            }
        });
    }

    /**
     * Three-column vertical grid; orientation 1 is RecyclerView's vertical constant.
     */
    private void initShapeGrid() {
        shapeList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        shapeAdapter = new PostAdapter(context, shapeList);
        gridLayoutManager.setOrientation(1);
        rvShape.setLayoutManager(gridLayoutManager);
        rvShape.setAdapter(shapeAdapter);
        // Clicking a photo makes it the poster background and the only selected entry, then
        // redraws the whole grid so the previous selection clears.
        shapeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                loadPostBackground(shapeList.get(position).getAppearance());
                for (int i = 0; i < shapeList.size(); i++) {
                    if (i == position) {
                        shapeAdapter.getData().get(i).setSelect(true);
                    } else {
                        shapeAdapter.getData().get(i).setSelect(false);
                    }
                }
                shapeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the photo into both poster backgrounds, then loads it again through Glide as a
     * Drawable to compute its dominant color for both bottom cards, keeping the two copies
     * identical.
     */
    private void loadPostBackground(String avatarUrl) {
        ImageLoader2.loadImage(context, avatarUrl, ivPostBg);
        ImageLoader2.loadImage(context, avatarUrl, ivSavePostBg);
        Glide.with(context).load(avatarUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The drawable is converted to a bitmap once per card; both cards get the same
                // computed color.
                rlBottomBg.setCardBackgroundColor(ThemeColors.getDominantColor(ImageUtils.drawableToBitmap(resource)));
                rlSaveBottomBg.setCardBackgroundColor(ThemeColors.getDominantColor(ImageUtils.drawableToBitmap(resource)));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }
        });
    }

    /**
     * Shows nothing once the fragment has lost its context.
     */
    private void showLoadingDialog() {
        if (context == null) return;
        ViewUtils.showDialog(new SharePosterDialog(context, 50), getActivity());
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showToast(@NonNull String msg) {

    }

    /**
     * Fills both poster copies from the coach info, then requests work info; that callback
     * completes the basic-info line started here.
     */
    @Override
    public void showCoachInfo(CoachInfoEntity info) {
        basicInfoBuilder = new StringBuilder();
        if (info.getPlus() == 1) {
            isPlus = true;
        } else {
            isPlus = false;
        }
        if (isPlus) {
            ViewUtils.setVisibility(vPlus, View.VISIBLE);
            ViewUtils.setVisibility((View) ivPlus, View.VISIBLE);
            ViewUtils.setVisibility((View) ivSavePlus, View.VISIBLE);
            ViewUtils.setVisibility(vSavePlus, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(vPlus, View.GONE);
            ViewUtils.setVisibility((View) ivPlus, View.GONE);
            ViewUtils.setVisibility((View) ivSavePlus, View.GONE);
            ViewUtils.setVisibility(vSavePlus, View.GONE);
        }
        ImageLoader2.loadImage(context, info.getAvatar(), civUserCenterAvear);
        ImageLoader2.loadImage(context, info.getAvatar(), civSaveUserCenterAvear);
        // Without an avatar URL, a gender-colored text head replaces the image in both copies; the
        // name's first character is set only on the save copy's head, and only when the name is
        // non-empty.
        if (TextUtils.isEmpty(info.getAvatar())) {
            ViewUtils.setVisibility(tvUserHead, View.VISIBLE);
            ViewUtils.setVisibility((View) civUserCenterAvear, View.GONE);
            ViewUtils.setVisibility(tvSaveUserHead, View.VISIBLE);
            ViewUtils.setVisibility((View) civSaveUserCenterAvear, View.GONE);
            tvUserHead.setBgColor(ThemeColors.getSexColor(context, info.getGender()));
            tvSaveUserHead.setBgColor(ThemeColors.getSexColor(context, info.getGender()));
            if (!TextUtils.isEmpty(ViewUtils.emptyIfNull(info.getName()))) {
                tvSaveUserHead.setText(ViewUtils.emptyIfNull(info.getName().substring(0, 1)));
            }
        } else {
            ViewUtils.setVisibility(tvUserHead, View.GONE);
            ViewUtils.setVisibility((View) civUserCenterAvear, View.VISIBLE);
            ViewUtils.setVisibility(tvSaveUserHead, View.GONE);
            ViewUtils.setVisibility((View) civSaveUserCenterAvear, View.VISIBLE);
            // The save copy's avatar is loaded a second time, with the placeholder image.
            ImageLoader2.loadImageWithPlaceholder(context, info.getAvatar(), civSaveUserCenterAvear, R.mipmap.common_placeholder_aver);
        }
        ViewUtils.setText(tvUserCenterName, info.getName());
        ViewUtils.setText(tvSaveUserCenterName, info.getName());
        // Only the city's first space-separated word is kept. For example, years 5 and city "深圳
        // 南山" give "5年经验 / 深圳", while years 0 and an empty city leave the builder empty.
        basicInfoBuilder.append(info.getYears() == 0 ? "" : info.getYears() + "年经验")
                .append(TextUtils.isEmpty(info.getCity()) ? "" : " / " + info.getCity().split(" ")[0]);

        // Requested only after the builder is filled, so showWorkInfo appends to this call's text.
        if (presenter != null)
            presenter.loadCoachWorkInfo(getStringPreference("coach_id"));

    }

    @Override
    public void showFieldPercent(String field, int percent) {

    }


    /**
     * Accepts a null entity. A work name is appended after a space, so "5年经验 / 深圳" becomes "5年经验 /
     * 深圳 Gym A". Both text views hide when the builder ends up empty.
     */
    @Override
    public void showWorkInfo(CoachWorkEntity entity) {

        if (entity != null && !TextUtils.isEmpty(entity.getName())) {
            basicInfoBuilder.append(" " + entity.getName());
        }

        if (TextUtils.isEmpty(basicInfoBuilder.toString())) {
            ViewUtils.setVisibility(tvUserCenterBasicInfoAll, View.GONE);
            ViewUtils.setVisibility(tvSaveUserCenterBasicInfoAll, View.GONE);
        } else {
            ViewUtils.setVisibility(tvUserCenterBasicInfoAll, View.VISIBLE);
            ViewUtils.setVisibility(tvSaveUserCenterBasicInfoAll, View.VISIBLE);
            ViewUtils.setText(tvUserCenterBasicInfoAll, basicInfoBuilder.toString());
            ViewUtils.setText(tvSaveUserCenterBasicInfoAll, basicInfoBuilder.toString());
        }

    }

    @Override
    public void showEducations(List<EducationEntity> educations) {

    }

    /**
     * Five-column vertical grid; it must exist before showCertificates runs, because that method
     * calls honorAdapter without a null check.
     */
    private void initHonorGrid() {
        honorList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        honorAdapter = new HonorAdapter(context, honorList);
        gridLayoutManager.setOrientation(1);
        rvHonor.setLayoutManager(gridLayoutManager);
        rvHonor.setAdapter(honorAdapter);
    }

    @Override
    public void showCoachShapes(List<CoachShapeEntity> shapes) {
        // A null or empty response leaves the grid and background as they were.
        if (ViewUtils.isListEmpty(shapes)) return;
        // Only approved photos, the ones the user centre's pager counts the position among.
        List<CoachShapeEntity> approved = new ArrayList<>();
        for (CoachShapeEntity shape : shapes) {
            if (shape.getStatus() == 1) {
                approved.add(shape);
            }
        }
        shapes = approved;
        shapeList = shapes;
        // Pre-selects the photo at the passed position before the adapter receives the list, so
        // that photo renders selected.
        if (position<shapeList.size()){
            shapeList.get(position).setSelect(true);
        }
        if (shapeAdapter != null) {
            // If no photo is approved, the adapter keeps its earlier data, while shapeList already
            // refers to the empty approved list.
            if (!ViewUtils.isListEmpty(shapes)) {
                shapeAdapter.setData(shapes);
            }

        }
        if (position < shapes.size()) {
            loadPostBackground(shapes.get(position).getAppearance());
        }
    }


    /**
     * Honors and certificates go through one display path.
     */
    @Override
    public void showHonors(List<CoachHonorCertificateEntity> honors) {
        showCertificates(honors);
    }

    /**
     * Both grids are shown or hidden together; a non-empty list is handed to honorAdapter.
     */
    @Override
    public void showCertificates(List<CoachHonorCertificateEntity> certificates) {
        if (ViewUtils.isListEmpty(certificates)) {
            ViewUtils.setVisibility(rvCertificate, View.GONE);
            ViewUtils.setVisibility(rvHonor, View.GONE);
        } else {
            ViewUtils.setVisibility(rvCertificate, View.VISIBLE);
            ViewUtils.setVisibility(rvHonor, View.VISIBLE);
            honorAdapter.setData(certificates);
        }
    }


    @Override
    public void showPostCode(CoachPostCodeEntity entity) {
        // A null entity, a missing on-screen view or a missing context loads nothing; otherwise
        // the same URL goes into both poster copies.
        if (entity != null && ivPostCode != null && context != null) {
            ImageLoader2.loadImage(context, entity.getUrl(), ivPostCode);
            ImageLoader2.loadImage(context, entity.getUrl(), ivSavePostCode);
        }
    }

    @Override
    public void showPointNum(CoachPointNumEntity entity) {

    }

    @Override
    public void showPercent(int percent) {

    }

    @Override
    public void showPercentText(int percent, String pointNumText) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coach_post_share;
    }

    /**
     * Back pops this fragment; the function button opens the share chooser.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_func})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                pop();
                break;
            case R.id.iv_toolbar_func:
                showShareOptions();
                break;
        }
    }

    /**
     * Item order follows the two string resources passed last: sharing is item 0 and saving is
     * item 1.
     */
    private void showShareOptions() {
        // 0: share the poster to WeChat, 1: save the poster image
        ImageChooser.show(context, getFragmentManager(), new ImageChooser.MenuItemClickListener() {
            @Override
            public void onItemSelected(int pos) {
                switch (pos) {
                    case 0:
                        // The bitmap is captured before the request, so the shared image shows the
                        // layout as it was when the item was chosen; the context check runs only
                        // after the capture.
                        final Bitmap bitmap = ImageUploadHelper.captureViewBitmap(rlSaveLayout);
                        if (context == null) return;
                        // Requests mini-program share data with argument 1 through the app's
                        // retrofit service; on success, the resulting ShareMiniEntity and the
                        // captured bitmap go to ShareHelper.
                        DensityUtils.obtainAppComponent(context).getAppManager().obtainRetrofitService(ContactApi.class).getShareMini(1)
                                .compose(RxTransformers.entityTransformer()).subscribe(new Consumer<ShareMiniEntity>() {
                            @Override
                            public void accept(ShareMiniEntity shareMiniEntity) throws Exception {
                                ShareHelper.getInstance().shareMiniProgram(context, bitmap, shareMiniEntity, 50);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The share is dropped when the request fails.
                            }
                        });
                        break;
                    case 1:
                        // Saving renders rl_save_info rather than the shared layout, and reports
                        // the outcome with a success or error toast.
                        ImageUploadHelper.saveToGallery(context, rlNewSaveLayout, new ImageUploadHelper.ScreenshotCallback() {
                            @Override
                            public void onSuccess() {
                                ToastHelper.getInstance().showToastContent(1, 5, getString(R.string.str_post_save_success));
                            }

                            @Override
                            public void onFailure() {
                                ToastHelper.getInstance().showToastContent(2, 8, getString(R.string.str_post_save_error));
                            }

                        });
                        break;
                }
            }
        }, R.string.str_post_share_wechat, R.string.str_save_post);
    }

    /**
     * Returns null; this fragment supplies no permissions object.
     */
    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }
}
