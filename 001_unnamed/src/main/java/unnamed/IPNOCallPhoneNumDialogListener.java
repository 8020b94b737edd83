package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

/**
 * Handles the choice from the add-number dialog.
 */
class IPNOCallPhoneNumDialogListener
  implements DialogInterface.OnClickListener
{
	final IPNOCallPhoneNumMenuListener parent;
	
	IPNOCallPhoneNumDialogListener(IPNOCallPhoneNumMenuListener paramIPNOCallPhoneNumMenuListener)
	{
		parent = paramIPNOCallPhoneNumMenuListener;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Entry 0 is manual input; every other entry is passed on by its index.
		if (paramInt == 0)
		{
			IPNOCallPhoneNumActivity.showInputNumberDialog(this.parent.activity);
			return;
		}
		IPNOCallPhoneNumActivity.pickNumberFrom(this.parent.activity, paramInt);
	}
}
