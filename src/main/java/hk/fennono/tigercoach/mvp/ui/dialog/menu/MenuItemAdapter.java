/*
 * Feeds a list of MenuItem entries to an Android list widget, inflating one menu_item row per
 * entry. getView styles each row by its place in the list and by the item's style, and attaches
 * the item's own listener. The adapter keeps the caller's list itself rather than a copy, so
 * changes to that list show on the next redraw.
 */
package hk.fennono.tigercoach.mvp.ui.dialog.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hk.fennono.tigercoach.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MenuItem> items;

    public MenuItemAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position that is negative or past the end gives null instead of throwing.
        if (position < items.size() && position >= 0){
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // A recycled row is reused as it is, which is why the text, background, colour and
            // listener below are all set again on every call.
            convertView = inflater.inflate(R.layout.menu_item, null);
        }

        MenuItem menuItem = items.get(position);

        TextView tvMenuItem = convertView.findViewById(R.id.menu_item);
        tvMenuItem.setText(menuItem.getText());

        // 设置 button 背景
        if(items.size() == 1) {
            // A single item takes the standalone selector. With three items, position 0 takes the
            // top selector, 1 the middle one and 2 the bottom one.
            tvMenuItem.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        }else if(position == 0){
            tvMenuItem.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
        }else if(position < items.size() - 1){
            tvMenuItem.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
        }else {
            tvMenuItem.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
        }
        // 设置button 的文字颜色
        if(menuItem.getStyle() == MenuItem.MenuItemStyle.COMMON){
            tvMenuItem.setTextColor(android.support.v4.content.ContextCompat.getColor(this.context, R.color.bottom_menu_btn_text_commom_color));
        }else {
            tvMenuItem.setTextColor(android.support.v4.content.ContextCompat.getColor(this.context, R.color.bottom_menu_btn_text_stress_color));
        }
        // 设置点击事件
        MenuItemOnClickListener listener= menuItem.getListener();
        // A null listener clears whatever listener the reused view already had.
        if (listener != null){
            tvMenuItem.setOnClickListener(listener);
        } else {
            tvMenuItem.setOnClickListener(null);
        }

        return convertView;
    }
}
