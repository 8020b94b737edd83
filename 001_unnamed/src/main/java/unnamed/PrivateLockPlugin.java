/*
 * Ties the lock monitor to this plugin's lifecycle: starting the plugin starts the monitor, and
 * stopping it stops the monitor.
 */
package unnamed;

public class PrivateLockPlugin extends PluginBase 
{
    @Override
    public void onStart() 
    {
        super.onStart();
        AppLockManager.getInstance().startMonitor();
    }
    
    @Override
    public void onStop()
    {
        AppLockManager.getInstance().stopMonitor();
    }
    
    @Override
    protected String getPluginPackage()
    {
        return "com.tencent.qqphonebook.plugin.privatelock";
    }
}
