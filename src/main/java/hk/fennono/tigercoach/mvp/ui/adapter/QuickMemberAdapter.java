/*
 * Each row holds a whole group of contacts, a List<ContactEntity>, shown in item_quick_member
 * through QuickMemberHolder. The long-click listener is handed to each holder only when that
 * holder is created. setListener must therefore be called before rows are built, because holders
 * made earlier keep the listener they already got, possibly null.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.QuickMemberHolder;

import java.util.List;

public class QuickMemberAdapter extends DefaultAdapter<List<ContactEntity>> {
    private QuickMemberHolder.ContactLongClickListener listener;

    public void setListener(QuickMemberHolder.ContactLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * 构造方法
     */
    public QuickMemberAdapter(Context context, List<List<ContactEntity>> contacts) {
        super(context, contacts);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_quick_member;
    }

    @Override
    @NonNull
    public BaseHolder<List<ContactEntity>> createViewHolder(@NonNull View view, int viewType) {
        return new QuickMemberHolder(view, listener);
    }

    /**
     * A null list is ignored. Otherwise the groups are stored as given and every row is redrawn.
     */
    public void setContacts(List<List<ContactEntity>> contacts) {
        if (contacts != null) {
            this.items = contacts;
            notifyDataSetChanged();
        }
    }


}
