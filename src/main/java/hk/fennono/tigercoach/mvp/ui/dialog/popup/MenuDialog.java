package hk.fennono.tigercoach.mvp.ui.dialog.popup;

/**
 * The menu that MenuItemOnClickListener closes after a click.
 */
public interface MenuDialog {
    boolean isVisible();

    void dismiss();
}
