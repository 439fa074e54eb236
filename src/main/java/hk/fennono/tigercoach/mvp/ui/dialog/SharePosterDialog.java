/*
 * Builds a share sheet whose visible widgets, texts and confirm action all depend on an integer
 * share type passed to the constructor. Each constructor fills only the fields its types need:
 * course data for 20 and 21, a week date range for 30, a customer id and name for 10 and 40, and
 * measurement data for 40. bindViews shows or hides views for each type and wires the confirm
 * button. Confirming type 60 launches a mini program directly. Every other type first fetches
 * share parameters; share() then adds type-specific data to them, loads the thumbnail with Glide
 * and passes a bitmap to ShareHelper, after which the dialog dismisses itself.
 */
package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.ContactApi;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.StatisticsApi;
import hk.fennono.tigercoach.mvp.mode.entity.BodyMeasureEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CoachPointBaseEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.ui.view.CircleTextView;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享小程序的对话框
 */

public class SharePosterDialog extends BaseDialog {

    /**
     * The handled values are 10, 11, 20, 21, 30, 40, 50 and 60; any other value leaves the
     * layout's default visibility and texts unchanged.
     */
    private int shareType;
    private CourseBasicEntity courseEntity;
    private ImageView topImageView;

    private RelativeLayout customerLayout;
    private CircleTextView nameView;

    private TextView orderDateView;
    private TextView monthView;
    private TextView tipView;
    private TextView inviteTipView;//邀请提示
    private RelativeLayout confirmLayout;
    private TextView confirmView;
    private String lessonDate;//一周计划

    /**
     * Filled by the share-parameter request on confirm; share() returns early while it is null.
     */
    private ShareMiniEntity shareEntity;
    private BodyMeasureEntity measureEntity;
    private String customerId;
    private String customerName;

    public SharePosterDialog(@NonNull Context context, int shareType) {
        super(context);
        this.shareType = shareType;
    }

    /**
     * For type 30 the third argument is a week date range stored as lessonDate and user is
     * dropped; for every other type the third argument becomes the customer id and the fourth the
     * customer name.
     */
    public SharePosterDialog(@NonNull Context context, int shareType, String date, String user) {
        super(context);
        this.shareType = shareType;
        if (shareType == 30) {
            //一周排版
            this.lessonDate = date;
        } else {
            this.customerId = date;
            this.customerName = user;
        }
    }

    /**
     * Used for course shares (types 20 and 21), which read id, start, end and name from course.
     */
    public SharePosterDialog(@NonNull Context context, int shareType, CourseBasicEntity course) {
        super(context);
        this.shareType = shareType;
        courseEntity = course;
    }

    /**
     * Used for the measurement share (type 40), where share() needs the id and creation time of
     * measureEntity.
     */
    public SharePosterDialog(@NonNull Context context, int shareType, String customerId, String customerName, BodyMeasureEntity bodyMeasureEntity) {
        super(context);
        this.shareType = shareType;
        this.measureEntity = bodyMeasureEntity;
        this.customerId = customerId;
        this.customerName = customerName;
    }

    @Override
    void bindViews(View view) {
        // Tapping outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        orderDateView = view.findViewById(R.id.tv_order_date);
        confirmLayout = view.findViewById(R.id.rl_sure);
        confirmView = view.findViewById(R.id.tv_sure);
        tipView = view.findViewById(R.id.tv_order_tip);
        monthView = view.findViewById(R.id.tv_order_month);
        inviteTipView = view.findViewById(R.id.tv_invite_tip);
        topImageView = view.findViewById(R.id.iv_top_img);
        customerLayout = view.findViewById(R.id.rl_top_customer);
        nameView = view.findViewById(R.id.ctv_name);

        switch (shareType) {
            case 10:
                ViewUtils.setVisibility(monthView, View.GONE);
                ViewUtils.setVisibility(orderDateView, View.GONE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(topImageView, View.GONE);
                ViewUtils.setVisibility(customerLayout, View.VISIBLE);
                ViewUtils.setVisibility(inviteTipView, View.VISIBLE);
                // The avatar circle shows only the first character of the name, so 王小明 gives 王; an
                // empty or null name gives an empty avatar.
                ViewUtils.setText(nameView, TextUtils.isEmpty(customerName) ? "" : customerName.substring(0, 1));
                ViewUtils.setText(inviteTipView, "邀请" + customerName + "成为学员 自助约课 记录训练");
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_invite));
                break;
            case 11:
                ViewUtils.setVisibility(monthView, View.GONE);
                ViewUtils.setVisibility(orderDateView, View.GONE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(inviteTipView, View.VISIBLE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_member_top_img);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setText(inviteTipView, context.getResources().getString(R.string.str_conn_member_invite_tip));
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_invite));
                break;
            case 20:
                ViewUtils.setVisibility(monthView, View.VISIBLE);
                ViewUtils.setVisibility(orderDateView, View.VISIBLE);
                ViewUtils.setVisibility(tipView, View.VISIBLE);
                ViewUtils.setVisibility(inviteTipView, View.GONE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_member_top_img);
                // Requires courseEntity from the course constructor; start and end are in seconds,
                // and the date is shown in the M月d日 pattern.
                monthView.setText(DateUtils.formatDateWithPattern(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
                orderDateView.setText(DateUtils.formatClock(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) + "  一 " + DateUtils.formatClock(courseEntity.getEnd(), DateUtils.TimeUnit.SECONDS));
                ViewUtils.setText(tipView, courseEntity.getName());
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_share));
                break;
            // Type 21 is laid out exactly like type 20.
            case 21:
                ViewUtils.setVisibility(monthView, View.VISIBLE);
                ViewUtils.setVisibility(orderDateView, View.VISIBLE);
                ViewUtils.setVisibility(tipView, View.VISIBLE);
                ViewUtils.setVisibility(inviteTipView, View.GONE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_member_top_img);
                monthView.setText(DateUtils.formatDateWithPattern(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS, "M月d日"));
                orderDateView.setText(DateUtils.formatClock(courseEntity.getStart(), DateUtils.TimeUnit.SECONDS) + "  一 " + DateUtils.formatClock(courseEntity.getEnd(), DateUtils.TimeUnit.SECONDS));
                ViewUtils.setText(tipView, courseEntity.getName());
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_share));
                break;
            case 30:
                ViewUtils.setVisibility(monthView, View.VISIBLE);
                ViewUtils.setVisibility(orderDateView, View.VISIBLE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(inviteTipView, View.GONE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_lesson_top_img);
                // Requires lessonDate, and each hyphen in it is replaced by the spaced separator,
                // so 3.1-3.7 is shown as 3.1  一  3.7.
                orderDateView.setText(lessonDate.replace("-", "  一  "));
                ViewUtils.setText(monthView, context.getResources().getString(R.string.str_share_lesson_tip));
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_share));
                break;
            case 40:
                ViewUtils.setVisibility(monthView, View.GONE);
                ViewUtils.setVisibility(orderDateView, View.GONE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(inviteTipView, View.VISIBLE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_measure_top_img);
                // customerName is substituted into the str_share_measure_tip format string.
                ViewUtils.setText(inviteTipView, String.format(context.getResources().getString(R.string.str_share_measure_tip), customerName));
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_share_send));
                break;
            case 50:
                ViewUtils.setVisibility(monthView, View.GONE);
                ViewUtils.setVisibility(orderDateView, View.GONE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(inviteTipView, View.VISIBLE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_measure_top_img);
                ViewUtils.setText(inviteTipView, context.getResources().getString(R.string.str_share_post_tip));
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.contact_share));
                break;
            case 60:
                ViewUtils.setVisibility(monthView, View.GONE);
                ViewUtils.setVisibility(orderDateView, View.GONE);
                ViewUtils.setVisibility(tipView, View.GONE);
                ViewUtils.setVisibility(inviteTipView, View.VISIBLE);
                ViewUtils.setVisibility(topImageView, View.VISIBLE);
                ViewUtils.setVisibility(customerLayout, View.GONE);
                ViewUtils.setImageResource(topImageView, R.mipmap.share_point_img);
                ViewUtils.setText(inviteTipView, context.getResources().getString(R.string.str_share_point_tip));
                ViewUtils.setText(confirmView, context.getResources().getString(R.string.str_point_shop));
                break;
        }

        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 60 skips the share-parameter request and opens the mini program at once,
                // and the dialog stays open.
                if (shareType == 60) {
                    ShareHelper.getInstance().launchMiniProgram(context, "YOUR_MINI_PROGRAM_ID", "");
                } else {
                    // Every other type first requests share parameters; if that request fails,
                    // nothing is shared and the dialog stays open.
                    if (context == null) {
                        return;
                    }
                    //获取小程序分享参数
                    DensityUtils.obtainAppComponent(context).getAppManager().obtainService(ContactApi.class).getShareMini(1)
                            .compose(RxTransformers.<ShareMiniEntity>entityTransformer())
                            .subscribe(new Consumer<ShareMiniEntity>() {
                                @Override
                                public void accept(ShareMiniEntity shareMiniEntity) throws Exception {
                                    // The fetched parameters are stored before share() runs so
                                    // that it can fill in type-specific fields, and type 40 also
                                    // requests the coach's points once sharing has started.
                                    shareEntity = shareMiniEntity;
                                    share();
                                    if (shareType == 40) {
                                        loadPoints();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // 获取分享参数失败，不进行分享
                                }
                            });
                }
            }
        });
    }

    /**
     * Does nothing until shareEntity has been fetched. The switch copies type-specific data into
     * shareEntity and logs an analytics event: types 11 and 30 log through ViewUtils.trackEvent,
     * while 10, 20, 21 and 40 log through MobclickAgent. Types 50 and 60 get no extra fields and
     * no event.
     */
    public void share() {
        if (shareEntity == null || context == null) {
            return;
        }
        switch (shareType) {
            case 10:
                MobclickAgent.onEvent(context, "customer_invite_wechat_confirm");
                shareEntity.setCustomerId(customerId);
                break;
            case 11:
                ViewUtils.trackEvent(context, "customer_invite_wechat_confirm");
                break;
            case 20:
                MobclickAgent.onEvent(context, "course_share_confirm");
                // Copies the course id, start, end and name so the shared card describes that
                // course.
                shareEntity.setPlanId(courseEntity.getId());
                shareEntity.setStart(courseEntity.getStart());
                shareEntity.setEnd(courseEntity.getEnd());
                shareEntity.setLessonName(courseEntity.getName());
                break;
            case 21:
                MobclickAgent.onEvent(context, "course_share_confirm");
                shareEntity.setPlanId(courseEntity.getId());
                shareEntity.setStart(courseEntity.getStart());
                shareEntity.setEnd(courseEntity.getEnd());
                shareEntity.setLessonName(courseEntity.getName());
                break;
            case 30:
                ViewUtils.trackEvent(context, "weekview_share_confirm");
                // The share carries the raw week range with its hyphen, not the form shown on
                // screen.
                shareEntity.setShowData(lessonDate);
                break;
            case 40:
                MobclickAgent.onEvent(context, "bodytestview_share_confirm");
                // Requires measureEntity from the measurement constructor.
                shareEntity.setMeasureId(measureEntity.getId());
                shareEntity.setMeasureTime(measureEntity.getCreateon());
                shareEntity.setCustomerName(customerName);
                shareEntity.setCustomerId(customerId);
                break;
        }
        if (context == null) {
            return;
        }
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);
        // The thumbnail loads asynchronously, and both callbacks share and then dismiss, so the
        // share goes ahead whether or not the image loads.
        Glide.with(context).load(shareEntity.getThumImage()).
                into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@android.support.annotation.NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                        ShareHelper.getInstance().shareMiniProgram(context, bitmap, shareEntity, shareType);
                        // Checked because the dialog may already have closed, for example through
                        // an outside tap, while the image was loading.
                        if (isShowing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If loading fails, the app's login logo is decoded and used as the
                        // thumbnail instead.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);
                        ShareHelper.getInstance().shareMiniProgram(context, bitmap, shareEntity, shareType);
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });

    }

    /**
     * 获取积分信息
     */
    private void loadPoints() {
        // Skips the request when no coach_id is stored, because that id is the request's only
        // argument.
        if (context == null || TextUtils.isEmpty(StorageUtils.getString(context, "coach_id"))) {
            return;
        }
        // Both the subscription and the delivery of results run on the io scheduler, so the
        // consumer never runs on the main thread.
        DensityUtils.obtainAppComponent(context).getAppManager().obtainService(StatisticsApi.class).getCoachPoints(StorageUtils.getString(context, "coach_id"))
                .compose(RxTransformers.<CoachPointBaseEntity>entityTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<CoachPointBaseEntity>() {
                    @Override
                    public void accept(CoachPointBaseEntity pointEntity) throws Exception {

                    }
                });
    }

    /**
     * Layout resource for this dialog, returned to BaseDialog.
     */
    @Override
    int getLayoutId() {
        return R.layout.fragment_share;
    }
}
