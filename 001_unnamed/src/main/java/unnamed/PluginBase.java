package unnamed;

/**
 * Base of the plug-in service objects: init starts the plug-in, release stops it. Subclasses name
 * their plug-in id.
 */
public abstract class PluginBase {
    private boolean started;

    protected abstract String getPluginPackage();

    public void init() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public void release() {
        if (started) {
            started = false;
            onStop();
        }
    }

    public void onStart() {
        Logger.d(getPluginPackage(), "onStart");
    }

    public void onStop() {
        Logger.d(getPluginPackage(), "onStop");
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
