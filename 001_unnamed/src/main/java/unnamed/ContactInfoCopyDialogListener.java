/*
 * Runs when the copy item in a contact info row's dialog is chosen: it copies the label and value
 * of the long-pressed area, joined by a space, and shows a short toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

class ContactInfoCopyDialogListener implements DialogInterface.OnClickListener {

	final ContactInfoLongClickListener outer;
	final View view;
	final ContactInfoViewHolder holder;

	ContactInfoCopyDialogListener(ContactInfoLongClickListener longClickListener, View targetView, ContactInfoViewHolder viewHolder)
	{
		outer = longClickListener;
		view = targetView;
		holder = viewHolder;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		String s = "";

		// The long-pressed view decides the pair: value_view copies the main label and value,
		// second_data_view the second pair, and any other id copies an empty string.
		if (view.getId() == R.id.value_view)
		{
			s = holder.titleView.getText() + " " + holder.valueView.getText();
		} else
			if (view.getId() == R.id.second_data_view)
			{
				s = holder.secondLabelView.getText() + " " + holder.secondValueView.getText();
			}
		AppContext.copyToClipboard((CharSequence) s);
		Toast.makeText(outer.adapter.context, 0x7f07052f, Toast.LENGTH_SHORT).show();
	}
}
