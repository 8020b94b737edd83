/*
 * Paging state with an untyped list; start defaults to 0 and step to 1.
 */
package unnamed;

import java.util.ArrayList;

public class PagingInfo {
    public int start = 0;
    public ArrayList list;

    public int step = 1;
}
