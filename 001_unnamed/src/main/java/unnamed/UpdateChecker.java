/*
 * Drives an update download and its install prompt for one activity. checkUpdate refreshes network
 * settings and, when SecureNotifyManager has an install URL, registers an
 * UpdateCheckerDownloadListener and starts a range download into the manager's directory. The
 * listener turns transfer events into messages for UpdateHandler, which runs on the activity's
 * main looper. showUpdatePrompt returns true only when it showed the install dialog, whose clicks
 * go to UpdatePromptListener. The package-visible fields are shared state for those classes.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.tencent.qqphonebook.R;

public class UpdateChecker {
    /**
     * Time of the last forwarded progress message, used to throttle progress to one per second; 0
     * lets the next report through at once.
     */
    long lastUpdateTime = 0;
    
    Handler handler;
    Activity activity;
    SimSelector toolPanel;

	
	public UpdateChecker(Activity activity) {
        this.activity = activity;
        
        createHandler();
	}	 

    public Handler getHandler() {
        return handler;
    }    
    
    private void createHandler() {
        handler = new UpdateHandler(this, activity.getMainLooper());
    }
	
	final void checkUpdate() {
        NetConfig.stopped = false;
        NetConfig.refresh(AppContext.context);
        
        String url = SecureNotifyManager.getInstance().getInstallUrl();
        if (null != url && !"".equals(url)) {
            ResourceListener listener = new UpdateCheckerDownloadListener(this);
            SecureNotifyManager.getInstance().addListener(listener);
            
            RangeDownloadTask task = new RangeDownloadTask();
            task.url = url; 
            task.saveDir = SecureNotifyManager.getInstance().getDirPath();                  
            
            SecureNotifyManager.getInstance().setEnabled(true);
            SecureNotifyManager.getInstance().startDownload(task, false, NetConfig.networkType); 
        }	    
	}
	
	final boolean showUpdatePrompt() {
        boolean rst = false;
		
		if (SecureNotifyManager.getInstance().needsInstall(activity)) {
			String title = SecureNotifyManager.getInstance().getInstallTitle();
			String content = SecureNotifyManager.getInstance().getInstallMessage();
			if (null != title && !"".equals(title) && null != content && !"".equals(content)) {
	            DialogUtil.showMessageDialog(activity, 
	                         title, 
	                         content, 
	                         R.string.install_now, 
	                         R.string.install_next, 
	                         new UpdatePromptListener(this));
	            SecureNotifyManager.getInstance().setEverDone();
	            rst = true;
			}
		}
		
		return rst;
	}
	
    public void cleanup() {
        if (null != toolPanel) {
            toolPanel.pauseCheck();
        }             
    }    
}
