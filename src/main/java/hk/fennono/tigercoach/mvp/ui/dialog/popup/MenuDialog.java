package hk.fennono.tigercoach.mvp.ui.dialog.popup;

/**
 * Marker type that MenuItemOnClickListener holds; it declares no members itself.
 */
public interface MenuDialog {
}
