/*
 * Long-press handler for the two value areas of a contact info row; it opens a one-item copy
 * dialog whose choice is handled by ContactInfoCopyDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.tencent.qqphonebook.R;

class ContactInfoLongClickListener implements OnLongClickListener {

	final ContactInfoAdapter adapter;

	ContactInfoLongClickListener(ContactInfoAdapter contactinfoadapter) {

		super();
		adapter = contactinfoadapter;
	}

	public boolean onLongClick(final View view) {

		if (view.getId() == R.id.value_view
				|| view.getId() == R.id.second_data_view) {
			String items[] = { "复制此条记录" };
			// The holder is taken from the direct parent of the pressed area, which the code
			// expects to be the row root carrying the tag set in getView.
			ContactInfoViewHolder holder = (ContactInfoViewHolder) ((View) view
					.getParent()).getTag();

			if (holder != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

				builder.setItems(items, new ContactInfoCopyDialogListener(this,
						view, holder));
				builder.create().show();
			}
		}

		// Returning false leaves the long press unconsumed.
		return false;
	}
}
