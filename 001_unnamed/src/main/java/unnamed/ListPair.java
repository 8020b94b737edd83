/*
 * Public friends and groups lists, both null until a caller assigns them.
 */
package unnamed;

import java.util.ArrayList;

public class ListPair {
    public ArrayList friends;
    public ArrayList groups;
}
