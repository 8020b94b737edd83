/*
 * Base for contact field items: a title, subtitle, integer order and two flags, with ordering by
 * the order value.
 */
package unnamed;

public class SortableItem implements Comparable {
    
    private String title;
    private String subtitle;
    private int order;
    /**
     * Both flags start false and have setters only.
     */
    private boolean flagA = false;
    private boolean flagB = false;

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }
    
    /**
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @param subtitle the subtitle to set
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @return the order
     */
    public int getOrder() {
        return order;
    }

    /**
     * @param order the order to set
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Casts the argument to SortableItem, so comparing with any other type throws
     * ClassCastException.
     */
    public int compareTo(Object o) {
        return compareOrder((SortableItem) o);
    }

    /**
     * Sorts by descending order with 500 placed after all other values; two items at 500 compare
     * equal.
     */
    public int compareOrder(SortableItem another) {
        int compareOrder = 0;

        int order1 = this.order;
        int order2 = another.order;
        if (order1 == 500) {
            if (order2 == 500) {
                compareOrder = 0;
            } else {
                compareOrder = 1;
            }
        } else {
            if (order2 == 500) {
                compareOrder = -1;
            } else {
                // Example: order 3 against order 7 gives 4, so the item with 3 comes after the one
                // with 7.
                compareOrder = order2 - order1;
            }
        }
        return compareOrder;
    }
}
