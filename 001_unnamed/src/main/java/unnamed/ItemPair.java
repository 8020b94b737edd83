/*
 * Holds two untyped lists, items and extras, stored as passed to the constructor.
 */
package unnamed;

import java.util.ArrayList;

public class ItemPair {
    public ArrayList items;
    public ArrayList extras;

    public ItemPair(ArrayList items, ArrayList extras) {
        this.items = items;
        this.extras = extras;
    }

}
