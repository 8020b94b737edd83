/*
 * Keeps a HashMap from Id to String that ignores null ids. put and remove do nothing for a null
 * id, and get returns null for it, as it does for an absent key.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.HashMap;

public class IdStringMap {
    private HashMap items
        = new HashMap();

    public void clear() {
        this.items.clear();
    }

    public void put(Id id, String str) {
        if (id != null) {
            this.items.put(id, str);
        }
    }

    public void remove(Id id) {
        if (id != null) {
            this.items.remove(id);
        }
    }

    public String get(Id id) {
        if (id != null) {
            return (String) this.items.get(id);
        }
        return null;
    }
}
