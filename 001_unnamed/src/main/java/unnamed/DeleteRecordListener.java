/*
 * Dialog click handler that, on the positive button, asks the composite store to delete by number,
 * type and source, then drops the adapter selection if it was on this row.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class DeleteRecordListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	final String number;

	final int type;

	final NumberSource scope;

	final int position;

	public DeleteRecordListener(final TabDialActivity activity, String number, int type, NumberSource scope, int position) {
		this.activity = activity;
		this.number = number;
		this.type = type;
		this.scope = scope;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(which == DialogInterface.BUTTON_POSITIVE)
		{
		    // A null number is passed on as the string "-1", so the store always receives a
		    // non-null number.
		    String num = (number == null ? "-1" : number);
		    CompositeStore.getInstance().deleteByNumber(num, type, scope);
				// The selection is cleared only when it sits on this listener's row; any other
				// selected row stays selected.
				if(activity.logAdapter.getSelectedPosition()==position){
					activity.logAdapter.clearSelection();
				}
		}
	}
}
