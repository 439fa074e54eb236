/*
 * Renders one education entry: the school name, a time string built from the entry's creation
 * timestamp in seconds, and an optional image. The image is the certificate icon when present,
 * otherwise the first entry of the comma-separated image list. It is hidden when neither source
 * yields a path.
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
import hk.fennono.tigercoach.mvp.mode.entity.EducationEntity;
import hk.fennono.tigercoach.utils.DateUtils;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserEducationHolder extends BaseHolder<EducationEntity> {

    @BindView( R.id.iv_honor)
    ImageView mIvHonor;
    @BindView( R.id.tv_honor_name)
    TextView mTvHonorName;
    @BindView( R.id.tv_honor_time)
    TextView mTvHonorTime;
    private View itemView;

    public UserEducationHolder(View view) {
        super(view);
        itemView = view;
    }

    @Override
    public void setData(@NonNull EducationEntity education, int position) {
        ViewUtils.setText(mTvHonorName, education.getSchool());
        // getCreateon is passed with TimeUnit.SECONDS, so the value is read as seconds rather than
        // milliseconds.
        ViewUtils.setText(mTvHonorTime, DateUtils.formatHourMinuteOf(education.getCreateon(), DateUtils.TimeUnit.SECONDS));

        String imgPath;
        if (TextUtils.isEmpty(education.getCertIcon())) {
            // Example: with an empty certIcon, imgs "a.jpg,b.jpg" gives imgPath "a.jpg". imgs
            // ",b.jpg" gives an empty first part, which hides the image below.
            if (TextUtils.isEmpty(education.getImgs())) {
                imgPath = "";
            } else {
                // 只显示第一张
                imgPath = education.getImgs().split(",")[0];
            }
        } else {
            imgPath = education.getCertIcon();
        }
        // An empty path from either source hides the view, so a recycled row drops its previous
        // image.
        if (TextUtils.isEmpty(imgPath)) {
            ViewUtils.setVisibility(mIvHonor, View.GONE);
        } else {
            ViewUtils.setVisibility(mIvHonor, View.VISIBLE);

            ImageLoader2.loadImage(itemView.getContext(), imgPath, mIvHonor);
        }
    }
}
