/*
 * Shows one image URL per row in an ImageView with rounded corners of 8 dp, converted to pixels
 * with the row's context.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.utils.ImageLoader2;

public class UserCenterShapeHolder extends BaseHolder<String> {

    @BindView(R.id.iv_shape)
    ImageView ivShape;

    private View itemView;

    public UserCenterShapeHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void setData(@NonNull String url, int position) {
        // The radius is recomputed from dp on each bind, so it follows the density of the row's
        // context.
        ImageLoader2.loadRoundedImage(itemView.getContext(), url, ivShape, DensityUtils.dpToPx(itemView.getContext(), 8.0F));
    }
}
