/*
 * Shows one lesson action: its name and trained body part, and below them a horizontally scrolling
 * list of its expected entries built with SingleActionAdapter. The list snaps to the nearest item
 * after a fling. An action whose expected list is empty hides the whole row.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseViewHolder;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.SingleActionAdapter;
import hk.fennono.tigercoach.mvp.ui.decoration.LinearDividerDecoration;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;
import hk.fennono.tigercoach.utils.ViewUtils;

public class LessonActionDetailHolder extends BaseViewHolder<LessonActionEntity> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;

    private View itemView;
    private LessonActionsView.onDeleteActionListener listener;

    public LessonActionDetailHolder(View itemView, LessonActionsView.onDeleteActionListener listener) {
        super(itemView);
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void bind(@NonNull LessonActionEntity data, int position) {
        if (ViewUtils.isListEmpty(data.getExpect())) {
            // GONE is set on the item view itself. The other branch restores VISIBLE because a
            // recycled row may have been hidden by an earlier bind.
            ViewUtils.setVisibility(itemView, View.GONE);
        } else {
            ViewUtils.setVisibility(itemView, View.VISIBLE);
            tvName.setText(ViewUtils.emptyIfNull(data.getAction_name()));
            tvBody.setText(ViewUtils.emptyIfNull(data.getTrain_bodypart()));
            // A fresh layout manager and adapter are created on every bind, so the nested list
            // never shows entries from the row's previous action.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            SingleActionAdapter actionAdapter = new SingleActionAdapter(itemView.getContext(), data.getExpect());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // the holder is rebound on recycling, so add the divider only once
            if (rvAction.getItemDecorationCount() <= 0)
                rvAction.addItemDecoration(new LinearDividerDecoration(DensityUtils.dpToPx(itemView.getContext(), 15.0F), LinearLayoutManager.HORIZONTAL));
            rvAction.setLayoutManager(manager);
            rvAction.setAdapter(actionAdapter);
            // The snap helper installs itself as the fling listener, and attaching one while
            // another is set throws an IllegalStateException. Clearing it first lets a recycled
            // row be bound again.
            rvAction.setOnFlingListener(null);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rvAction);
        }
    }
}
