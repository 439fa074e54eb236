/*
 * Shows one ContactEntity per item_quick_member_new row through QuickMemberNewHolder. The listener
 * field is read only in createViewHolder, so a listener set after holders exist reaches only
 * holders created later. Before setListener is called, holders receive null.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.QuickMemberNewHolder;

import java.util.List;

public class QuickMemberNewAdapter extends DefaultAdapter<ContactEntity> {
    private QuickMemberNewHolder.ContactLongClickListener listener;

    public void setListener(QuickMemberNewHolder.ContactLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * 构造方法
     */
    public QuickMemberNewAdapter(Context context, List<ContactEntity> contacts) {
        super(context, contacts);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_quick_member_new;
    }

    @Override
    @NonNull
    public BaseHolder<ContactEntity> createViewHolder(@NonNull View view, int viewType) {
        return new QuickMemberNewHolder(view, listener);
    }

    /**
     * A null list is ignored. Otherwise it is stored as given, without sorting or copying, and all
     * rows are redrawn.
     */
    public void setContacts(List<ContactEntity> contacts) {
        if (contacts != null) {
            this.items = contacts;
            notifyDataSetChanged();
        }
    }


}
