/*
 * Renders one letter group of a member picker: a title with the group's first letter and a nested
 * five-column grid of that group's members, driven by SelectMemberAdapter2. The
 * MemberActionListener passed at construction is handed to every nested adapter, so member events
 * from all groups reach that same listener.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.GridContactEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SelectMemberAdapter2;
import hk.fennono.tigercoach.utils.ViewUtils;

public class GridContactHolder extends BaseViewHolder<GridContactEntity> {
    private SelectMemberHolder.MemberActionListener listener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_item_contact)
    RecyclerView rvItemContact;
    private View itemView;

    public GridContactHolder(View itemView, SelectMemberHolder.MemberActionListener listener) {
        super(itemView);
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public void bind(@NonNull GridContactEntity data, int position) {
        tvTitle.setText(ViewUtils.emptyIfNull(data.getFirstLetter()));
        // A new layout manager and adapter are built on each bind, so a recycled row never keeps
        // the previous group's members.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 5);
        SelectMemberAdapter2 adapter2 = new SelectMemberAdapter2(itemView.getContext(), data.getLetterEntitys(), 3, listener);
        rvItemContact.setLayoutManager(layoutManager);
        rvItemContact.setAdapter(adapter2);
    }
}
