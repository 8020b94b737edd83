/*
 * Task that toggles a plugin's install state for ToolManageActivity. onPreExecute shows a progress
 * dialog. installOrUninstall does the work, flips the activity's installed flag and pauses.
 * finishTask dismisses the dialog and refreshes the action button. After an uninstall, the
 * private-message plugin starts a restore and shows a waiting message, while any other plugin
 * closes the activity.
 */
package unnamed;

import android.app.Activity;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

import java.util.Date;

public class ToolInstallTask extends ActivityBackgroundTask {
	
	final ToolManageActivity activity;
    /**
     * Only chooses the progress dialog's wording; whether to install or uninstall is decided from
     * ToolManageActivity.isInstalled when the work runs.
     */
    private boolean uninstalling = false;

    @Override
    protected Object doInBackground(Object[] params) {
        return installOrUninstall(params);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        finishTask(activity, (Boolean) result);
    }
    
	public ToolInstallTask(ToolManageActivity activity, boolean uninstalling){
		super();
		this.activity = activity;
        this.uninstalling = uninstalling;
	}

    @Override
    protected void onPreExecute(Activity activity) {
        DialogUtil.showProgressDialog(activity, 
                     uninstalling ? "正在卸载" : "正在安装", 
                     uninstalling ? "正在卸载,请稍候..." : "正在安装,请稍候...",  
                     false, 
                     null);
    }

    protected Boolean installOrUninstall(Object... params) {
    	if (ToolManageActivity.isInstalled(activity)) {
    		ToolManageActivity.getTipHelper(activity).recordUninstall(ToolManageActivity.getPluginName(activity));
			ToolManageActivity.getPluginManager(activity).uninstall(ToolManageActivity.getPlugin(activity));
    	} else {
            // Event 10409 counts every install; the recharge plugin additionally records event
            // 10798.
            ReportSettings.getInstance().recordEvent(10409, 
                                                     ReportKey.TOOL_MANAGER_INSTALL_COUNT, 
                                                     1, 
                                                     new Date().getTime(), 
                                                     false);
    		if ("com.tencent.qqphonebook.plugin.recharge".equals(ToolManageActivity.getPluginName(activity))) {
                ReportSettings.getInstance().recordEvent(10798, 
                                                         ReportKey.PLUGIN_RECHARGE_LAUNCH, 
                                                         1, 
                                                         new Date().getTime(), 
                                                         false);
    		}
    		
			ToolManageActivity.getPluginManager(activity).install(ToolManageActivity.getPlugin(activity));
    	}
    	
    	// The installed flag is toggled unconditionally and true is always returned, so finishTask
    	// sees the new state whatever the plugin manager did.
    	ToolManageActivity.setInstalled(activity, !ToolManageActivity.isInstalled(activity));
    	
    	try {
			// Delays the result by 1.5 seconds, so the progress dialog stays up at least that
			// long; an interrupt only cuts the wait short.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	
		return true;
    }

    protected void finishTask(Activity activity, Boolean result) {
		DialogUtil.dismissDialog();
		ToolManageActivity.refreshActionButton(this.activity);
		if (ToolManageActivity.isInstalled(this.activity) == false) { //卸载完成，当前为安装按钮
			// Reached only after an uninstall; for the private-message plugin the activity stays
			// open behind the restore message.
			if (ToolManageActivity.getPluginName(this.activity).equals("com.tencent.qqphonebook.plugin.privatemsg")) {
				PrivateMsgTasks.startRestore(this.activity);
				DialogUtil.showMessageDialog(this.activity, this.activity.getString(R.string.restore_private_msg_waiting), "", -1, null);
			} else {
				this.activity.finish();
			}
		}
    }
}
