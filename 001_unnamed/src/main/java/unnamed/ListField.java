/*
 * Sortable item that stores a list given through setItems.
 */
package unnamed;

import java.util.List;

public class ListField extends SortableItem {
    private List items;
    
    public void setItems(List values) {
        this.items = values;
    }
}
