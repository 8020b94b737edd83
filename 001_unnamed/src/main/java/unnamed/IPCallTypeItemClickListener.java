package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

/**
 * Applies the chosen mode, asking for an area first when none is set.
 */
public class IPCallTypeItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;

	public IPCallTypeItemClickListener(IPCallActivity paramIPCallActivity)
	{
		activity = paramIPCallActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong)
	{
		DialogUtil.dismissDialog();
		// Mode 2 needs no area, so it is applied at once.
		if (paramInt == 2)
		{
			IPCallActivity.getIpCallSettings(this.activity).setMode(paramInt);
			IPCallActivity.getSettingValues(this.activity)[0] = ("" + paramInt);
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
			return;
		}
		if (!IPCallActivity.isAreaUnset(this.activity))
		{
			IPCallActivity.getIpCallSettings(this.activity).setMode(paramInt);
			IPCallActivity.getSettingValues(this.activity)[0] = ("" + paramInt);
			IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
			return;
		}
		// the area must be chosen first, the mode is applied afterwards
		if (paramInt == 0)
		{
			IPCallActivity.setPendingMode(this.activity, paramInt);
			IPCallActivity.showAreaDialog(this.activity);
			return;
		}
		// Any other mode is applied even with no area set.
		IPCallActivity.getIpCallSettings(this.activity).setMode(paramInt);
		IPCallActivity.getSettingValues(this.activity)[0] = ("" + paramInt);
		IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	}
}
