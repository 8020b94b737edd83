/*
 * Applies the IP number picked from the preset number list, or opens the custom number dialog for
 * the third entry.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallNumberItemClickListener
 implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;

	  public IPCallNumberItemClickListener(IPCallActivity activity)
	{
	    this.activity = activity;
	  }

	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
	    DialogUtil.dismissDialog();
	    // Position 2 is not read from the ip number array; what is typed in its dialog goes
	    // through IPCallInputListener.
	    if (position == 2)
	    {
	      IPCallActivity.showCustomNumberDialog(this.activity);
	      return;
	    }
	    IPCallActivity.getIpCallSettings(this.activity).setIpNumber(IPCallActivity.getIpNumbers(this.activity)[position]);
	    // Slot 1 of the setting values mirrors the stored IP number for the settings list.
	    IPCallActivity.getSettingValues(this.activity)[1] = IPCallActivity.getIpNumbers(this.activity)[position];
	    IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	  }	
}
