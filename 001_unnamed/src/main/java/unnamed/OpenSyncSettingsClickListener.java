/*
 * On click, opens the sync settings screen by starting SyncMainSettingActivity with an explicit
 * intent from the held sync activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

public class OpenSyncSettingsClickListener
implements View.OnClickListener
{
	public OpenSyncSettingsClickListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(View v)
	{
		final Intent intent = new Intent();
		intent.setClass(activity, SyncMainSettingActivity.class);
		activity.startActivity(intent);
	}
}
