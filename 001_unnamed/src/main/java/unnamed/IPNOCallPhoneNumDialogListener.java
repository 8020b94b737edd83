/*
 * Handles a choice in the item dialog built by IPNOCallPhoneNumMenuListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

class IPNOCallPhoneNumDialogListener
  implements DialogInterface.OnClickListener
{
	final IPNOCallPhoneNumMenuListener parent;
	
	IPNOCallPhoneNumDialogListener(IPNOCallPhoneNumMenuListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Item 0 opens manual number entry; every other index is passed on unchanged to
		// pickNumberFrom.
		if (which == 0)
		{
			IPNOCallPhoneNumActivity.showInputNumberDialog(this.parent.activity);
			return;
		}
		IPNOCallPhoneNumActivity.pickNumberFrom(this.parent.activity, which);
	}
}
