/*
 * Shows a titled dialog listing the items of a resource array when the attached view is clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

public class IPNOCallPhoneNumMenuListener
implements View.OnClickListener
{
	final IPNOCallPhoneNumActivity activity;
		     
	public IPNOCallPhoneNumMenuListener(IPNOCallPhoneNumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// The item listener receives this listener so it can reach the activity through it.
		new AlertDialog.Builder(this.activity).setTitle(2131166007).setItems(2131230745, new IPNOCallPhoneNumDialogListener(this)).show();
	}
}
