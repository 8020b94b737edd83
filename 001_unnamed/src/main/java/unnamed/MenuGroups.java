/*
 * Holder for two public untyped lists, items and pending, created empty.
 */
package unnamed;

import java.util.ArrayList;

public class MenuGroups {
    public ArrayList items = new ArrayList();
    public ArrayList pending = new ArrayList();
}
