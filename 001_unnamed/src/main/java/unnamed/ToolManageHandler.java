/*
 * Handler for ToolManageActivity that acts on codes from ToolOperationCallback. Code 217 sets the
 * progress dialog to the percent in arg1. Code 218 dismisses the dialog, shows a network-failure
 * toast and closes the activity. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

public class ToolManageHandler extends Handler {
	final ToolManageActivity activity;
	
	public ToolManageHandler(ToolManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        switch (msg.what) { 
        case 217:                
        	DialogUtil.setProgress(msg.arg1);
            break;
            
        case 218:   
        	DialogUtil.dismissDialog();
            ToastUtil.show(activity, R.string.net_connect_fail_notice);
            activity.finish();
            break;            
        }
    }

}
