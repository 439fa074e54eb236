/*
 * Shows honour and certificate entries in the honour-shape layout. Each
 * UserHonorCertificatteHolder is built with the mode and delete listener given to the constructor,
 * so every row shares one listener and one display mode.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.ui.holder.UserHonorCertificatteHolder;

import java.util.List;

public class HonorCertificateAdapter extends BaseRecyclerAdapter<CoachHonorCertificateEntity> {
    /**
     * Held only to pass to each new holder; a null listener is passed on unchanged.
     */
    private UserHonorCertificatteHolder.CertificateDeleteListener listener;
    private int holderMode;

    public HonorCertificateAdapter(Context context, List<CoachHonorCertificateEntity> list,
                                   UserHonorCertificatteHolder.CertificateDeleteListener listener, int mode) {
        super(context, list);
        this.listener = listener;
        this.holderMode = mode;
    }

    @Override
    @NonNull
    public BaseHolder<CoachHonorCertificateEntity> createViewHolder(@NonNull View itemView, int viewType) {
        // Mode and listener are applied once, when the holder is created, and holders are reused
        // across rows.
        UserHonorCertificatteHolder holder = new UserHonorCertificatteHolder(itemView, holderMode);
        holder.setDeleteListener(listener);
        return holder;
    }

    public void setData(List<CoachHonorCertificateEntity> data) {
        // Null is rejected, while an empty list clears the rows.
        if (data == null)
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_honor_shape;
    }

    public static final int TYPE_CERTIFICATE = 1;
    public static final int TYPE_HONOR = 2;
}
