/*
 * Receives the custom IP number typed in a text dialog and makes it the current IP number.
 */
package unnamed;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;
import android.widget.Toast;

public class IPCallInputListener
  implements TextCallback
{
	final IPCallActivity activity; 
		
	public IPCallInputListener(IPCallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onText(int which, String text)
	{
		// Only which == -1 saves the text; any other value just dismisses the dialog.
		if (which == -1)
		{
			text = text.trim();
			// Blank input, after trimming, shows a toast and returns before dismissDialog is
			// called.
			if (text.length() == 0)
			{
				ToastUtils.showToastWithDuration("名单号码不能为空", Toast.LENGTH_SHORT);
				return;
			}
			IPCallActivity.getIpCallSettings(this.activity).addCustomNumber(text);
			IPCallActivity.getIpCallSettings(this.activity).setIpNumber(text);
			IPCallActivity.getSettingValues(this.activity)[1] = text;
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
		}
	    DialogUtil.dismissDialog();
	}
}
