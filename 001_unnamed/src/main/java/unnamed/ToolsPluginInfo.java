package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One tile of the tools tab: a plug-in's display state, with its navigation items by ItemType.
 */
public class ToolsPluginInfo {
    public String name;
    public String title;
    public boolean displayed;
    public boolean isNew;
    public boolean enabled;
    public int badgeCount;
    public boolean needUpdate;
    public boolean needDownload;
    public LoadPolicy loadPolicy;
    public LoadPolicy initPolicy;
    public Object data;
    public final Map<ItemType, NavItem> entries = new HashMap<ItemType, NavItem>();

    public void addEntry(NavItem item) {
        if (item != null) {
            entries.put(item.type, item);
        }
    }
}
