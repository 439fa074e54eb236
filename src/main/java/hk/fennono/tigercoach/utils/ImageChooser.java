/*
 * Shows a two-item bottom menu and reports the tapped item to a caller-supplied listener as index
 * 0 or 1. The method builds both items, ties each click handler to the same fragment, then hands
 * the list to that fragment and shows it under a fixed tag.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.view.View;

import hk.fennono.tigercoach.mvp.ui.dialog.menu.BottomMenuFragment;
import hk.fennono.tigercoach.mvp.ui.dialog.menu.MenuItem;
import hk.fennono.tigercoach.mvp.ui.dialog.menu.MenuItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出菜单
 */
public class ImageChooser {

    public static void show(Context context,
                                      android.support.v4.app.FragmentManager fm,
                                      MenuItemClickListener listener,
                                      int firstTextResId,
                                      int secondTextResId) {

        BottomMenuFragment mBottomMenuFragment = new BottomMenuFragment();

        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem cancal = new MenuItem();
        cancal.setText(context.getString(firstTextResId));
        cancal.setStyle(MenuItem.MenuItemStyle.COMMON);

        MenuItem select = new MenuItem();
        select.setText(context.getString(secondTextResId));
        select.setStyle(MenuItem.MenuItemStyle.COMMON);

        // The index sent to the listener is hard-coded in each click handler, not read from the
        // item's position in the list, so reordering the add calls below does not change which
        // index each text reports.
        cancal.setListener(new MenuItemOnClickListener(mBottomMenuFragment, cancal) {
            @Override
            public void onItemClick(View v, MenuItem menuItem) {
                // A null listener is allowed; the tap is then not reported.
                if (listener != null) {
                    listener.onItemSelected(0);
                }
            }
        });

        select.setListener(new MenuItemOnClickListener(mBottomMenuFragment, select) {
            @Override
            public void onItemClick(View v, MenuItem menuItem) {

                if (listener != null) {
                    listener.onItemSelected(1);
                }
            }
        });

        menuItems.add(cancal);
        menuItems.add(select);

        mBottomMenuFragment.setMenuItems(menuItems);
        // The tag is fixed, so every menu shown this way uses the same fragment tag in fm.
        mBottomMenuFragment.show(fm, "BottomMenuFragment");
    }

    public interface MenuItemClickListener {

        void onItemSelected(int seletedIndex);
    }
}
