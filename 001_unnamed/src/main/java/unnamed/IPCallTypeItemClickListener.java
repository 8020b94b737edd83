/*
 * Applies a mode picked in the mode dialog, except that mode 0 is deferred while no area is set.
 * In that case it is kept as pending and the area dialog opens, and the area listeners apply it
 * once an area is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallTypeItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;

	public IPCallTypeItemClickListener(IPCallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		DialogUtil.dismissDialog();
		// Mode 2 is applied whether or not an area is set.
		if (position == 2)
		{
			IPCallActivity.getIpCallSettings(this.activity).setMode(position);
			IPCallActivity.getSettingValues(this.activity)[0] = ("" + position);
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
			return;
		}
		if (!IPCallActivity.isAreaUnset(this.activity))
		{
			IPCallActivity.getIpCallSettings(this.activity).setMode(position);
			IPCallActivity.getSettingValues(this.activity)[0] = ("" + position);
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
			return;
		}
		// the area must be chosen first, the mode is applied afterwards
		if (position == 0)
		{
			IPCallActivity.setPendingMode(this.activity, position);
			IPCallActivity.showAreaDialog(this.activity);
			return;
		}
		// Example: with no area set, position 1 lands here and is applied at once, while position
		// 0 waits for an area above.
		IPCallActivity.getIpCallSettings(this.activity).setMode(position);
		IPCallActivity.getSettingValues(this.activity)[0] = ("" + position);
		IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	}
}
