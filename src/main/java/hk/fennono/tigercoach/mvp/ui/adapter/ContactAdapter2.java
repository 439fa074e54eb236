/*
 * Binds ContactEntity items to rows inflated from item_contact. Each row is wrapped in a
 * ContactHolder built with false as its second argument. The list lives in the inherited items
 * field. setContacts replaces it with the result of PinyinUtils.sortList and redraws, while
 * getContacts hands back that same list.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.DefaultAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.ContactHolder;
import hk.fennono.tigercoach.utils.PinyinUtils;

import java.util.List;

public class ContactAdapter2 extends DefaultAdapter<ContactEntity> {

    /**
     * 构造方法
     */
    public ContactAdapter2(Context context, List<ContactEntity> contacts) {
        super(context, contacts);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_contact;
    }

    @Override
    @NonNull
    public BaseHolder<ContactEntity> createViewHolder(@NonNull View view, int viewType) {
        return new ContactHolder(view,false);
    }

    public List<ContactEntity> getContacts(){
        return items;
    }

    public void setContacts(List<ContactEntity> contacts) {
        if (contacts != null) {
            // A null argument is ignored, so the current list and display stay unchanged. The
            // constructor passes its list to the parent without this sorting step; only lists
            // given here are sorted.
            this.items = PinyinUtils.sortList(contacts);
            notifyDataSetChanged();
        }
    }


}
