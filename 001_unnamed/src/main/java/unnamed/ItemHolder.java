/*
 * Wraps one untyped list and keeps the reference given to the constructor.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
    public ArrayList items;

    public ItemHolder(ArrayList items) {
        this.items = items;
    }

}
