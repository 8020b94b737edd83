/*
 * On click, opens the system wireless settings screen by starting an intent with the
 * android.settings.WIRELESS_SETTINGS action from the sync activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncWirelessSettingsClickListener
implements View.OnClickListener
{
	public SyncWirelessSettingsClickListener(final SyncActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncActivity activity;
	
	public void onClick(View v)
	{
		final Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		activity.startActivity(intent);
	}
}
