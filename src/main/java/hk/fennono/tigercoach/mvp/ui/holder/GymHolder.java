/*
 * Shows one gym choice. Its name and address come from the entity's point-of-interest info, and a
 * selection mark follows the entity's isCheck flag.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.GymEntity;
import hk.fennono.tigercoach.utils.ViewUtils;

/**
 * 描述 选择健身房Holder
 */
public class GymHolder extends BaseViewHolder<GymEntity> {

    @BindView(R.id.tv_gym_name)
    TextView mTvGymName;
    @BindView(R.id.tv_gym_address)
    TextView mTvGymAddress;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    public GymHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull GymEntity data, int position) {
        ViewUtils.setText(mTvGymName, data.getPoiInfo().getName());
        ViewUtils.setText(mTvGymAddress, data.getPoiInfo().getAddress());
        if (data.isCheck()) {
            ViewUtils.setVisibility(ivSelect, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the row. The flag is read only
            // here, so a change to isCheck shows only after the row is bound again.
            ViewUtils.setVisibility(ivSelect, View.INVISIBLE);
        }

    }
}
