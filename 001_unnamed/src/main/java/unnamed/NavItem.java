/*
 * Navigation entry holding a kind, a payload, a title and child commands keyed by type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NavItem {
    public ItemType type;
    public Object payload;
    private Map children;
    private String title;

    public NavItem() {
        this.type = ItemType.NULL;
        this.children = new HashMap();
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use only the type, so same-kind items count as equal whatever their
        // payload.
        return obj instanceof NavItem && this.type == ((NavItem)obj).type;
    }

    public void addChild(Command cmd) {
        if(cmd != null) {
            // A command whose type is already present replaces the earlier one.
            this.children.put(cmd.type, cmd);
        }

    }

    public Command getChild(String type) {
        return this.children == null?null:(Command)this.children.get(type);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
