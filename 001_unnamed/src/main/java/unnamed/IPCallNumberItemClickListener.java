package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

/**
 * Picks an IP prefix number; row 2 opens a dialog for a custom number instead.
 */
public class IPCallNumberItemClickListener
 implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;

	  public IPCallNumberItemClickListener(IPCallActivity paramIPCallActivity)
	{
	    activity = paramIPCallActivity;
	  }

	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong)
	{
	    DialogUtil.dismissDialog();
	    if (paramInt == 2)
	    {
	      IPCallActivity.showCustomNumberDialog(this.activity);
	      return;
	    }
	    // Position indexes the IP number list directly, so rows other than 2 must exist in that
	    // list.
	    IPCallActivity.getIpCallSettings(this.activity).setIpNumber(IPCallActivity.getIpNumbers(this.activity)[paramInt]);
	    IPCallActivity.getSettingValues(this.activity)[1] = IPCallActivity.getIpNumbers(this.activity)[paramInt];
	    IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	  }	
}
