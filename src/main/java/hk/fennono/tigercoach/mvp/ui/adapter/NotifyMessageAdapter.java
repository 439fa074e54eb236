/*
 * Shows notification messages, turning each entity's numeric type into one of three view types
 * that pick a layout and holder. Both message view types share item_msg_title and MsgHolder, while
 * the expand type uses item_msg_expand and MsgExpandHolder.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;
import hk.fennono.tigercoach.mvp.ui.holder.MsgExpandHolder;
import hk.fennono.tigercoach.mvp.ui.holder.MsgHolder;

import java.util.List;

/**
 * 通知数据适配器
 */

public class NotifyMessageAdapter extends BaseRecyclerAdapter<NotifyMessageEntity> {

    public NotifyMessageAdapter(Context context, List<NotifyMessageEntity> list) {
        super(context, list);
    }

    /**
     * These serve both as entity type codes and as the view types returned by getItemViewType.
     */
    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_MSG = 6;
    public static final int TYPE_MSG_ALT = 7;

    @Override
    public int getItemViewType(int position) {
        // map the message type to a view type
        int type = data.get(position).getType();
        // Types 6, 7, 13 and 14 become TYPE_MSG, types 8 and 9 become TYPE_MSG_ALT, and type 1
        // stays TYPE_EXPAND. For example, type 9 yields 7, which is drawn with item_msg_title.
        switch (type) {
            case TYPE_MSG:
            case TYPE_MSG_ALT:
            case 13:
            case 14:
                return TYPE_MSG;
            case 8:
            case 9:
                return TYPE_MSG_ALT;
            case TYPE_EXPAND:
                return TYPE_EXPAND;
        }
        // Every unlisted type, for example 2, falls back to a normal message row.
        return TYPE_MSG;
    }

    public List<NotifyMessageEntity> getData() {
        return data;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_MSG:
            case TYPE_MSG_ALT:
            // default shares this branch, so an unexpected view type still inflates the title
            // layout.
            default:
                return R.layout.item_msg_title;
            case TYPE_EXPAND:
                return R.layout.item_msg_expand;
        }
    }

    @NonNull
    @Override
    public BaseHolder<NotifyMessageEntity> getHolder(@NonNull View view, int viewType) {
        switch (viewType) {
            case TYPE_MSG:
            case TYPE_MSG_ALT:
            // Kept in step with getLayoutId so the title layout always pairs with MsgHolder.
            default:
                return new MsgHolder(view);
            case TYPE_EXPAND:
                return new MsgExpandHolder(view);
        }
    }

    public void setData(List<NotifyMessageEntity> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

}
