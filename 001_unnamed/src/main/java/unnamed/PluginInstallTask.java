package unnamed;

import android.app.Activity;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

import java.util.Date;

/**
 * Installs or uninstalls one plugin from the tool list behind a progress dialog, as
 * ToolInstallTask does for the details screen, then rebuilds the list.
 */
public class PluginInstallTask extends ActivityBackgroundTask {
    final ToolsListActivity activity;
    final PluginEntry plugin;

    public PluginInstallTask(ToolsListActivity activity, PluginEntry plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    /** Shows the progress dialog and runs the change. */
    public void showInstallDialog(Activity activity) {
        execute(activity);
    }

    @Override
    protected void onPreExecute(Activity activity) {
        boolean uninstalling = plugin.installed;
        DialogUtil.showProgressDialog(activity,
                uninstalling ? "\u6b63\u5728\u5378\u8f7d" : "\u6b63\u5728\u5b89\u88c5",
                uninstalling ? "\u6b63\u5728\u5378\u8f7d,\u8bf7\u7a0d\u5019..." : "\u6b63\u5728\u5b89\u88c5,\u8bf7\u7a0d\u5019...",
                false, null);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        PluginRegistry manager = (PluginRegistry) ServiceLocator.getService("PluginManager");
        if (manager == null || plugin == null) {
            return Boolean.FALSE;
        }
        if (plugin.installed) {
            manager.uninstall(plugin);
        } else {
            ReportSettings.getInstance().recordEvent(10409, ReportKey.TOOL_MANAGER_INSTALL_COUNT, 1,
                    new Date().getTime(), false);
            manager.install(plugin);
        }
        // The pause keeps the progress dialog up for at least 1.5 seconds.
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Boolean.TRUE;
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        DialogUtil.dismissDialog();
        ToolsListActivity.refreshFor(this.activity);
    }
}
