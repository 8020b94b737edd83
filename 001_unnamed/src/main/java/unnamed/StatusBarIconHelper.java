/*
 * Keeps the status-bar launch icon settings in the app config and decides when to offer the tip
 * about them. countLaunch counts launches only while the icon is off, the tip has not been shown
 * and no shortcut exists. shouldShowTips requires those same three conditions plus more than three
 * counted launches.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class StatusBarIconHelper
{

    public static boolean isStatusBarIconEnabled()
    {
        return ConfigManager.getInstance().getAppConfig().getBoolean("OPEN_STATUSBAR_lAUNCH_ICON", false);
    }

    public static void setStatusBarIconEnabled(boolean statusBarIconEnabled)
    {
        ConfigManager.getInstance().getAppConfig().putBoolean("OPEN_STATUSBAR_lAUNCH_ICON", statusBarIconEnabled);
    }

    private static int getLaunchTimes()
    {
        return ConfigManager.getInstance().getAppConfig().getInt("lAUNCH_TIMES", 0);
    }

    public static void countLaunch()
    {
        // Once any of the three conditions fails, the count freezes and later launches no longer
        // raise it.
        if(!isStatusBarIconEnabled() && !isStatusBarSwitchTipShown() && !isShortcutCreated())
        {
            int i = getLaunchTimes();
            ConfigManager.getInstance().getAppConfig().putInt("lAUNCH_TIMES", i + 1);
        }
    }

    public static void setStatusBarSwitchTips(boolean statusBarSwitchTips)
    {
        ConfigManager.getInstance().getAppConfig().putBoolean("TIPS_FOR_STATUSBARSWITCH", statusBarSwitchTips);
    }

    private static boolean isShortcutCreated()
    {
        return ConfigManager.getInstance().getAppConfig().getBoolean("REAL_SHORTCUT_CREATED", false);
    }

    private static boolean isStatusBarSwitchTipShown()
    {
        return ConfigManager.getInstance().getAppConfig().getBoolean("TIPS_FOR_STATUSBARSWITCH", false);
    }

    public static boolean shouldShowTips()
    {
        // The counter reaches 4 on the fourth counted launch, which is the first time this returns
        // true.
        return !isStatusBarIconEnabled() && !isStatusBarSwitchTipShown() && !isShortcutCreated() && getLaunchTimes() > 3;
    }

    public static void refreshLaunchShortcut(Context context)
    {
        if(isStatusBarIconEnabled())
            StatusBarNotifier.showDefault(context);
        else
            StatusBarNotifier.hide(context);
    }

    /**
     * Unlike refreshLaunchShortcut, this never hides the icon when the setting is off.
     */
    public static void refreshShortcutIfEnabled(Context context)
    {
        if(isStatusBarIconEnabled())
            StatusBarNotifier.showDefault(context);
    }

    public static void postTipsDialog()
    {
        // Posting to the main looper lets this be called from any thread.
        Handler handler = new Handler(AppRuntime.getApplication().getMainLooper());
        handler.post(new TipsDialogTask());
    }
}
