/*
 * Shows CertificateEntity rows through CertificateHolder in the item_gym layout. setData replaces
 * the rows.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.CertificateEntity;
import hk.fennono.tigercoach.mvp.ui.holder.CertificateHolder;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

public class CertificateAdapter extends BaseRecyclerAdapter<CertificateEntity> {
    public CertificateAdapter(Context context, List<CertificateEntity> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public BaseHolder<CertificateEntity> createViewHolder(@NonNull View itemView, int viewType) {
        return new CertificateHolder(itemView);
    }

    public void setData(List<CertificateEntity> data) {
        // A list ViewUtils reports as empty is ignored and the old rows stay shown. Otherwise the
        // given list is stored by reference, not copied, so later changes to it reach the adapter.
        if (ViewUtils.isListEmpty(data))
            return;
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_gym;
    }
}
