/*
 * Holds an int code with two untyped lists; the constructor stores all three exactly as given,
 * nulls included.
 */
package unnamed;

import java.util.ArrayList;

public class IndexedLists {
    public int code;
    public ArrayList items;
    public ArrayList extras;

    public IndexedLists(int code, ArrayList items, ArrayList extras) {
        this.code = code;
        this.extras = extras;
        this.items = items;
    }

}
