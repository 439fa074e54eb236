/*
 * Holds one menu entry: a key, the label text, a style of COMMON or STRESS, and the listener to
 * run on click. MenuItemAdapter reads the text, style and listener when it draws the row. The
 * no-argument constructor leaves every field null.
 */
package hk.fennono.tigercoach.mvp.ui.dialog.menu;

public class MenuItem {

    private String key;
    private String text;

    private MenuItemStyle style;
    private MenuItemOnClickListener listener;

    /**
     * MenuItemAdapter gives COMMON the ordinary text colour and gives any other value, STRESS
     * included, the stress colour.
     */
    public enum MenuItemStyle {
        COMMON,
        STRESS
    }

    public MenuItem() {
    }

    public MenuItem(String key, String text, MenuItemStyle style, MenuItemOnClickListener listener) {
        this.key = key;
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStyle(MenuItemStyle style) {
        this.style = style;
    }

    public MenuItemOnClickListener getListener() {
        return listener;
    }

    public void setListener(MenuItemOnClickListener listener) {
        this.listener = listener;
    }
}
