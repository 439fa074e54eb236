/*
 * Shows ContactEntity rows from item_contact with an optional checkbox. It also keeps a
 * key-to-position map built by PinyinUtils, so callers can jump to a section through indexOf.
 * setData sorts the incoming list through PinyinUtils and rebuilds the map from that sorted
 * result. Checkbox changes can be pushed as a boolean payload, which updates both the entity and
 * the CheckBox without a full rebind.
 */
package hk.fennono.tigercoach.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import com.example.mylibrary.base.BaseHolder;
import com.example.mylibrary.base.BaseRecyclerAdapter;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.mode.entity.ContactEntity;
import hk.fennono.tigercoach.mvp.ui.holder.ContactHolder;
import hk.fennono.tigercoach.utils.PinyinUtils;

import java.util.HashMap;
import java.util.List;

public class ContactAdapter extends BaseRecyclerAdapter<ContactEntity> {

    private boolean showCheckBox;
    private boolean checkedAll = false;
    /**
     * Built from the constructor list, rebuilt from each sorted list in setData, and read by
     * indexOf.
     */
    private HashMap<String, Integer> indexMap;
    private ContactHolder.OnContactActionListener listener;

    public ContactAdapter(Context context, List<ContactEntity> list, boolean showCheckBox,
                          ContactHolder.OnContactActionListener listener) {
        super(context, list);
        this.showCheckBox = showCheckBox;
        this.listener = listener;
        indexMap = PinyinUtils.buildIndex(list);
    }

    public boolean getCheckedAll() {
        return checkedAll;
    }

    public void setCheckedAll(boolean checkedAll) {
        this.checkedAll = checkedAll;
    }

    /**
     * Returns the live list, so a caller's edits change the rows without any notify.
     */
    public List<ContactEntity> getData() {
        return data;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_contact;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ContactEntity> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // partial update: the payload carries the new checked state
            boolean check = (boolean) payloads.get(0);
            data.get(position).setCheck(check);
            // On each partial update the checkbox is looked up by id on the item view rather than
            // through the holder.
            CheckBox checkBox = holder.itemView.findViewById(R.id.cb_contact);
            checkBox.setChecked(check);
        }
    }

    @NonNull
    @Override
    public BaseHolder<ContactEntity> getHolder(@NonNull View view, int viewType) {
        ContactHolder holder = new ContactHolder(view, showCheckBox);
        // A null listener leaves the holder without one.
        if (listener != null) {
            holder.setListener(listener);
        }
        return holder;
    }

    public int indexOf(String key) {
        // Returns -1 when there is no map or the key is absent, for example a letter that has no
        // contacts.
        if (indexMap != null && indexMap.containsKey(key)) {
            return indexMap.get(key);
        }
        return -1;
    }

    public void setData(List<ContactEntity> list) {
        if (list != null) {
            // The rows become the sorted list and the map is rebuilt from that same list, so
            // indexOf positions match what is shown.
            data = PinyinUtils.sortList(list);
            indexMap = PinyinUtils.buildIndex(data);
            notifyDataSetChanged();
        }
    }

}
