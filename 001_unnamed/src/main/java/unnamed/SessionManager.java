package unnamed;

/**
 * The launcher's session. When the main screen is left, save() writes what the running plug-in
 * registry holds in memory (each plug-in's installed/new flags) back to its config stores.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void save() {
        Object manager = ServiceLocator.get("PluginManager");
        if (manager instanceof PluginRegistry) {
            ((PluginRegistry) manager).save();
        }
    }
}
