/*
 * Sortable item carrying two independent strings, first and second, alongside the title, subtitle
 * and order it inherits.
 */
package unnamed;

public class PairField extends SortableItem {
    private String first;
    private String second;
    
    public String getFirst() {
        return first;
    }
    
    public void setFirst(String first) {
        this.first = first;
    }
    
    public String getSecond() {
        return second;
    }
    
    public void setSecond(String second) {
        this.second = second;
    }
}
