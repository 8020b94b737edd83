/*
 * Handles a dialog button press by raising the shared ContactMerger cancel flag, dismissing the
 * DialogUtil dialog and finishing the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.AutoMergeContactActivity;

public class AutoMergeDialogListener implements DialogInterface.OnClickListener {

	final AutoMergeContactActivity activity;
	
	
	public AutoMergeDialogListener(AutoMergeContactActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This is set before finish so that AutoMergeResultHandler, which checks the flag, skips
		// its own dismiss and navigation.
		ContactMerger.setMergeCancelled(true);
		DialogUtil.dismissDialog();
		activity.finish();
		
	}

}
