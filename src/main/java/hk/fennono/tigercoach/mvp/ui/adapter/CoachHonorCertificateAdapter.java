/*
 * Shows coach honour and certificate entries in one shared layout, choosing the holder class from
 * the view type. TYPE_CERTIFICATE gets UserCenterHonorCertificateHolder, TYPE_HONOR gets
 * CertificateHolder2, and any other type falls back to the first.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CoachHonorCertificateEntity;
import hk.fennono.tigercoach.mvp.ui.holder.CertificateHolder2;
import hk.fennono.tigercoach.mvp.ui.holder.UserCenterHonorCertificateHolder;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class CoachHonorCertificateAdapter extends BaseRecyclerAdapter<CoachHonorCertificateEntity> {
    public CoachHonorCertificateAdapter(Context context, List<CoachHonorCertificateEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<CoachHonorCertificateEntity> createViewHolder(@NonNull View itemView, int viewType) {
        // Any view type other than the two constants falls through to the holder built after the
        // switch.
        switch (viewType) {
            case TYPE_CERTIFICATE:
                return new UserCenterHonorCertificateHolder(itemView);
            case TYPE_HONOR:
                return new CertificateHolder2(itemView);
        }

        return new UserCenterHonorCertificateHolder(itemView);
    }

    public void setData(List<CoachHonorCertificateEntity> data) {
        // Empty or null input leaves the current list in place.
        if (ViewUtils.isListEmpty(data))
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever ViewUtils treats the backing list as empty, so size is only
        // read from a non-empty list.
        return ViewUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_center_certificate_honor;
    }

    /**
     * Returns the backing list itself, so callers see and share the adapter's rows.
     */
    public List<CoachHonorCertificateEntity> getData() {
        return items;
    }

    public static final int TYPE_CERTIFICATE = 1;
    public static final int TYPE_HONOR = 2;
}
