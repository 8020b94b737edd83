/*
 * Sortable item that carries one extra string value besides its title.
 */
package unnamed;

public class GroupField extends SortableItem {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
