/*
 * Button handler for the summary dialog without a link, set up by SyncActivityHandler. Positive
 * starts LogActivity through the handler's activity, negative dismisses the dialog, and other
 * buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.sync.LogActivity;

class SyncLogDialogListener
implements DialogInterface.OnClickListener
{
	SyncLogDialogListener(final SyncActivityHandler p0)
	{
		handler = p0;
	}
	
	final SyncActivityHandler handler;
	
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			// 打开同步详细日志
			case DialogInterface.BUTTON_POSITIVE :
			{
				final Intent intent = new Intent(handler.activity, LogActivity.class);
				handler.activity.startActivity(intent);
				break;
			}
			
			// 取消
			case DialogInterface.BUTTON_NEGATIVE :
			{
				dialog.dismiss();
				break;
			}
			default :
			{
				break;
			}
		}
	}
}
