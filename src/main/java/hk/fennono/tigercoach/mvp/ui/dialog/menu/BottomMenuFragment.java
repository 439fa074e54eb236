/*
 * Shows menuItems as a ListView inside a plain Dialog built in onCreateDialog. Each row is drawn
 * by MenuItemAdapter, and a tap looks up the item at the tapped position and calls its listener
 * with the row's view, doing nothing when the item has no listener.
 */
package hk.fennono.tigercoach.mvp.ui.dialog.menu;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import hk.fennono.tigercoach.mvp.ui.dialog.popup.MenuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of rows at the bottom of the screen; a row's click goes to its item's listener, which
 * closes the menu.
 */
public class BottomMenuFragment extends DialogFragment implements MenuDialog {
    private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * onCreateDialog hands the list to the adapter once, while the click handler reads this field
     * at click time, so replace it before the dialog is built.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(new MenuItemAdapter(getActivity(), menuItems));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list the adapter was given only while menuItems has not
                // been replaced since the dialog was built.
                MenuItemOnClickListener listener = menuItems.get(position).getListener();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(list);
        return dialog;
    }
}
