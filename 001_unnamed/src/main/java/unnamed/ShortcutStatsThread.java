/*
 * On its own named thread, records the shortcut-creation click event with the current time, then
 * creates the default shortcuts; InstallShortcutListener starts it.
 */
package unnamed;

import java.util.Date;

class ShortcutStatsThread extends Thread {
    final InstallShortcutListener listener;

    ShortcutStatsThread(InstallShortcutListener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        ReportSettings.getInstance().recordEvent(10942, ReportKey.Root_Click_Creat_Shortcut, 1, new Date().getTime(), false);
        ShortcutUtil.createDefaultShortcuts();
    }
}
