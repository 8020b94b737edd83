/*
 * Long-press handler for contact detail rows that offers a one-item copy dialog; choosing the item
 * hands the row's holder to CopyTextDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.tencent.qqphonebook.R;

class ContactDetailLongClickListener implements OnLongClickListener {

	final ContactDetailAdapter adapter;

	ContactDetailLongClickListener(ContactDetailAdapter contactdetailadapter) {

		adapter = contactdetailadapter;
	}

	public boolean onLongClick(View view) {

		if (view.getId() == R.id.action_area) {
			String items[] = { "复制此条记录" };
			// The code expects the row root, which carries the ContactDetailViewHolder tag set in
			// getView, to sit two levels above action_area.
			ContactDetailViewHolder holder = (ContactDetailViewHolder) ((View) view
					.getParent().getParent()).getTag();

			if (holder != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

				builder.setItems(items, new CopyTextDialogListener(this, holder));
				builder.create().show();
			}
		}

		// Returning false leaves the long press unconsumed, so other long-click handling on the
		// view can still run.
		return false;
	}
}
