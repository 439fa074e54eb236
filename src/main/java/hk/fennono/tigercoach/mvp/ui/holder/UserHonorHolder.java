/*
 * Shows one honor image in a row, picking the certificate icon or else the first of the entity's
 * urls, and hides the image when neither gives a url.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserHonorHolder extends BaseHolder<CoachHonorCertificateEntity> {
    @BindView(R.id.iv_honor)
    ImageView mIvHonor;
    /**
     * Kept for its context when loading the image.
     */
    private View itemView;

    public UserHonorHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }

    @Override
    public void setData(@NonNull CoachHonorCertificateEntity data, int position) {
        String url;
        // prefer the icon, else the first of the comma-separated urls
        if (TextUtils.isEmpty(data.getCertIcon())) {
            if (TextUtils.isEmpty(data.getUrl())) {
                url = "";
            } else {
                // For example "a.jpg,b.jpg" gives "a.jpg".
                url = data.getUrl().split(",")[0];
            }
        } else {
            url = data.getCertIcon();
        }
        // Visibility is set on both paths, so a reused row that was hidden for an earlier item
        // shows again.
        if (TextUtils.isEmpty(url)) {
            ViewUtils.setVisibility(mIvHonor, View.GONE);
        } else {
            ViewUtils.setVisibility(mIvHonor, View.VISIBLE);
            ImageLoader2.loadImage(itemView.getContext(), url, mIvHonor);
        }
    }
}
