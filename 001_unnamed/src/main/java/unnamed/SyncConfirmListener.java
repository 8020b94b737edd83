/*
 * Dialog button handler that passes the held list to confirmSelection on the positive button.
 * Every other button calls skipSelection instead.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

import java.util.List;

public class SyncConfirmListener
implements DialogInterface.OnClickListener
{
	public SyncConfirmListener(final SyncActivity $activity, final List $list)
	{
		super();
		activity = $activity;
		list$ = $list;
	}
	
	final SyncActivity activity;
	
	final List list$;
	
	public void onClick(DialogInterface dialog, int which)
	{
		if (DialogInterface.BUTTON_POSITIVE == which)
		{
			activity.confirmSelection(activity, list$);
		}
		else
		{
			activity.skipSelection(activity);
		}
	}
}
