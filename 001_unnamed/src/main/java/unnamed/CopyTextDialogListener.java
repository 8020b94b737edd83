package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Copies a detail row's text to the clipboard and shows a toast.
 */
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
		// The title text is copied twice, joined by a space.
		AppContext.copyToClipboard((CharSequence) (holder.titleView.getText() + " " + holder.titleView.getText()));
		Toast.makeText(outer.adapter.context, 0x7f07052f, Toast.LENGTH_SHORT).show();
	}
}
