/*
 * Answers plugin questions and acts on plugins, which are named by package-style strings
 * throughout. Install status comes from each plugin's config store. The private-lock check
 * combines that status with the lock mode and the set of locked activities. The open dialog offers
 * a jump to the tool manager, and an uninstall is recorded as a report event.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;

import java.util.Date;
import java.util.Set;
import com.tencent.qqphonebook.R;

public class PluginManager {
    /**
     * PluginOpenListener also reads this context to start the tool manager activity.
     */
    Context context;

    public PluginManager(Context ctx) {
        this.context = ctx;
    }

    public boolean isTmsInstalled() {
        return isPluginInstalled("com.tencent.qqphonebook.plugin.tms");
    }

    public boolean isPluginInstalled(String pluginName) {
        ConfigStore store = ConfigManager.getInstance().getStore(pluginName);
        // A plugin with no store counts as not installed. A plugin with a store but no saved flag
        // counts as installed, because the default passed is true.
        return store == null ? false : store.getBoolean("plugin_info_installed", true);
    }

    public boolean isPrivateLocked(String packageName) {
        boolean b = isPluginInstalled("com.tencent.qqphonebook.plugin.privatelock");
        // Locking applies only when the private-lock plugin is installed and lockMode is the
        // string "1", and then only to the pim and tms plugins. Either one counts as locked if the
        // sync screen or the interrupt center screen is in the locked set.
        if ( b && "1".equals(LockPrefs.getStringPref("lockMode")) ) {
            if ( "com.tencent.qqphonebook.plugin.pim".equals(packageName)
                    || "com.tencent.qqphonebook.plugin.tms".equals(packageName) ) {

                //check if the activity was locked
                Set<String> lockedActivities = AppLockManager.lockedActivities;
                if ( lockedActivities.contains(SyncActivity.class.getName())
                        || lockedActivities.contains(InterruptCenterActivity.class.getName()) ) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showOpenDialog(String pluginName) {
        // Only pim and simimport have a dialog text; any other name returns without showing a
        // dialog.
        int pluginNameResId = R.string.plugin_sync;
        if ("com.tencent.qqphonebook.plugin.pim".equals(pluginName)) {
            pluginNameResId = R.string.plugin_sync;
        } else if ("com.tencent.qqphonebook.plugin.simimport".equals(pluginName)) {
            pluginNameResId = R.string.plugin_import_sim;
        } else {
            return;
        }
        DialogUtil.showMessageDialog(context, R.string.title_tip,
                pluginNameResId,
                R.string.str_goto_manager_page, R.string.menu_cancel, new PluginOpenListener(this, pluginName), null, true);
    }

    public void recordUninstall(String pluginName) {
        ReportKey key = null;
        int event = 0;
        if ("com.tencent.qqphonebook.plugin.privatemsg".equals(pluginName)) {
            event = 10412;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_MSG;
        } else if ("com.tencent.qqphonebook.plugin.pim".equals(pluginName)) {
            event = 10410;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_SYNC;
        } else if ("com.tencent.qqphonebook.plugin.tms".equals(pluginName)) {
            event = 10411;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_TMS;
        } else if ("com.tencent.qqphonebook.plugin.mergecontact".equals(pluginName)) {
            event = 10415;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_CONTACT_MERGE;
        } else if ("com.tencent.qqphonebook.plugin.privatelock".equals(pluginName)) {
            event = 10417;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_LOCK;
        } else if ("com.tencent.qqphonebook.plugin.quickdial".equals(pluginName)) {
            event = 10420;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_QUICK_DIAL;
        } else if ("com.tencent.qqphonebook.plugin.pengyounet".equals(pluginName)) {
            event = 10418;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_FRIEND_IMPORT;
        } else if ("com.tencent.qqphonebook.plugin.simimport".equals(pluginName)){
            event = 10421;
            key = ReportKey.TOOL_MANAGER_UNINSTALL_SIM_IMPORT;
        }
        // An unknown name leaves event at 0 and key null, so nothing is recorded. For example, the
        // tms name records event 10411 with count 1, stamped with the current time.
        if (event != 0 && key != null) {
            ReportSettings.getInstance().recordEvent(
                    event,
                    key, 1, new Date().getTime(),
                    false);
        }
    }
}
