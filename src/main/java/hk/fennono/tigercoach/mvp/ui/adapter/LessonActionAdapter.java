/*
 * Drives the list of actions in a lesson in one of two modes fixed at construction: detail rows
 * bound by LessonActionDetailHolder, or editable rows bound by LessonActionHolder with a
 * drag-start callback. As an ItemMoveListener, it applies drag moves and swipe dismissals to the
 * backing list and notifies only the affected positions. A single weight or unit edit arrives as a
 * payload and updates one expected entry in place. setPicker must be called before rows are
 * created, because each holder captures the picker when it is built.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.mode.entity.SingleActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.DragStartListener;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.ItemMoveListener;
import hk.fennono.tigercoach.mvp.ui.holder.LessonActionDetailHolder;
import hk.fennono.tigercoach.mvp.ui.holder.LessonActionHolder;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;
import hk.fennono.tigercoach.utils.ViewUtils;

import java.util.List;

/**
 * 课动作表
 */

public class LessonActionAdapter extends BaseRecyclerAdapter<LessonActionEntity> implements ItemMoveListener {

    /**
     * Set only by the four-argument constructor; the three-argument one leaves it false, which
     * gives editable rows.
     */
    private boolean detailMode;
    private LessonActionsView.onDeleteActionListener deleteListener;
    /**
     * Read in getHolder, so any holder made before setPicker keeps a null picker.
     */
    private DragStartListener picker;

    public void setPicker(DragStartListener picker) {
        this.picker = picker;
    }

    public List<LessonActionEntity> getData() {
        return data;
    }

    public LessonActionAdapter(Context context, List<LessonActionEntity> list, LessonActionsView.onDeleteActionListener deleteListener) {
        super(context, list);
        this.deleteListener = deleteListener;
    }

    public LessonActionAdapter(Context context, List<LessonActionEntity> list, LessonActionsView.onDeleteActionListener deleteListener, boolean detailMode) {
        super(context, list);
        this.deleteListener = deleteListener;
        this.detailMode = detailMode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return detailMode ? R.layout.item_lesson_action_detail : R.layout.item_lesson_action;
    }

    @NonNull
    @Override
    public BaseHolder<LessonActionEntity> getHolder(@NonNull View view, int viewType) {
        return detailMode ? new LessonActionDetailHolder(view, deleteListener) :
                new LessonActionHolder(view, deleteListener, picker);
    }

    @Override
    public void onBindViewHolder(BaseHolder<LessonActionEntity> holder, int position) {
        // A plain pass-through; the payload overload below calls it for full binds.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<LessonActionEntity> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // payloads: index in the expected list, unit flag, new value
            LessonActionEntity entity = data.get(position);
            // The index is parsed from the payload's text, so both an Integer and a numeric String
            // work.
            int itemPosition = Integer.valueOf(String.valueOf(payloads.get(0)));
            // Boolean.valueOf returns true only for the text "true" in any case, and any other
            // value selects the weight branch. For example, payloads (2, "false", "40") set the
            // weight of expected entry 2 to "40" and show it in that row.
            boolean unitFlag = Boolean.valueOf(String.valueOf(payloads.get(1)));
            // Each branch writes the entity first and then shows the stored value in the holder,
            // so the displayed text matches the data.
            if (unitFlag) {
                ((SingleActionEntity) entity.getExpect().get(itemPosition)).setUnit(String.valueOf(payloads.get(2)));
                ((LessonActionHolder) holder).setUnit(itemPosition,
                        ((SingleActionEntity) entity.getExpect().get(itemPosition)).getUnit());
            } else {
                ((SingleActionEntity) entity.getExpect().get(itemPosition)).setWeight(String.valueOf(payloads.get(2)));
                ((LessonActionHolder) holder).setWeight(itemPosition,
                        ((SingleActionEntity) entity.getExpect().get(itemPosition)).getWeight());
            }
        }
    }

    public void setData(List<LessonActionEntity> data) {
        // Empty or null input is ignored, so this method cannot clear the list.
        if (ViewUtils.isListEmpty(data)) return;
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<LessonActionEntity> list) {
        if (ViewUtils.isListEmpty(list)) return;
        // Captured before addAll so the inserted range starts at the old end. With 3 rows and 2
        // new ones, it notifies positions 3 and 4.
        int positionStart = data.size();
        data.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes before inserting, so the item lands at toPosition as notifyItemMoved shows it.
        LessonActionEntity action = data.remove(fromPosition);
        data.add(toPosition, action);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the row and notifies only that position, so the list can animate the removal.
        data.remove(position);
        notifyItemRemoved(position);
    }

}
