package unnamed;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;
import android.widget.Toast;

/**
 * Adds a custom IP number from the input dialog and selects it.
 */
public class IPCallInputListener
  implements TextCallback
{
	final IPCallActivity activity; 
		
	public IPCallInputListener(IPCallActivity paramIPCallActivity)
	{
		activity = paramIPCallActivity;
	}

	@Override
	public void onText(int paramInt, String paramString)
	{
		// Only -1 saves; any other code just closes the dialog.
		if (paramInt == -1)
		{
			// Blank input shows a toast and returns before dismissing, so the dialog stays open
			// for another try.
			paramString = paramString.trim();
			if (paramString.length() == 0)
			{
				ToastUtils.showToastWithDuration("名单号码不能为空", Toast.LENGTH_SHORT);
				return;
			}
			IPCallActivity.getIpCallSettings(this.activity).addCustomNumber(paramString);
			IPCallActivity.getIpCallSettings(this.activity).setIpNumber(paramString);
			IPCallActivity.getSettingValues(this.activity)[1] = paramString;
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
		}
	    DialogUtil.dismissDialog();
	}
}
