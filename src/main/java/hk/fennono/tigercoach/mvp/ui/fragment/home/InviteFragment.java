/*
 * Shares a mini-program card in one of three modes, chosen by the integer "flag" argument.
 * onRestoreState reads the flag and sets the toolbar title, the explanatory text and image, and
 * whether the invite-number row is shown. loadShareData sends the typed number, or 1, to the
 * presenter. showShare stores the entity it receives and calls loadShareImage, which for flag 20
 * copies course fields from the "entity" argument, loads the thumbnail with Glide and passes the
 * bitmap, or the login logo on failure, to ShareHelper. The other contract callbacks have empty
 * bodies.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.di.DaggerContactComponent;
import hk.fennono.tigercoach.mvp.contract.ContactContract;
import hk.fennono.tigercoach.mvp.mode.entity.ContactActiveEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ContactTagEntity;
import hk.fennono.tigercoach.mvp.mode.entity.CourseBasicEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ImportContactEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.MeasureListEntity;
import hk.fennono.tigercoach.mvp.mode.entity.PlanCountEntity;
import hk.fennono.tigercoach.mvp.mode.entity.ShareMiniEntity;
import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;
import hk.fennono.tigercoach.utils.ImageUtils;
import hk.fennono.tigercoach.utils.ShareHelper;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements the whole contact view contract so it can share ContactPresenter, which
 * setupComponent injects; only the sharing callbacks have bodies.
 */
public class InviteFragment extends BaseFragment<ContactPresenter> implements BaseView, ContactContract.ContactView {

    @BindView(R.id.iv_showImg)
    ImageView ivShowImg;
    @BindView(R.id.tv_showText)
    TextView tvShowText;
    @BindView(R.id.et_invite_number)
    EditText etInviteNumber;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    /**
     * Latest entity passed to showShare; loadShareImage does nothing while this is null.
     */
    private ShareMiniEntity shareEntity;
    /**
     * Starts at 11 and is overwritten in onRestoreState from the "flag" argument; loadShareImage
     * and ShareHelper both read it, so it must be set before a share is produced.
     */
    private int fragmentType = 11;


    /**
     * Puts only the flag in the arguments. For flag 20, use newInstanceWithEntity instead, because
     * loadShareImage then reads the "entity" argument and calls methods on it.
     */
    public static BaseFragment newInstance(int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flags);
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the course as a Serializable under "entity" next to the flag; when the flag is 20,
     * its id, start and end are copied into the share entity just before sharing.
     */
    public static BaseFragment newInstanceWithEntity(int flag, CourseBasicEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putSerializable("entity", entity);
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerContactComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void showShare(ShareMiniEntity shareEntity) {
        this.shareEntity = shareEntity;
        loadShareImage();
    }

    /**
     * Sets up the mode from the arguments rather than from savedInstanceState, so the same flag
     * applies on first display and on restore. Both factory methods set arguments, which
     * getArguments relies on here.
     */
    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        fragmentType = getArguments().getInt("flag");
        // A flag other than 11, 20 or 30 matches no case. It leaves the title, text, image and
        // invite row as the layout defines them, but fragmentType still takes that value.
        switch (fragmentType) {
            case 11:
                toolbar.setTitle(R.string.str_invite_member);
                tvShowText.setText(getString(R.string.str_wechat_show));
                ivShowImg.setImageResource(R.mipmap.invite_member);
                ViewUtils.setVisibility(llInvite, View.GONE);
                break;
            case 20:
                toolbar.setTitle(R.string.str_share_course);
                tvShowText.setText(getString(R.string.str_course_show));
                ivShowImg.setImageResource(R.mipmap.share_course);
                ViewUtils.setVisibility(llInvite, View.VISIBLE);
                break;
            case 30:
                toolbar.setTitle(R.string.str_share_lesson);
                tvShowText.setText(getString(R.string.str_lesson_show));
                ivShowImg.setImageResource(R.mipmap.share_lesson);
                ViewUtils.setVisibility(llInvite, View.GONE);
                break;

        }


    }

    @Override
    public void initData() {
    }

    /**
     * Runs each time the fragment becomes visible, so the back button and the right-hand share
     * icon are restored after returning from another screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        toolbar.setBackVisible(true);
        toolbar.setRightIcon(R.drawable.ic_share_black_24dp);
    }

    /**
     * An empty field requests 1; otherwise the text is parsed as an int, so typing "12" requests
     * 12.
     */
    @Override
    public void loadShareData() {
        int num = TextUtils.isEmpty(etInviteNumber.getText()) ? 1
                : Integer.valueOf(etInviteNumber.getText().toString());
        presenter.loadShareData(num);
    }

    /**
     * Works asynchronously: the share is launched only from one of the two Glide callbacks below,
     * so nothing is shared until the thumbnail has loaded or failed.
     */
    public void loadShareImage() {
        if (shareEntity != null) {
            // Only flag 20 changes the entity; with flags 11 and 30 it is shared exactly as
            // received.
            if (fragmentType != 11) {
                // 分享课程
                if (fragmentType == 20) {
                    // Overwrites the plan id, start and end on the stored entity itself, so they
                    // stay set if loadShareImage runs again for the same entity.
                    CourseBasicEntity courseEntity = (CourseBasicEntity) getArguments().getSerializable("entity");
                    // 获得课程id
                    shareEntity.setPlanId(courseEntity.getId());
                    shareEntity.setStart(courseEntity.getStart());
                    shareEntity.setEnd(courseEntity.getEnd());
                }

            }
            BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);
            // SimpleTarget receives the decoded Drawable directly instead of showing it in a view,
            // so the share can use it.
            Glide.with(context).load(shareEntity.getThumImage()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // ShareHelper takes a Bitmap thumbnail, so the Drawable is converted first;
                    // the mode flag is passed along with the entity.
                    Bitmap thumb = ImageUtils.drawableToBitmap(resource);
                    ShareHelper.getInstance().shareMiniProgram(context, thumb, shareEntity, fragmentType);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.login_logo);
                    ShareHelper.getInstance().shareMiniProgram(context, thumb, shareEntity, fragmentType);
                }
            });

        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContacts(List<ContactEntity> contactEntities) {

    }

    @Override
    public void showImportResult(ImportContactEntity contactEntity) {

    }

    @Override
    public void showMoreContacts(List<ContactEntity> contactEntities) {

    }

    @Override
    public void showContact(ContactEntity contactEntity) {

    }

    @Override
    public void showContactActive(ContactActiveEntity contactActiveEntity) {

    }


    @Override
    public void showMapResult(Map<String, Object> map, String mun) {


    }

    @Override
    public void showError(String message) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showMeasureList(List<MeasureListEntity> measureListEntities) {

    }

    @Override
    public void showFilteredContacts(List<ContactEntity> contactEntities) {

    }

    @Override
    public void showCounts(MeasureCountEntity measureCountEntity, PlanCountEntity planCountEntity) {

    }

    @Override
    public void showMemberDetail(ContactEntity contactEntity) {

    }

    @Override
    public void showMemberTags(List<ContactTagEntity> contactTagEntities){

    }
}
