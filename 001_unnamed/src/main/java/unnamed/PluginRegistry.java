package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug-in registry behind service "PluginManager". The plug-ins come from the table
 * assets/plugins.txt (one plug-in a line: id, activator class, "enter" target, icon, flags,
 * title). Each plug-in's installed and new flags live in its own ConfigStore
 * ("plugin_info_installed", "plugin_info_new"). An installed plug-in is loaded by installing its
 * activator with the ServiceLocator under the plug-in id; the activator registers the plug-in's
 * service object under that id.
 */
public class PluginRegistry {
    static final String TABLE = "plugins.txt";

    private final Context context;

    private final Map<String, PluginEntry> entries = new LinkedHashMap<String, PluginEntry>();

    private final Map<String, ServiceHandle> loaded = new HashMap<String, ServiceHandle>();

    public PluginRegistry(Context context) {
        this.context = context;
    }

    /** Reads the table and loads the installed plug-ins whose policy is AUTO_LOAD. */
    public void start() {
        readTable();
        for (PluginEntry entry : new ArrayList<PluginEntry>(entries.values())) {
            if (entry.installed && entry.loadPolicy == LoadPolicy.AUTO_LOAD) {
                load(entry);
            }
        }
    }

    public void stop() {
        save();
        for (String id : new ArrayList<String>(loaded.keySet())) {
            unloadPlugin(id);
        }
    }

    /** Writes every plug-in's flags to its store. */
    public void save() {
        for (PluginEntry entry : entries.values()) {
            ConfigStore store = ConfigManager.getInstance().getStore(entry.symbolicName);
            store.putBoolean("plugin_info_installed", entry.installed);
            store.putBoolean("plugin_info_new", entry.isNew);
        }
    }

    private void readTable() {
        entries.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(TABLE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] cols = line.split("\\s+", 6);
                if (cols.length < 6) {
                    Logger.e("PluginManager", "bad table line: ", line);
                    continue;
                }
                PluginEntry entry = createEntry(cols[0], cols[1], cols[2], cols[3], cols[4], cols[5]);
                entries.put(entry.symbolicName, entry);
            }
        } catch (IOException e) {
            Logger.e("PluginManager", "no plug-in table: ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private PluginEntry createEntry(String id, String activator, String enter, String icon, String flags, String title) {
        PluginEntry entry = new PluginEntry();
        entry.symbolicName = id;
        entry.activator = "-".equals(activator) ? null : activator;
        entry.isSystem = flags.contains("system");
        entry.loadPolicy = flags.contains("lazy") ? LoadPolicy.LAZY_LOAD : LoadPolicy.AUTO_LOAD;
        if (!"-".equals(enter)) {
            int iconId = context.getResources().getIdentifier(icon, null, context.getPackageName());
            NavItem item = PersonalCenterItem.create(iconId, title, null, enter, null, entries.size(), false, title);
            item.addChild(ActionCommand.createEnter(enter));
            item.addChild(ActionCommand.createFunc(enter));
            entry.navItems.put(ItemType.PERSONAL_CENTER, item);
        }
        ConfigStore store = ConfigManager.getInstance().getStore(id);
        entry.installed = store.getBoolean("plugin_info_installed", !flags.contains("uninstalled"));
        entry.isNew = store.getBoolean("plugin_info_new", false);
        return entry;
    }

    private void load(PluginEntry entry) {
        if (entry.activator == null || loaded.containsKey(entry.symbolicName)) {
            return;
        }
        try {
            ServiceHandle handle = ServiceLocator.installService(new ServiceDescriptor(entry.symbolicName,
                    entry.activator, PluginRegistry.class.getClassLoader()));
            handle.register();
            loaded.put(entry.symbolicName, handle);
            Object service = ServiceLocator.getService(entry.symbolicName);
            if (service instanceof PluginBase) {
                ((PluginBase) service).init();
            }
            EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
            if (center != null) {
                center.post("globalevent_plugin", 29, 0, 0, entry.symbolicName);
            }
        } catch (InstallException e) {
            Logger.e("PluginManager", "load ", entry.symbolicName, " failed: ", e);
        } catch (RuntimeException | LinkageError e) {
            Logger.e("PluginManager", "load ", entry.symbolicName, " failed: ", e);
        }
    }

    public PluginEntry getPluginEntry(String id) {
        return entries.get(id);
    }

    /** Every plug-in with a navigation item of this type, installed or not, in table order. */
    public List<PluginEntry> getPluginsByType(ItemType type) {
        List<PluginEntry> list = new ArrayList<PluginEntry>();
        for (PluginEntry entry : entries.values()) {
            if (entry.navItems.containsKey(type)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The tiles of this type: an installed plug-in is displayed, one not installed is not. */
    public List<ToolsPluginInfo> getPluginInfos(ItemType type) {
        List<ToolsPluginInfo> list = new ArrayList<ToolsPluginInfo>();
        for (PluginEntry entry : getPluginsByType(type)) {
            NavItem item = entry.navItems.get(type);
            ToolsPluginInfo info = new ToolsPluginInfo();
            info.name = entry.symbolicName;
            info.title = item.getTitle();
            info.displayed = entry.installed;
            info.enabled = entry.enabled;
            info.isNew = entry.isNew;
            info.loadPolicy = entry.loadPolicy;
            info.initPolicy = entry.loadPolicy;
            info.addEntry(item);
            list.add(info);
        }
        return list;
    }

    /** The plug-in's commands, or null when it is not installed. */
    public Plugin getPlugin(PluginEntry entry) {
        return entry == null || !entry.installed ? null : new Plugin(entry);
    }

    public Plugin getPlugin(ToolsPluginInfo info) {
        return info == null ? null : getPlugin(getPluginEntry(info.name));
    }

    /** The service object of an installed plug-in, loading it on first use. */
    public Object getPlugin(String id) {
        PluginEntry entry = entries.get(id);
        if (entry == null || !entry.installed) {
            return null;
        }
        load(entry);
        return ServiceLocator.getService(id);
    }

    /** Re-reads the plug-in's stored installed flag and loads or unloads it to match. */
    public void refreshPlugin(String id) {
        PluginEntry entry = entries.get(id);
        if (entry == null) {
            return;
        }
        entry.installed = ConfigManager.getInstance().getStore(id).getBoolean("plugin_info_installed", true);
        if (entry.installed) {
            if (entry.loadPolicy == LoadPolicy.AUTO_LOAD) {
                load(entry);
            }
        } else {
            unloadPlugin(id);
        }
    }

    public void unloadPlugin(String id) {
        ServiceHandle handle = loaded.remove(id);
        if (handle == null) {
            return;
        }
        Object service = ServiceLocator.getService(id);
        if (service instanceof PluginBase) {
            ((PluginBase) service).release();
        }
        try {
            handle.unregister();
        } catch (InstallException e) {
            Logger.e("PluginManager", "unload ", id, " failed: ", e);
        }
    }

    public void install(PluginEntry entry) {
        setInstalled(entry, true);
    }

    public void uninstall(PluginEntry entry) {
        setInstalled(entry, false);
    }

    private void setInstalled(PluginEntry entry, boolean installed) {
        entry.installed = installed;
        ConfigManager.getInstance().getStore(entry.symbolicName).putBoolean("plugin_info_installed", installed);
        refreshPlugin(entry.symbolicName);
    }

    public void clearNewFlag(ToolsPluginInfo info) {
        PluginEntry entry = entries.get(info.name);
        if (entry != null && entry.isNew) {
            entry.isNew = false;
            ConfigManager.getInstance().getStore(entry.symbolicName).putBoolean("plugin_info_new", false);
        }
    }

    /** Stamps the time the plug-in was last entered in its store. */
    public void onPluginEntered(String id) {
        if (entries.containsKey(id)) {
            ConfigManager.getInstance().getStore(id).putLong("plugin_info_entered", System.currentTimeMillis());
        }
    }
}
