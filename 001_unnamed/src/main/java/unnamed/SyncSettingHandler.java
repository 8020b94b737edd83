/*
 * Handler for the sync settings screen that refreshes its views through accessUpdateViews for
 * message codes 101 and 102 alike, and ignores any other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

public class SyncSettingHandler extends Handler {
	public SyncSettingHandler(final SyncMainSettingActivity $activity) {
		super();
		activity = $activity;
	}
	
	final SyncMainSettingActivity activity;
	
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
			case 101 :
			case 102 : {
				SyncMainSettingActivity.accessUpdateViews(activity);
				break;
			}
			default : {
				break;
			}
		}
		
	}
}
