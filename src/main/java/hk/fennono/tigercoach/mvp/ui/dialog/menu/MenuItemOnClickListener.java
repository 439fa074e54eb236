/*
 * Base class for menu item click handlers. A click first closes the owning MenuDialog if it is
 * showing, then passes the view and the stored MenuItem to the subclass's onItemClick. With a null
 * dialog, only onItemClick runs.
 */
package hk.fennono.tigercoach.mvp.ui.dialog.menu;

import android.util.Log;
import android.view.View;

import hk.fennono.tigercoach.mvp.ui.dialog.popup.MenuDialog;

public abstract class MenuItemOnClickListener implements View.OnClickListener {

    private final String TAG = "MenuItemOnClickListener";

    private MenuDialog dialog;
    private MenuItem menuItem;

    public MenuItemOnClickListener(MenuDialog dialog, MenuItem menuItem) {
        this.dialog = dialog;
        // Both references can be replaced later through the setters, and onClick uses whichever
        // ones are current at click time.
        this.menuItem = menuItem;
    }

    public MenuDialog getDialog() {
        return dialog;
    }

    public void setDialog(MenuDialog dialog) {
        this.dialog = dialog;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick: ");

        if(dialog != null && dialog.isVisible()){
            // 关闭弹窗
            dialog.dismiss();
        }
        onItemClick(v, menuItem);
    }

    /**
     * 子类必须实现方法
     */
    public abstract void onItemClick(View v, MenuItem menuItem);


}
