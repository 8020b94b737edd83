/*
 * Opens the dialog for the tapped row of the IP call settings list, rows 0 to 4 being mode, IP
 * number, area, second area and the no-IP-call number list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallMenuItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;

	public IPCallMenuItemClickListener(IPCallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Nothing happens until the setting values exist and are non-empty.
		if (IPCallActivity.getSettingValues(this.activity) == null)
			return;
		if (IPCallActivity.getSettingValues(this.activity).length <= 0)
			return;
		switch (position)
		{
		case 0:
			IPCallActivity.showModeDialog(this.activity);
			return;
		case 1:
			// While slot 0 of the setting values is "2", rows 1 to 4 ignore taps and only the mode
			// row responds; positions above 4 are never handled.
			if (IPCallActivity.getSettingValues(this.activity)[0].equals("2"))
				return;
			IPCallActivity.showIpNumberDialog(this.activity);
			return;
		case 2:
			if (IPCallActivity.getSettingValues(this.activity)[0].equals("2"))
				return;
			IPCallActivity.showAreaDialog(this.activity);
			return;
		case 3:
			if (IPCallActivity.getSettingValues(this.activity)[0].equals("2"))
				return;
			IPCallActivity.showSecondAreaDialog(this.activity);
			return;
		case 4:
			if (IPCallActivity.getSettingValues(this.activity)[0].equals("2"))
				return;
			IPCallActivity.showNoIpCallNumbers(this.activity);
			return;
		}
	}
}
