/*
 * Sortable item with one extra label string, set and read directly.
 */
package unnamed;

public class LabelField extends SortableItem {
    
    private String label;

    
    public String getLabel() {
        return label;
    }

    
    public void setLabel(String label) {
        this.label = label;
    }

}
