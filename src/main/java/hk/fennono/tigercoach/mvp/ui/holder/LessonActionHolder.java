/*
 * Binds one lesson action row: the action name, the trained body part, and the list of expected
 * entries shown in a nested LessonActionsView. The adapter passes in two listeners when it builds
 * the holder: one for adding and deleting entries and one for starting a drag. bind connects the
 * add and subtract icons to the first listener, using the row position. A long press on the drag
 * icon hands the holder to the second listener. Weight and unit edits go into the nested view by
 * entry index, and the ItemTouchViewHolder callbacks tint the row while it is dragged.
 */
package hk.fennono.tigercoach.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseHolder;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.LessonActionEntity;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.DragStartListener;
import hk.fennono.tigercoach.mvp.ui.adapter.listener.ItemTouchViewHolder;
import hk.fennono.tigercoach.mvp.ui.view.LessonActionsView;
import hk.fennono.tigercoach.utils.ThemeColors;
import hk.fennono.tigercoach.utils.ViewUtils;

public class LessonActionHolder extends BaseHolder<LessonActionEntity> implements ItemTouchViewHolder{
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lav_action)
    LessonActionsView lavAction;
    @BindView(R.id.tv_body)
    TextView tvbody;
    @BindView(R.id.iv_add)
    ImageView ivadd;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_action_select)
    ImageView ivActionDrag;//用来拖动
    /**
     * bind also gives this to the nested LessonActionsView, so the add icon, the subtract icon and
     * the nested view all report to the same listener. It may be null, and every click checks it
     * before calling.
     */
    private LessonActionsView.onDeleteActionListener deleteListener;
    private View rootView;
    private DragStartListener dragListener;

    public LessonActionHolder(View itemView, LessonActionsView.onDeleteActionListener listener,DragStartListener dragListener) {
        super(itemView);
        rootView = itemView;
        deleteListener = listener;
        this.dragListener=dragListener;
    }

    @Override
    public void bind(@NonNull final LessonActionEntity data, final int position) {
        // A row with no expected entries collapses to GONE and returns early, so its texts and
        // click listeners keep whatever an earlier bind set. VISIBLE is set again in the else
        // branch because holders are reused.
        if (ViewUtils.isListEmpty(data.getExpect())) {
            ViewUtils.setVisibility(rootView, View.GONE);
            return;
        } else {
            ViewUtils.setVisibility(rootView, View.VISIBLE);
        }
        tvName.setText(ViewUtils.emptyIfNull(data.getAction_name()));
        tvbody.setText(ViewUtils.emptyIfNull(data.getTrain_bodypart()));
        // The nested view gets the row position so its own callbacks can say which row they belong
        // to.
        lavAction.setActionsDatas(position, data.getExpect());
        lavAction.setmListener(deleteListener);
        ivadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onAdd(position);
                }
            }
        });
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtract always removes the last entry. With 3 entries it calls
                // onDelete(position, 2). An empty list does nothing.
                if (deleteListener != null&&!ViewUtils.isListEmpty(data.getExpect())) {
                    deleteListener.onDelete(position,data.getExpect().size()-1);
                }
            }
        });
        ivActionDrag.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(dragListener != null){
                    dragListener.onStartDrag(LessonActionHolder.this);
                }
                // Returning false leaves the long press unconsumed even after the drag has been
                // requested.
                return false;
            }
        });
    }

    /**
     * pos is the index of an entry inside this row's nested view, not the row's adapter position.
     * setUnit works the same way.
     */
    public void setWeight(int pos, String weight) {
        lavAction.setWeightFromPos(pos, weight);
    }

    public void setUnit(int pos, String weight) {
        lavAction.setUnitFromPos(pos, weight);
    }

    @Override
    public void onItemSelected() {
        // Highlights the row while it is picked up for dragging. onItemClear restores the theme's
        // main background colour.
        rootView.setBackgroundColor(rootView.getContext().getResources().getColor(R.color.common_line_color));
    }

    @Override
    public void onItemClear() {
        rootView.setBackgroundColor(rootView.getContext().getResources().getColor(ThemeColors.getMainBgColor(rootView.getContext())));
    }
}
