/*
 * Shows one appearance photo in a grid cell with rounded corners and a selection overlay toggled
 * by the entity's isSelect flag; its two views are assigned by UserPostHolder_ViewBinding.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachShapeEntity;
import hk.fennono.tigercoach.utils.ImageLoader2;
import hk.fennono.tigercoach.utils.ViewUtils;

public class UserPostHolder extends BaseHolder<CoachShapeEntity> {

    @BindView(R.id.iv_shape)
    ImageView ivShape;
    @BindView(R.id.v_select)
    View vSelect;

    public UserPostHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull CoachShapeEntity data, int position) {
        // Both branches set visibility, so a reused cell never keeps an earlier item's overlay.
        if (data.isSelect()) {
            ViewUtils.setVisibility(vSelect, View.VISIBLE);
        }
        else {
            ViewUtils.setVisibility(vSelect, View.GONE);
        }
        if (ivShape != null) {
            // Width is 96dp in pixels and height is four thirds of it; at density 2 that gives 192
            // by 256.
            int width = DensityUtils.dp2px(ivShape.getContext(),96.0F);
            int with = width ;
            int height = with * 4 / 3;
            // the sized thumbnail url is built but the original url is loaded
            StringBuilder builder = new StringBuilder(data.getAppearance());
            builder.append("?imageView2/1/w/"+width+"/h/"+height);
            // The corner radius is 4dp converted to pixels.
            ImageLoader2.loadRoundedImage(ivShape.getContext(),data.getAppearance(),ivShape, DensityUtils.dp2px(ivShape.getContext(),4.0F));
        }
    }
}
