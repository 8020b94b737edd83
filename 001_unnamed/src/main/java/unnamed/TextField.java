/*
 * Sortable item with one text string read and set directly.
 */
package unnamed;

public class TextField extends SortableItem {

    private String text;

    public void applyText(String text) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
