/*
 * Source of contacts: a keyed search and the full list, both untyped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ContactSource {

    public List search(String key);

    ArrayList getAll();


}
