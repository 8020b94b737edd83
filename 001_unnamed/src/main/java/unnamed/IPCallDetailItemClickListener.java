/*
 * Handles a pick in the city list of the second area dialog and commits the second area whose
 * province index IPCallSelectItemClickListener left pending. The province text comes from the
 * second area options at that index, and the city text from the options array passed in.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallDetailItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity; 
	final String[] options;
	
	public IPCallDetailItemClickListener(IPCallActivity activity, String[] options)
	{
		this.activity = activity; 
		this.options = options;
	  }

	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	  {
	    // The pending index is read before setSecondAreaIndex copies it, so both index fields end
	    // up on the province that opened this dialog.
	    IPCallActivity.getSecondArea(this.activity)[0] = IPCallActivity.getSecondAreaOptions(this.activity)[IPCallActivity.getPendingSecondAreaIndex(this.activity)];  
	    IPCallActivity.setSecondAreaCityIndex(this.activity, position);
	    IPCallActivity.setSecondAreaIndex(this.activity, IPCallActivity.getPendingSecondAreaIndex(this.activity));
	    if (IPCallActivity.getSecondAreaCityIndex(this.activity) == 0)
	    {
	      IPCallActivity.getSecondArea(this.activity)[1] = "";
	      IPCallActivity.getIpCallSettings(this.activity).setSecondArea(IPCallActivity.getSecondArea(this.activity));
	      // City index 0 means no city: slot 3 of the setting values then shows only the province,
	      // while any other pick appends the city with no separator.
	      IPCallActivity.getSettingValues(this.activity)[3] = (IPCallActivity.getSecondArea(this.activity)[0] + IPCallActivity.getSecondArea(this.activity)[1]);
	    }
	    else
	    {
	      IPCallActivity.getSecondArea(this.activity)[1] = this.options[IPCallActivity.getSecondAreaCityIndex(this.activity)];
	      IPCallActivity.getIpCallSettings(this.activity).setSecondArea(IPCallActivity.getSecondArea(this.activity));
	      IPCallActivity.getSettingValues(this.activity)[3] = (IPCallActivity.getSecondArea(this.activity)[0] + IPCallActivity.getSecondArea(this.activity)[1]);
	    }
	    IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	    DialogUtil.dismissDialog();
	  }
	}
