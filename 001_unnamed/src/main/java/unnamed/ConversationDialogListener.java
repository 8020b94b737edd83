/*
 * Dialog toggle callback: only the positive button triggers deletion of the selected items,
 * passing along the checkbox state. Any other button id is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

public class ConversationDialogListener implements ToggleCallback{

	final ConversationBatchActivity activity;
	
	public ConversationDialogListener(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onToggle(int id, boolean isChecked) {
		ConversationBatchActivity activitytemp = activity;
		switch(id){
		case DialogInterface.BUTTON_POSITIVE:
			activitytemp.deleteSelectedItems(isChecked);
			break;
		}
	}

}
