/*
 * Shows ContactEntity items in item_add_member rows through SelectMemberHolder. Each holder
 * receives the member type and the action listener given to the constructor. Both values are fixed
 * for the adapter's life, so every row gets the same type and listener.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.SelectMemberHolder;

import java.util.List;

public class SelectMemberAdapter2 extends DefaultAdapter<ContactEntity> {

    private int   memberType;//成员类型
    private SelectMemberHolder.MemberActionListener listener;

    /**
     * 构造方法
     */
    public SelectMemberAdapter2(Context context, List<ContactEntity> contacts, int type, SelectMemberHolder.MemberActionListener listener) {
        super(context, contacts);
        this.listener = listener;
        this.memberType = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_add_member;
    }

    @Override
    @NonNull
    public BaseHolder<ContactEntity> createViewHolder(@NonNull View view, int viewType) {
        // Each new holder gets the constructor's memberType and listener. Since neither field can
        // change after construction, rows recycled or created later behave the same as the first
        // ones.
        return new SelectMemberHolder(view,memberType, listener);
    }

    public List<ContactEntity> getContacts(){
        return items;
    }


    /**
     * A null list is ignored. Otherwise the list is stored as given, without sorting, and
     * getContacts returns that same list after all rows are redrawn.
     */
    public void setContacts(List<ContactEntity> contacts) {
        if (contacts != null) {
            this.items = contacts;
            notifyDataSetChanged();
        }
    }


}
