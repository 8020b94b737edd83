/*
 * Holds the app lock state and decides when the lock screen appears. The static fields for locked
 * packages and activities, unlock time and timeout are shared with the LockMonitorTask thread that
 * startMonitor launches. stopMonitor and onAppBackground make that thread leave its loop.
 * checkActivityLock is the per-activity check: it starts the monitor on demand and opens the lock
 * for protected activities.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.lock.Lock;
import com.tencent.qqphonebook.ui.lock.LockSettingActivity;

import java.util.HashSet;
import java.util.Set;

public class AppLockManager {
    Runnable monitorTask;
    /**
     * Polled by the monitor loop, which exits after its current sleep once this is true. While it
     * is set, checkActivityLock will not restart the monitor.
     */
    boolean monitorStopped;
    private boolean monitorRunning;
    private PluginManager pluginManager;

    public static Set lockedPackages;
    public static Set lockedActivities;
    public static long unlockTime;
    public static long backgroundTime;
    public static boolean lockedOnBackground;
    public static int lockTimeout;
    public static boolean refreshPending;
    
    Context context;
    private static AppLockManager instance;

    static {
        lockedPackages = new HashSet();
        lockedActivities = new HashSet();
        lockedOnBackground = false;
        // Two minutes (120000 ms) until the constructor replaces it with the stored interval.
        lockTimeout = 2 * 60 * 1000;
    }

    private AppLockManager(Context context)
    {
        monitorStopped = false;
        monitorRunning = false;
        monitorTask = new LockMonitorTask(this);
        
        this.context = context;
        lockTimeout = LockPrefs.getLockInterval();
        pluginManager = new PluginManager(context);
    }
    
    public static AppLockManager getInstance()
    {
        if (instance == null) {
            instance = new AppLockManager(AppContext.context);
        }
        
        return instance;
    }

    public void stopMonitor() {
        monitorStopped = true;
        monitorRunning = false;
    }
    
    public synchronized void startMonitor()
    {
        lockedOnBackground = false;
        
        // A thread starts only when the plugin checked here is installed, the stored lock mode is
        // "1" and no monitor is running. unlockTime is reset to 0, so the elapsed time since
        // unlock exceeds any ordinary timeout and the next check locks.
        if (pluginManager.isPluginInstalled("com.tencent.qqphonebook.plugin.privatelock")
            && "1".equals(LockPrefs.getStringPref("lockMode"))
            && !monitorRunning) {
                monitorStopped = false;
                monitorRunning = true;
                unlockTime = 0;
                loadLockSettings();
                new Thread(monitorTask, "LockMonitor").start();         
        }
    }
    
    public boolean isMonitorRunning()
    {
        return monitorRunning;
    }

    public static void loadLockSettings()
    {
        lockedPackages = LockPrefs.getProtectedPackages();
        lockedActivities = LockPrefs.loadProtectedActivities();
    }

    public static void onAppBackground()
    {
        backgroundTime = System.currentTimeMillis();
        // Records whether the lock was active when the app went to the background, then stops the
        // monitor.
        lockedOnBackground = getInstance().isMonitorRunning();
        getInstance().stopMonitor();
    }

    public boolean checkActivityLock(Activity activity)
    {
        boolean locked = false;
        
        if (pluginManager.isPluginInstalled("com.tencent.qqphonebook.plugin.privatelock")) {
            String pwd = LockPrefs.getLockPassword();
            Class cls = activity.getClass();
            // The settings screen asks for the password whenever one is set, regardless of lock
            // mode or timeout.
            if (LockSettingActivity.class == cls) {
                if (pwd != null && pwd.length() > 0) {
                    activity.startActivity(new Intent(activity, Lock.class));
                    locked = true;
                }
            } else {
                if (refreshPending) {
                    LockPrefs.checkAndLock();
                }
                
                if ("1".equals(LockPrefs.getStringPref("lockMode"))) {
                    if (!monitorStopped && !monitorRunning) {
                        startMonitor();
                    }
                    
                    // Example: with a 120000 ms timeout and an unlock 90000 ms ago, the activity
                    // stays open. At 150000 ms it is locked, provided the monitor runs, a password
                    // exists and the class name is listed.
                    if (getInstance().isMonitorRunning() 
                            && (System.currentTimeMillis() - AppLockManager.unlockTime) > lockTimeout 
                            && pwd != null && pwd.length() > 0) {
                        Class activityClass = activity.getClass();
                        if (lockedActivities.contains(activityClass.getName())) {
                            // A child activity hosted in a tab has a parent, cast here to
                            // PhoneBookActivity, and that parent shows the lock as a tab instead.
                            if (activity.getParent() == null) {
                                activity.startActivity(new Intent(activity, Lock.class));
                            } else {
                                PhoneBookActivity.callStartLockTab((PhoneBookActivity) activity.getParent());
                            }
                            
                            locked = true;
                        }
                    }
                }
            }
        }
        
        return locked;
    } 
}
