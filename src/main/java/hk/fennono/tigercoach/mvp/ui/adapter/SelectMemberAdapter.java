/*
 * Lists GridContactEntity members to choose from, each shown in item_select_contact and bound by a
 * GridContactHolder that reports actions to the listener passed in.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.GridContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.GridContactHolder;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;

import java.util.List;

/**
 * 选择家教（会员）适配器
 */

public class SelectMemberAdapter extends BaseRecyclerAdapter<GridContactEntity> {

    /**
     * Typed as SelectMemberHolder's listener interface but handed to a GridContactHolder, once for
     * each created holder.
     */
    private SelectMemberHolder.MemberActionListener listener;

    public SelectMemberAdapter(Context context, List<GridContactEntity> list,
                               SelectMemberHolder.MemberActionListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_contact;
    }

    @NonNull
    @Override
    public BaseHolder<GridContactEntity> getHolder(@NonNull View view, int viewType) {
        return new GridContactHolder(view, listener);
    }

    public void setData(List<GridContactEntity> data){
        if(data != null){
            // The given list replaces the rows and all of them are refreshed; null keeps what is
            // currently shown.
            this.data = data;
            notifyDataSetChanged();
        }
    }

}
