/*
 * Commits a city picked in the area city dialog, together with the province left pending by
 * IPCallContactItemClickListener. After storing the area it clears the area-unset flag and, if the
 * mode is still 2, applies the mode IPCallTypeItemClickListener set aside while waiting for an
 * area.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallSubItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity; 
	
	public IPCallSubItemClickListener(IPCallActivity activity)
	{
		this.activity = activity;
	  }

	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	  {
	    IPCallActivity.setCityIndex(this.activity, position);
	    // The province index is copied from the pending one first, because the city lookup below
	    // reads it.
	    IPCallActivity.setProvinceIndex(this.activity, IPCallActivity.getPendingProvinceIndex(this.activity));
	    IPCallActivity.getSelectedArea(this.activity)[0] = IPCallActivity.getProvinces(this.activity)[IPCallActivity.getPendingProvinceIndex(this.activity)];
	    // The city list at that province index is cast to a String array and indexed by the picked
	    // position.
	    IPCallActivity.getSelectedArea(this.activity)[1] = ((String[]) IPCallActivity.getCityLists(this.activity).get(IPCallActivity.getProvinceIndex(this.activity)))[IPCallActivity.getCityIndex(this.activity)];  
	    IPCallActivity.getIpCallSettings(this.activity).setArea(IPCallActivity.getSelectedArea(this.activity));
	    // Province and city are joined here with no separator.
	    IPCallActivity.getSettingValues(this.activity)[2] = (IPCallActivity.getSelectedArea(this.activity)[0] + IPCallActivity.getSelectedArea(this.activity)[1]);
	    if (IPCallActivity.isAreaUnset(this.activity))
	    {
	      if (2 == IPCallActivity.getIpCallSettings(this.activity).getMode())
	      {
	        IPCallActivity.getIpCallSettings(this.activity).setMode(IPCallActivity.getPendingMode(this.activity));
	        IPCallActivity.getSettingValues(this.activity)[0] = ("" + IPCallActivity.getPendingMode(this.activity));
	      }
	      // Once the flag is cleared, IPCallTypeItemClickListener applies mode picks directly; the
	      // settings also keep the cleared value.
	      IPCallActivity.setAreaUnset(this.activity, false);
	      IPCallActivity.getIpCallSettings(this.activity).setAreaUnset(IPCallActivity.isAreaUnset(this.activity));
	    }
	    IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	    DialogUtil.dismissDialog();
	  }
	}
