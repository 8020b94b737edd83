/*
 * Switches the display of SIM contacts on or off in the background. onPreExecute reads the
 * "show_sim_contact" flag and shows a progress dialog when the flag is currently off. The
 * background step loads the SIM's contacts only in that case. handleResult then stores the new
 * flag, sends message 50 to the owner's listener and schedules a cache reload.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

class ShowSimContactTask extends AsyncTask
{
	
	ConfigStore prefs;
	boolean alreadyShown;
	final SimSelector owner;

	protected Object doInBackground(Object aobj[])
	{
		return fetchSimContacts(aobj);
	}

	protected void onPostExecute(Object result)
	{
		handleResult((Integer)result);
	}

	public ShowSimContactTask(SimSelector simselector)
	{
		super();
		owner = simselector;
	}

	protected void onPreExecute()
	{
		prefs = ConfigManager.getInstance().getContactConfig();
		alreadyShown = prefs.getBoolean("show_sim_contact");
		if(!alreadyShown)
			DialogUtil.showProgressDialog(owner.context, 2131165841, 2131165843, false, null);
	}

	protected Integer fetchSimContacts(Object aobj[])
	{
		// When already shown, nothing loads and 0 is returned. handleResult ignores that 0,
		// because its toast check runs only while enabling.
		if(!alreadyShown)
			return Integer.valueOf(ContactEngine.getInstance().loadSimContacts(owner.simSlot));
		else
			return Integer.valueOf(0);
	}

	// Toggles the stored "show_sim_contact" flag; a zero result while enabling only shows a toast
	@SuppressWarnings("UnusedAssignment")
	protected void handleResult(Integer integer)
	{
		boolean flag = false;
		if(!alreadyShown)
		{
			DialogUtil.dismissDialog();
			if(integer != null && integer.intValue() == 0)
			{
				ToastUtils.showToastResWithDuration(2131166361, Toast.LENGTH_SHORT);
				return;
			}
		}
		// Since flag is never set, this stores !alreadyShown: true becomes false, and false
		// becomes true.
		prefs.putBoolean("show_sim_contact", !alreadyShown ? true : flag);
		if(owner.listener != null)
			owner.listener.sendMessage(owner.listener.obtainMessage(50));
		ContactEngine.getInstance().scheduleCacheReload();
	}
}
