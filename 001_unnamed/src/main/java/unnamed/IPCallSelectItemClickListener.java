/*
 * Handles a pick in the province list of the second area dialog, where entry 0 clears the second
 * area. A province without cities is stored at once; one with cities is kept as pending and the
 * city dialog opens, whose pick IPCallDetailItemClickListener handles.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPCallActivity;

public class IPCallSelectItemClickListener
implements AdapterView.OnItemClickListener
{
	final IPCallActivity activity;
	
	public IPCallSelectItemClickListener(IPCallActivity activity)
	{
		this.activity = activity; 
	  }

	  @Override
	  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	  {
	    DialogUtil.dismissDialog();
	    // Entry 0 sets index 0 with an empty city, so slot 3 shows just that option's text.
	    if (position == 0)
	    {
	      IPCallActivity.getSecondArea(this.activity)[0] = IPCallActivity.getSecondAreaOptions(this.activity)[position];
	      IPCallActivity.setSecondAreaIndex(this.activity, 0);
	      IPCallActivity.getSecondArea(this.activity)[1] = "";
	      IPCallActivity.getIpCallSettings(this.activity).setSecondArea(IPCallActivity.getSecondArea(this.activity));
	      IPCallActivity.getSettingValues(this.activity)[3] = (IPCallActivity.getSecondArea(this.activity)[0] + IPCallActivity.getSecondArea(this.activity)[1]);
	      IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	    }
	    // the options list is offset by one against the city lists
	    else if (IPCallActivity.getCityLists(this.activity).get(position - 1) == null)
	    {
	      // Example: picking position 3 checked city list 2 above, while the option text and
	      // stored index here use 3 itself.
	      IPCallActivity.getSecondArea(this.activity)[0] = IPCallActivity.getSecondAreaOptions(this.activity)[position];
	      IPCallActivity.setSecondAreaIndex(this.activity, position);
	      IPCallActivity.getSecondArea(this.activity)[1] = "";
	      IPCallActivity.getIpCallSettings(this.activity).setSecondArea(IPCallActivity.getSecondArea(this.activity));
	      // This path joins with a space, so a province shown as P is stored in slot 3 as "P ".
	      IPCallActivity.getSettingValues(this.activity)[3] = (IPCallActivity.getSecondArea(this.activity)[0] + " " + IPCallActivity.getSecondArea(this.activity)[1]);
	      IPCallActivity.getOptionAdapter(this.activity).notifyDataSetChanged();
	    }
	    else
	    {
	      // Nothing is stored yet; the second area and its indexes change only when a city is
	      // picked.
	      IPCallActivity.setPendingSecondAreaIndex(this.activity, position);
	      IPCallActivity.showSecondAreaCityDialog(this.activity);
	    }
	  }
	}
