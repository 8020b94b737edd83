/*
 * Dialog click handler that deletes one call log entry by position and source, then tells an
 * optional callback that it is finished.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

/**
 * Removes the log entry at position whatever button was pressed, clearing the selection first when
 * clearSelection is set.
 */
public class ConfirmRecordListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	final boolean clearSelection;

	final int position;

	final NumberSource scope;

	final Callback callback;

	public ConfirmRecordListener(final TabDialActivity activity, boolean clearSelection, int position, NumberSource scope, Callback callback) {
		this.activity = activity;
		this.clearSelection = clearSelection;
		this.position = position;
		this.scope = scope;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The adapter's selection is reset before the call log manager changes the list.
		if(clearSelection){
			activity.logAdapter.clearSelection();
		}
		activity.callLogManager.deleteCallLog(position, scope);
		// The callback may be null; the delete still happens, and nothing runs afterwards.
		if(callback != null) {
			callback.onComplete();
		}
	}

}
