/*
 * Handles a pick in the province list of the area dialog. A province with no city list is stored
 * at once as the area; one with cities is kept as pending and the city dialog opens, whose pick
 * IPCallSubItemClickListener handles.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallContactItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;
	
	public IPCallContactItemClickListener(IPCallActivity activity)
	{
		this.activity = activity;
	  }
	
	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	  {
	    DialogUtil.dismissDialog();
	    // A null city list at this position marks a province without cities.
	    if (IPCallActivity.getCityLists(this.activity).get(position) == null)
	    {
	      IPCallActivity.getSelectedArea(this.activity)[0] = IPCallActivity.getProvinces(this.activity)[position];
	      IPCallActivity.getSelectedArea(this.activity)[1] = "";
	      IPCallActivity.getIpCallSettings(this.activity).setArea(IPCallActivity.getSelectedArea(this.activity));
	      // Slot 2 of the setting values holds the area text; with the empty city it becomes the
	      // province followed by a space.
	      IPCallActivity.getSettingValues(this.activity)[2] = (IPCallActivity.getSelectedArea(this.activity)[0] + " " + IPCallActivity.getSelectedArea(this.activity)[1]);
	      if (IPCallActivity.isAreaUnset(this.activity))
	      {
	        // Once an area exists, a mode left pending by IPCallTypeItemClickListener replaces the
	        // current one, but only while the current mode is 2.
	        if (2 == IPCallActivity.getIpCallSettings(this.activity).getMode())
	        {
	          IPCallActivity.getIpCallSettings(this.activity).setMode(IPCallActivity.getPendingMode(this.activity));
	          IPCallActivity.getSettingValues(this.activity)[0] = ("" + IPCallActivity.getPendingMode(this.activity));
	        }
	        IPCallActivity.setAreaUnset(this.activity, false);
	        IPCallActivity.getIpCallSettings(this.activity).setAreaUnset(IPCallActivity.isAreaUnset(this.activity));
	      }
	      IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	    }
	    else
	    {
	      IPCallActivity.setPendingProvinceIndex(this.activity, position);
	      IPCallActivity.showCityDialog(this.activity);
	    }
	  }
	}
