/*
 * Holds the id, icon and text of one popup menu entry; PopupGridAdapter reads the text, and the
 * icon when asked, to fill a grid cell.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ActionPopupMenuItem {
    private int id;
    private Drawable icon;
    private String text;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
