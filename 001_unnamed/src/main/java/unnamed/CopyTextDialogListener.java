/*
 * Copies a contact detail row's type label and text to the clipboard when the dialog's copy item
 * is chosen, then shows a short toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

class CopyTextDialogListener implements DialogInterface.OnClickListener {

	final ContactDetailViewHolder holder;
	final ContactDetailLongClickListener outer;

	CopyTextDialogListener(ContactDetailLongClickListener longClickListener, ContactDetailViewHolder viewHolder)
	{
		outer = longClickListener;
		holder = viewHolder;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// The row's type label and its text are copied, joined by a space.
		AppContext.copyToClipboard((CharSequence) (holder.subtitleView.getText() + " " + holder.titleView.getText()));
		// The toast text comes from a resource id; which item was picked is not checked, since the
		// dialog offers just one.
		Toast.makeText(outer.adapter.context, 0x7f07052f, Toast.LENGTH_SHORT).show();
	}
}
