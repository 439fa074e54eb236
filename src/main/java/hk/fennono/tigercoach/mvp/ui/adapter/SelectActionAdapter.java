/*
 * Lists ActionEntity items in item_select_action rows through SelectActionHolder. It keeps a map
 * from an index key to a row position, built by PinyinUtils.buildIndexMap, so callers can jump to
 * a section through indexOfKey. The map is rebuilt whenever setActions replaces the list, keeping
 * keys and positions in step. A payload bind updates only the check state, the selected count and
 * the amount view, instead of rebinding the whole row.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ActionEntity;
import hk.fennono.tigercoach.mvp.ui.holder.SelectActionHolder;
import hk.fennono.tigercoach.mvp.ui.view.AmountView;
import hk.fennono.tigercoach.utils.PinyinUtils;

import java.util.HashMap;
import java.util.List;

public class SelectActionAdapter extends DefaultAdapter<ActionEntity> {

    /**
     * Positions refer to the list the map was built from. indexOfKey tolerates this field being
     * null.
     */
    private HashMap<String, Integer> positionMap;
    /**
     * 构造方法
     */
    public SelectActionAdapter(Context context, List<ActionEntity> actions) {
        super(context, actions);
        this.positionMap = PinyinUtils.buildIndexMap(actions);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_action;
    }

    @Override
    @NonNull
    public BaseHolder<ActionEntity> createViewHolder(@NonNull View view, int viewType) {
        return new SelectActionHolder(view);
    }

    public List<ActionEntity> getActions(){
        return items;
    }

    /**
     * Returns -1 when the map is missing or lacks the key, so callers must check the result before
     * using it as a position.
     */
    public int indexOfKey(String first) {
        if (positionMap != null && positionMap.containsKey(first)) {
            return positionMap.get(first);
        }

        return -1;
    }

    public void setActions(List<ActionEntity> actions) {
        if (actions != null) {
            this.items = actions;
            // Rebuilt from items after the assignment so the positions match the new list.
            this.positionMap = PinyinUtils.buildIndexMap(items);
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ActionEntity> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to the full bind. Otherwise only the first payload is
        // used, and it must be a Boolean.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            // 带 payload 时只刷新选中状态
            ActionEntity action = items.get(position);
            action.setCheck((Boolean) payloads.get(0));
            if (action.isCheck()){
                // When the row is checked, the amount currently shown in the AmountView is copied
                // into the entity. When it is unchecked, the count is reset to 0 and the
                // AmountView is hidden.
                items.get(position).setSelectNum(((AmountView)holder.itemView.findViewById(R.id.av_numview)).getAmount());
                holder.itemView.findViewById(R.id.av_numview).setVisibility(View.VISIBLE);
                ((CheckBox)holder.itemView.findViewById(R.id.cb_contact)).setChecked(true);
            }else {
                items.get(position).setSelectNum(0);
                holder.itemView.findViewById(R.id.av_numview).setVisibility(View.GONE);
                ((CheckBox)holder.itemView.findViewById(R.id.cb_contact)).setChecked(false);
            }
        }
    }



}
