/*
 * Confirm button of a multi-select dialog: on the positive button it turns DialogUtil's checked
 * positions into names taken from items and passes them, with the highlighted flag, to
 * ContactDetailActivity.handleSelectedNumbers.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectedItemsConfirmListener implements DialogInterface.OnClickListener {

	final ContactDetailActivity activity;
	final List items;
	final boolean highlighted;

	public SelectedItemsConfirmListener(ContactDetailActivity activity,
			List items, boolean highlighted) {

		this.activity = activity;
		this.items = items;
		this.highlighted = highlighted;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			List selectedList = DialogUtil.getCheckedItems();
			List numbers = new ArrayList();

			// With no checked list an empty list is still passed on; each checked index must be a
			// valid position in items, e.g. checked [0, 2] yields the names of items 0 and 2.
			if (selectedList != null) {
				Iterator iter = selectedList.iterator();

				while (iter.hasNext()) {
					int index = ((Integer) iter.next()).intValue();

					numbers.add(((SelectionItem) items.get(index)).getName());
				}
			}

			ContactDetailActivity.handleSelectedNumbers(activity, numbers, highlighted);
		}
	}
}
