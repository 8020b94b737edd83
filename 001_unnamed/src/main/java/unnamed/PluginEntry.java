package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One plug-in of the plug-in table (assets/plugins.txt) and its stored state: its id, the
 * activator that registers its service under that id, its navigation items by ItemType (each
 * holding the "enter" command) and the installed/new flags kept in its own ConfigStore.
 */
public class PluginEntry {
    public String symbolicName;
    public String activator;
    public boolean installed = true;
    public boolean enabled = true;
    public boolean isSystem;
    public boolean isNew;
    public LoadPolicy loadPolicy = LoadPolicy.AUTO_LOAD;
    public final Map<ItemType, NavItem> navItems = new HashMap<ItemType, NavItem>();
}
