/*
 * Public-field pair of an int count and an untyped item list, with no check that links them.
 */
package unnamed;

import java.util.ArrayList;

public class CountedList {
    public int count;
    public ArrayList items;

}
