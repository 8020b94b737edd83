package unnamed;

/**
 * The service object of a plug-in that has no logic of its own beyond its entry; it names its
 * plug-in id.
 */
public abstract class BasePluginInfo {
    protected abstract String getPluginName();
}
