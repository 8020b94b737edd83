package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

/**
 * Opens the system wireless settings screen.
 */
public class WirelessSettingsClickListener2
implements View.OnClickListener
{
	public WirelessSettingsClickListener2(final SyncActivity $activity)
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
