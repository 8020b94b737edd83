/*
 * Handles the install prompt's buttons. The positive button installs the downloaded package, or
 * calls checkUpdate to start the download when there is no local path, and records event 10367.
 * Any other button enters the private space and records event 10368.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

class UpdatePromptListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;
	
	UpdatePromptListener(UpdateChecker main) {
		this.owner = main;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	if (which == DialogInterface.BUTTON_POSITIVE) {
    		String localPath = SecureNotifyManager.getInstance().getInstallPath();
    		if (null != localPath) {
    			SecureNotifyManager.getInstance().installApk(localPath);
    		} else {
    			owner.checkUpdate();
    		}
    		
            ReportSettings.getInstance().recordEvent(10367, 
                                                     ReportKey.PROMOTE_EACH_OTHER_USE_IMMEDIATELY, 1, new Date().getTime(), false);    		
    	}
        else {
        	PrivateSpaceManager.enterPrivateSpace(owner.activity, null, true);
            ReportSettings.getInstance().recordEvent(10368, 
                                                     ReportKey.PROMOTE_EACH_OTHER_NEXT_TIME, 1, new Date().getTime(), false);            
        } 
    }
}
