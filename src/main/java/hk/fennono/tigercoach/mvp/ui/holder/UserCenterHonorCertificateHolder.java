/*
 * Renders one honour certificate card. The card background cycles through three drawables by list
 * position, and the title shows the certificate name. The icon image is loaded from its URL, or
 * hidden when there is none.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserCenterHonorCertificateHolder extends BaseHolder<CoachHonorCertificateEntity> {
    @BindView(R.id.tv_user_certificate_name)
    TextView mTvUserCertificateName;
    @BindView(R.id.iv_certificate_img)
    ImageView mIvCertificateImg;

    /**
     * The three card backgrounds are cycled by position modulo 3; changing the array length also
     * needs the modulus in setData changed.
     */
    private int[] backgrounds = {R.drawable.certificate_bg1, R.drawable.certificate_bg2, R.drawable.certificate_bg3};
    private View itemView;

    public UserCenterHonorCertificateHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void setData(@NonNull CoachHonorCertificateEntity entity, int position) {
        // Example: position 4 gives 4 % 3 = 1, so the card uses certificate_bg2; positions 0, 3
        // and 6 share certificate_bg1.
        itemView.setBackground(itemView.getContext().getResources().getDrawable(backgrounds[position % 3]));
        mTvUserCertificateName.setText(ViewUtils.emptyIfNull(entity.getCert_name()));

        // A null or empty icon hides the image, so a recycled card shows no stale picture.
        if (TextUtils.isEmpty(entity.getCertIcon())) {
            ViewUtils.setVisibility(mIvCertificateImg, View.GONE);
        } else {
            ViewUtils.setVisibility(mIvCertificateImg, View.VISIBLE);
            ImageLoader2.loadImage(itemView.getContext(), entity.getCertIcon(), mIvCertificateImg);
        }
    }
}
